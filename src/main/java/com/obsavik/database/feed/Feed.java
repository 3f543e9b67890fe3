package com.obsavik.database.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one WordPress post from /wp-json/wp/v2/posts. Title and content each hold HTML
 * in "rendered".
 */
public class Feed {

    @SerializedName("title")
    @Expose
    public Rendered title;
    @SerializedName("content")
    @Expose
    public Rendered content;

    public static class Rendered {

        @SerializedName("rendered")
        @Expose
        public String rendered;
    }
}

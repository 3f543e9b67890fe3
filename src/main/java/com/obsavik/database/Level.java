/*
 * Gson model for one level row: category id and name, level id and name, three price strings and
 * an enabled flag. Because the prices stay strings, code that needs numbers must parse them, as
 * PackagRes.Category does for its own nested Level type.
 */
package com.obsavik.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Level {

        @SerializedName("catid")
        @Expose
        public String catid;
        @SerializedName("catname")
        @Expose
        public String catname;
        @SerializedName("levelid")
        @Expose
        public String levelid;
        @SerializedName("levelname")
        @Expose
        public String levelname;
        @SerializedName("priceinr")
        @Expose
        public String priceinr;
        @SerializedName("priceusd")
        @Expose
        public String priceusd;
        @SerializedName("priceeur")
        @Expose
        public String priceeur;
        @SerializedName("enabled")
        @Expose
        public String enabled;
    }

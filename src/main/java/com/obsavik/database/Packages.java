/*
 * Uses the same categories and levels JSON shape as PackagRes, but typed with this package's
 * Category and Level classes and with no price lookups.
 */
package com.obsavik.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Packages {

    @SerializedName("categories")
    @Expose
    public List<Category> categories = null;
    @SerializedName("levels")
    @Expose
    public List<Level> levels = null;

}

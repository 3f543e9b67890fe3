/*
 * Gson model for one row combining category fields with one level's fields and prices, as
 * TableAdapter displays it. Several JSON keys map to field names that differ from the keys.
 */
package com.obsavik.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tables {
    @SerializedName("catid")
    @Expose
    public String catid;
    @SerializedName("catname")
    @Expose
    public String catname;
    /**
     * The JSON key iconpath lands in this field, which TableAdapter loads as the row image.
     */
    @SerializedName("iconpath")
    @Expose
    public String caticonpath;
    @SerializedName("descriptionkey")
    @Expose
    public String catdescriptionkey;
    @SerializedName("nicenamekey")
    @Expose
    public String catnicenamekey;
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

    public String currency,price,country;
}

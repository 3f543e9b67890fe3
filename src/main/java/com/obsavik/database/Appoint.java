/*
 * Gson model for one category-level pairing: category id and name, level id and name, the
 * priceinr, priceusd and priceeur prices, and an enabled flag, all kept as JSON strings.
 */
package com.obsavik.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Appoint {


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

/*
 * Gson target for an IP lookup reply holding ip, city, region, country, loc, org, postal and
 * hostname, each as a string. Keys missing from the JSON leave their fields null.
 */
package com.obsavik.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurRes {


        @SerializedName("ip")
        @Expose
        public String ip;
        @SerializedName("city")
        @Expose
        public String city;
        @SerializedName("region")
        @Expose
        public String region;
        @SerializedName("country")
        @Expose
        public String country;
        @SerializedName("loc")
        @Expose
        public String loc;
        @SerializedName("org")
        @Expose
        public String org;
        @SerializedName("postal")
        @Expose
        public String postal;
        @SerializedName("hostname")
        @Expose
        public String hostname;
    }

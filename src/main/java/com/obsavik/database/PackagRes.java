/*
 * Decodes a JSON reply holding parallel categories and levels lists into nested Category and Level
 * types. Levels point at a category through catid. Each category finds its price in a given
 * currency by scanning a levels list for the first entry whose catid matches its id and parsing
 * that price string. Both lists are null until Gson fills them.
 */
package com.obsavik.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackagRes {

    @SerializedName("categories")
    @Expose
    public List<Category> categories = null;
    @SerializedName("levels")
    @Expose
    public List<Level> levels = null;

    public static class Category {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("iconpath")
        @Expose
        public String iconpath;
        @SerializedName("descriptionkey")
        @Expose
        public String descriptionkey;
        @SerializedName("nicenamekey")
        @Expose
        public String nicenamekey;
        @SerializedName("enabled")
        @Expose
        public String enabled;

        /**
         * Returns the priceinr of the first level whose catid equals this id, or 0 if none match.
         * For example, with id "3" and levels with catid "1" priced "500" and catid "3" priced
         * "750", the result is 750.0. A null list or a null catid throws NullPointerException, and
         * a non-numeric price throws NumberFormatException.
         */
        public Float priceinr(List<Level> x){
            Float f=0f;
            for(Level l:x){
                if(l.catid.equals(id)){
                    f=Float.parseFloat(l.priceinr);
                    break;
                }
            }
            return  f;
        }

        /**
         * Same lookup as priceinr, reading priceusd from the first matching level.
         */
        public Float priceusd(List<Level> x){

            Float f=0f;
            for(Level l:x){
                if(l.catid.equals(id)){
                    f=Float.parseFloat(l.priceusd);
                    break;
                }
            }
            return  f;
        }

        /**
         * Same lookup as priceinr, reading priceeur from the first matching level.
         */
        public Float priceeur(List<Level> x){
            Float f=0f;
            for(Level l:x){
                if(l.catid.equals(id)){
                    f=Float.parseFloat(l.priceeur);
                    break;
                }
            }
            return  f;
        }

    }

    public static class Level {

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
}

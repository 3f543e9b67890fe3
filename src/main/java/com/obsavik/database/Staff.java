/*
 * Gson model for one staff member: ids, names, contact details, image path, rates and an enabled
 * flag, all strings. StaffAdapter renders name, sub and info as HTML and passes image to Picasso,
 * so markup inside those three fields is displayed.
 */
package com.obsavik.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Staff {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("levelid")
    @Expose
    public String levelid;
    @SerializedName("levelname")
    @Expose
    public String levelname;
    @SerializedName("sub")
    @Expose
    public String sub;
    @SerializedName("info")
    @Expose
    public String info;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("phone")
    @Expose
    public String phone;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("username")
    @Expose
    public String username;
    @SerializedName("rates")
    @Expose
    public String rates;
    @SerializedName("enabled")
    @Expose
    public String enabled;
}

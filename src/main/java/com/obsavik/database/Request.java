/*
 * Form data for a booking request. toString serialises the object to JSON with Gson, whose default
 * settings leave out fields that are still null, such as catId until it is set.
 */
package com.obsavik.database;

import com.google.gson.Gson;

public class Request {

    public String catId, levelId, priceInr,priceUsd;
    public String slot;
    public String phone="",email="",name="",more="";
    public String catName="",levelName="";


    public String country="",curr="";

    public String slot1="",slot2="",slot3="";
    public String price="";
    public String  username,user_id;

    @Override
    public String toString() {
        Gson js=new Gson();
        return js.toJson(this);
    }
}

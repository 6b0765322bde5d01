/*
 * Gson model of one numbered entry with an ordered list of file URLs, id, name and two boolean
 * flags; missing keys leave null, 0 or false.
 */
package com.example.mhua360.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CartoonDetailBean {

    @SerializedName("comicFileUrls")
    public ArrayList<String> comicFileUrls;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("no")
    public int no;
    @SerializedName("rewardVip")
    public boolean rewardVip;
    @SerializedName("watchAd")
    public boolean watchAd;

}

/*
 * Gson model of one button entry with the same keys as AppConfigBean.MenusDTO minus sort, but
 * iconUrl is a String here.
 */
package com.example.mhua360.bean;

import com.google.gson.annotations.SerializedName;

public class ButtonInfo {

    @SerializedName("code")
    public String code;
    @SerializedName("hidden")
    public boolean hidden;
    @SerializedName("icon")
    public String icon;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;

}

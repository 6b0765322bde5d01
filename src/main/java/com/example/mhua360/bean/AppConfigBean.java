/*
 * Gson model of an app configuration payload: a list of menu entries, a review flag and a version
 * block, each field bound to its JSON key by @SerializedName. Keys missing from the JSON leave
 * fields at Java defaults (null, false, 0).
 */
package com.example.mhua360.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfigBean {

    @SerializedName("menus")
    public List<MenusDTO> menus;
    @SerializedName("review")
    public boolean review;
    @SerializedName("version")
    public VersionDTO version;

    public static class MenusDTO {
        @SerializedName("code")
        public String code;
        @SerializedName("hidden")
        public boolean hidden;
        @SerializedName("icon")
        public String icon;
        @SerializedName("iconUrl")
        public Object iconUrl;
        @SerializedName("name")
        public String name;
        @SerializedName("sort")
        public int sort;
        @SerializedName("type")
        public String type;
    }

    public static class VersionDTO {
        @SerializedName("downloadUrl")
        public String downloadUrl;
        @SerializedName("forceUpgrade")
        public boolean forceUpgrade;
        @SerializedName("versionCode")
        public int versionCode;
        @SerializedName("versionContent")
        public Object versionContent;
        /**
         * Object-typed like iconUrl, so a JSON number here arrives as a Double.
         */
        @SerializedName("versionName")
        public Object versionName;
    }
}

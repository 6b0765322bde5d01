/*
 * Gson model of one item's detail: author, cover id and URL, description, id, name and chapters in
 * JSON array order, each chapter with an id, a name and an int no that reads 0 when missing.
 */
package com.example.mhua360.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PreviewBean {

    @SerializedName("author")
    public String author;
    @SerializedName("chapters")
    public ArrayList<ChaptersBean> chapters;
    @SerializedName("coverImageId")
    public String coverImageId;
    @SerializedName("coverImageUrl")
    public String coverImageUrl;
    @SerializedName("desc")
    public String desc;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    public static class ChaptersBean {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("no")
        public int no;
    }
}

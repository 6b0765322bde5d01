package com.example.mhua360.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 播放页的视频；isLike is a plain field so Kotlin reads and writes it as model.isLike.
 */
public class VideoModel {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;
    @SerializedName("coverImageUrl")
    public String coverImageUrl;
    @SerializedName("author")
    public String author;
    /**
     * Gson fills this from the JSON key isLike. An absent key leaves false.
     */
    @SerializedName("isLike")
    public boolean isLike;
}

/*
 * Gson model for one page of videos. It holds the paging counters current, size, total and pages,
 * and the records list of video cards. Each field is read from the JSON key named in its
 * annotation.
 */
package com.example.mhua360.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 二次元视频分页数据
 */
public class VideoBean {

    /**
     * Keys missing from the JSON leave the ints at 0 and the references at null.
     */
    @SerializedName("current")
    public int current;
    @SerializedName("size")
    public int size;
    @SerializedName("total")
    public int total;
    @SerializedName("pages")
    public int pages;
    /**
     * Null, not empty, when the response has no records key; callers must check before iterating.
     */
    @SerializedName("records")
    public List<RecordsBean> records;

    /**
     * One video card; id is passed to the player as a String extra.
     */
    public static class RecordsBean {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("coverImageUrl")
        public String coverImageUrl;
        /**
         * Stored as int, so a like count is limited to the Java int range.
         */
        @SerializedName("likeNum")
        public int likeNum;
        @SerializedName("portraitFileUrl")
        public String portraitFileUrl;
        @SerializedName("author")
        public String author;
    }
}

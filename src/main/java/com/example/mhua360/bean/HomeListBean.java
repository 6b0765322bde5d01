/*
 * Serializable Gson model of a home-list payload: a flat list of records, browse entries, a paged
 * ComicBooksDTO and theme entries. Every nested class also implements Serializable because Java
 * serialization walks the whole object graph and throws NotSerializableException at the first
 * member that is not serializable. The List fields hold the ArrayList that Gson creates, and
 * ArrayList is serializable.
 */
package com.example.mhua360.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeListBean implements Serializable {

    @SerializedName("boutiqueComicBook")
    public List<ComicBooksDTO.RecordsDTO> boutiqueComicBook;
    @SerializedName("comicBookBrowses")
    public List<ComicBookBrowsesDTO> comicBookBrowses;
    @SerializedName("comicBookPage")
    public ComicBooksDTO comicBookPage;
    @SerializedName("comicBookThemes")
    public List<ComicBookThemesDTO> comicBookThemes;

    public static class ComicBookThemesDTO implements Serializable {
        @SerializedName("dictLabel")
        public String dictLabel;
        @SerializedName("dictValue")
        public String dictValue;
        @SerializedName("iconUrl")
        public String iconUrl;
        @SerializedName("isDefault")
        public boolean isDefault;
    }

    public static class ComicBookBrowsesDTO implements Serializable {
        @SerializedName("coverImageId")
        public String coverImageId;
        @SerializedName("coverImageUrl")
        public String coverImageUrl;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("no")
        public String no;

        public boolean custom;
        public int icon;
    }

    public static class ComicBooksDTO implements Serializable {

        /**
         * The paging values are Strings; Gson reads JSON numbers into String fields as text, so
         * they must be parsed before any arithmetic.
         */
        @SerializedName("current")
        public String current;
        @SerializedName("pages")
        public String pages;
        @SerializedName("records")
        public List<RecordsDTO> records;
        @SerializedName("size")
        public String size;
        @SerializedName("total")
        public String total;

        public static class RecordsDTO implements Serializable {
            @SerializedName("author")
            public String author;
            @SerializedName("comicBookThemes")
            public ArrayList<String> comicBookThemes;
            @SerializedName("comicBookThemesStr")
            public ArrayList<String> comicBookThemesStr;
            @SerializedName("coverImageId")
            public String coverImageId;
            @SerializedName("coverImageUrl")
            public String coverImageUrl;
            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
        }

    }
}

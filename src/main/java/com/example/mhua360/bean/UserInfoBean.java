/*
 * Plain holder of an id, a nickname, and a portrait file id and URL.
 */
package com.example.mhua360.bean;

public class UserInfoBean {
    public String id;
    public String nickName;
    public String portraitFileId;
    public String portraitFileUrl;
}

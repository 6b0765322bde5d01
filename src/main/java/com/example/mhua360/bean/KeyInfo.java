/*
 * Serializable holder of tab and header labels with show flags, exposing each field both publicly
 * and through JavaBean accessors, so either route reads and writes the same state. No field has an
 * initializer, so the strings start null and the flags false until set.
 */
package com.example.mhua360.bean;

import java.io.Serializable;

public class KeyInfo implements Serializable {

    public String  homeTab1;

    public String  homeTab2;

    public boolean showHomeTab2;

    public String videoName;

    /**
     * showVideo and showTabVideo are separate flags with separate accessors; setting one does not
     * change the other.
     */
    public boolean showVideo;

    /**
     * 是否显示视频
     */
    public boolean showTabVideo;

    public  String videoTabName;

    public  String headerTab1;

    public  String headerTab2;

    /**
     * The field keeps the "is" prefix while its accessors are isShowHeaderTab2 and
     * setShowHeaderTab2, so bean introspection names the property showHeaderTab2 but field-based
     * mappers see isShowHeaderTab2.
     */
    public boolean isShowHeaderTab2;


    public String getHomeTab1() {
        return homeTab1;
    }

    public void setHomeTab1(String homeTab1) {
        this.homeTab1 = homeTab1;
    }

    public String getHomeTab2() {
        return homeTab2;
    }

    public void setHomeTab2(String homeTab2) {
        this.homeTab2 = homeTab2;
    }

    public boolean isShowHomeTab2() {
        return showHomeTab2;
    }

    public void setShowHomeTab2(boolean showHomeTab2) {
        this.showHomeTab2 = showHomeTab2;
    }

    public boolean isShowVideo() {
        return showVideo;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public boolean isShowTabVideo() {
        return showTabVideo;
    }

    public void setShowTabVideo(boolean showTabVideo) {
        this.showTabVideo = showTabVideo;
    }

    public String getVideoTabName() {
        return videoTabName;
    }

    public void setVideoTabName(String videoTabName) {
        this.videoTabName = videoTabName;
    }

    public String getHeaderTab1() {
        return headerTab1;
    }

    public void setHeaderTab1(String headerTab1) {
        this.headerTab1 = headerTab1;
    }

    public String getHeaderTab2() {
        return headerTab2;
    }

    public void setHeaderTab2(String headerTab2) {
        this.headerTab2 = headerTab2;
    }

    public boolean isShowHeaderTab2() {
        return isShowHeaderTab2;
    }

    /**
     * The parameter name differs from the field, which is why the assignment needs no this.
     */
    public void setShowHeaderTab2(boolean showHeaderTab2) {
        isShowHeaderTab2 = showHeaderTab2;
    }
}

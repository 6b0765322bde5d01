/*
 * Gathers the string keys shared across the app: video and tab button names, home header tabs, the
 * two kinds of reading history, and keys for stored settings.
 */
package com.example.mhua360;

public class Constant {

    public static final String KEY = "key";
    public static final String WX_ID = "YOUR_WX_APP_ID";
    public static final String BUTTON_VIDEO = "home_page_module_video";//漫画弹出超级视频Tab
    public static final String BUTTON_TAB_VIDEO = "foot_video";//底部视频按钮（打开超级视频的选中）

    public static final String VIDEO_NAME = "video_name";//视频入口按钮名字
    public static final String VIDEO_TAB_NAME = "video_tab_name";//视频选中按钮名字

    public static final String HEADER_TAB_FIRST = "head_comic";//首页头部漫画tab
    public static final String HEADER_TAB_SECOND = "head_video";//首页头部短视频Tab

    /**
     * Reading records use "video" and "qe" as distinct values, so the two kinds of history can be
     * told apart by this string.
     */
    public static final String RECENT_VIDEO = "video";//阅读记录 视频
    public static final String RECENT_QE = "qe";//阅读记录 漫画

    //sp相关
    public static final String SP_USER_AGREE = "user_agree";//用户协议
    /**
     * A stored setting is found again only under the identical key string, so each SP_ value must
     * stay unique and unchanged once data has been saved.
     */
    public static final String SP_TEENAGER_MODEL = "teenager_model";//青少年模式
    public static final String SP_TEENAGER_MODEL_PW = "teenager_model_pw";//青少年模式密码
    public static final String SP_TEENAGER_MODEL_TIP = "teenager_model_tip";//青少年模式是否提示
    public static final String SP_GLOBAL_OPEN_AD = "global_open_ad";//开屏广告
    public static final String SP_SWITCH_RECOMMEND = "switch_recommend";//判断穿山甲全局开关 是否展示推荐
    public static final String SP_HOME_HEAD_TAB_FIRST = "home_head_tab_first";//首页当前Tab1 漫画/视频
}

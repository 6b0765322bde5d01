package com.example.mhua360.network;

public class Url {
    /**
     * Base address; the two agreement links are built from it at class load, so changing it later
     * does not update them. The system property comic.api.url, when set, replaces the default.
     */
    public static String HTTP_URL = System.getProperty("comic.api.url", "https://comic-api.example/");

    /**
     * Full addresses for the agreements, unlike the relative paths below, which are resolved
     * against HTTP_URL elsewhere.
     */
    public static String PRIVATE_AGREE = HTTP_URL + "comic/v1/system-conf/privacy-agreement"; //隐私协议
    public static String USER_AGREE = HTTP_URL + "comic/v1/system-conf/user-service-agreement"; //用户条款
    /**
     * Relative endpoint paths with no leading slash, so they append directly after the trailing
     * slash of HTTP_URL.
     */
    public static String wechat_login = "access/v1/user/login";//登录
    public static String user_info = "access/v1/user/info";//获取用户信息
    public static String app_quit = "access/v1/user/logout";//退出登录
    public static String app_delete_user = "access/v1/user/delete";//注销用户

    /*首页*/
    public static String home_data = "comic/v1/home";//首页推荐
    public static String cartoon_preview_detail = "comic/v1/comic-book/detail";//漫画详情
    public static String cartoon_preview = "comic/v1/comic-book-chapter/browse";//章节浏览

    public static String CARTOON_SEARCH = "comic/v1/comic-book/page";//查询


    public static String APP_VERSION = "comic/v1/system-conf/current-version";//当前app版本
    public static String APP_VERSION_NEW= "comic/v1/system-conf/config-info";//配置信息
    public static String APP_AD_CONFIG = "comic/v1/advertising/is-open";//是否开启广告
    /**
     * 显示视频tab
     */
    public static String SHOW_VIDEO = "comic/v1/system-conf/system-menu-list";

    public static String USER_COMMEND = "comic/v1/review";//点评
    public static String COMIC_VIDEO_PAGE = "comic/v1/comic-video/page";//视频页面列表
    public static String COMIC_VIDEO_PLAY_URL = "comic/v1/comic-video/play-url";//获取视频链接列表
    public static String COMIC_VIDEO_LIKE= "comic/v1/comic-video/like";//点赞视频
    public static String COMIC_VIDEO_WATCH_INFO= "comic/v1/comic-video/watch-info";//视频观看信息

}

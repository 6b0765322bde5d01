/*
 * Caches the login info, token, hotline and app config in static fields backed by string
 * preferences of the App instance. Each setter writes the preference and either caches the new
 * value or clears the cache so that the next getter reloads it. For the two bean types, the getter
 * parses the stored JSON with Gson. getConfigInfo and getLoginInfo never return null: when nothing
 * is stored they hand out an empty bean. logout resets the session by writing empty strings.
 */
package com.example.mhua360;

import android.text.TextUtils;

import com.example.mhua360.bean.AppConfigBean;
import com.example.mhua360.bean.UserInfoBean;
import com.example.mhua360.utils.PreferencesUtils;
import com.google.gson.Gson;

/**
 * 存储本地数据
 */
public class LoginBlock {
    public final static String LOGIN_INFO = "login_info";
    public final static String TOKEN = "token";
    public final static String CONFIG_INFO = "config_info";//配置信息
    public final static String USER_INFO = "user_info";//用户信息
    public final static String CITY_CODE = "login_city_code";
    public final static String HOT_LINE = "hot_line";
    private static UserInfoBean infoBean = null;
    private static String token = null;
    private static AppConfigBean configBean = null;
    private static String hotline = null;

    public static void setConfigInfo(String info) {
        // Clearing the cache here, instead of parsing info now, defers the Gson parse to the next
        // getConfigInfo call.
        configBean = null;
        PreferencesUtils.putString(App.Companion.getInstance(), CONFIG_INFO, info);
    }

    public static AppConfigBean getConfigInfo() {
        if (configBean == null) {
            String info = PreferencesUtils.getString(App.Companion.getInstance(), CONFIG_INFO);
            if (!TextUtils.isEmpty(info)) {
                configBean = new Gson().fromJson(info, AppConfigBean.class);
            }
        }
        // When the stored text is empty, a blank AppConfigBean is cached, and preferences are not
        // read again until setConfigInfo resets configBean.
        if (configBean == null) {
            configBean = new AppConfigBean();
        }
        return configBean;
    }

    public static void setLoginInfo(String info) {
        infoBean = null;
        PreferencesUtils.putString(App.Companion.getInstance(), LOGIN_INFO, info);
    }

    public static void setLoginInfo(UserInfoBean info) {
        infoBean = info;
        PreferencesUtils.putString(App.Companion.getInstance(), LOGIN_INFO, new Gson().toJson(info));
    }

    public static UserInfoBean getLoginInfo() {
        // Unlike the config getter, this one also reloads a cached bean whose id is empty, so a
        // blank bean created below does not block a later re-read.
        if (infoBean == null || TextUtils.isEmpty(infoBean.id)) {
            String info = PreferencesUtils.getString(App.Companion.getInstance(), LOGIN_INFO);
            if (!TextUtils.isEmpty(info)) {
                infoBean = new Gson().fromJson(info, UserInfoBean.class);
            }
        }
        if (infoBean == null) {
            infoBean = new UserInfoBean();
        }
        return infoBean;
    }

    public static void setToken(String t) {
        token = t;
        // A null or empty token is stored as an empty string.
        PreferencesUtils.putString(App.Companion.getInstance(), TOKEN, TextUtils.isEmpty(t) ? "" : t);
    }

    public static String getToken() {
        // While the cached token is empty, every call reads the preference again.
        if (TextUtils.isEmpty(token)) {
            token = PreferencesUtils.getString(App.Companion.getInstance(), TOKEN, "");
        }
        return token;
    }

    public static void putHotLine(String hotLine) {
        hotline = hotLine;
        PreferencesUtils.putString(App.Companion.getInstance(), HOT_LINE, hotLine);
    }

    public static String getHotLine() {
        // An empty cached hotline is re-read on every call, so a value saved later is still picked
        // up.
        if (TextUtils.isEmpty(hotline)) {
            hotline = PreferencesUtils.getString(App.Companion.getInstance(), HOT_LINE);
        }
        return hotline;
    }


    public static boolean isLogin() {
        // getLoginInfo never returns null, so the result rests on the id alone; the getter runs
        // twice, and each call may read preferences.
        return getLoginInfo() != null && !TextUtils.isEmpty(getLoginInfo().id);
    }

    public static void logout() {
        setToken("");
        // After the empty string is stored, the next getLoginInfo finds no text and caches a blank
        // bean, so isLogin turns false.
        setLoginInfo("");
    }
}

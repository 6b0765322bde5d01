package com.example.mhua360.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 打开应用市场的本应用详情页（去好评）
 */
public class OpenStoreHelper {
    public static void toMarket(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // startActivity throws when no installed app handles the market scheme, and that case
            // lands in the catch.
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("未安装应用市场");
        }
    }
}

/*
 * Pairs a URL with an express ad slot that stays null until assigned.
 */
package com.example.mhua360.bean;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class CartoonAdWrapBean {

    public TTNativeExpressAd ad;
    public String url;

    public CartoonAdWrapBean(String url) {
        this.url = url;
    }
}

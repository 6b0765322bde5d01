// Stand-in for the Bytedance DP SDK's DPWidgetVideoCardParams: settings of the video card.
package com.bytedance.sdk.dp;

public class DPWidgetVideoCardParams {
    boolean hideTitle;
    int cardHeight;
    IDPVideoCardListener listener;

    public static DPWidgetVideoCardParams obtain() {
        return new DPWidgetVideoCardParams();
    }

    public DPWidgetVideoCardParams hideTitle(boolean hide) {
        hideTitle = hide;
        return this;
    }

    // The stand-in card has no luck view.
    public DPWidgetVideoCardParams setDisableLuckView(boolean disable) {
        return this;
    }

    // dp
    public DPWidgetVideoCardParams cardHeight(int height) {
        cardHeight = height;
        return this;
    }

    // The stand-in card carries no ads, so the ad listener is never called.
    public DPWidgetVideoCardParams adListener(IDPAdListener listener) {
        return this;
    }

    public DPWidgetVideoCardParams listener(IDPVideoCardListener listener) {
        this.listener = listener;
        return this;
    }
}

// Stand-in for the Bytedance DP SDK's DPWidgetGridParams: settings of the grid feed.
package com.bytedance.sdk.dp;

public class DPWidgetGridParams {
    IDPGridListener listener;

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    // The stand-in grid has one card style.
    public DPWidgetGridParams cardStyle(int style) {
        return this;
    }

    // The stand-in feeds carry no ads, so the ad listener is never called.
    public DPWidgetGridParams adListener(IDPAdListener listener) {
        return this;
    }

    public DPWidgetGridParams listener(IDPGridListener listener) {
        this.listener = listener;
        return this;
    }
}

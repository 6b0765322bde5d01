// Stand-in for the Bytedance DP SDK's DPWidgetDrawParams: settings of the full-screen draw feed.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    // The stand-in feed has one kind of content.
    public DPWidgetDrawParams drawContentType(int type) {
        return this;
    }

    // The stand-in feed has no close button, hidden or not.
    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}

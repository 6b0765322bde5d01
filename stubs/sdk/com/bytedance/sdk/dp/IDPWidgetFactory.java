// Stand-in for the Bytedance DP SDK's IDPWidgetFactory: builds the draw feed, the double-column grid and the video card.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createDoubleFeed(DPWidgetGridParams params);

    void loadCustomVideoCard(DPWidgetVideoCardParams params, Callback callback);

    interface Callback {
        void onSuccess(IDPElement element);

        void onError(int code, String msg);
    }
}

// Stand-in for the Bytedance DP SDK's widget factory: widgets are plain labelled fragments and views.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DPWidgetFactory implements IDPWidgetFactory {

    @Override
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        DPWidgetFragment fragment = new DPWidgetFragment();
        fragment.label = "短视频\n沉浸式视频流";
        fragment.drawListener = params.listener;
        return fragment;
    }

    @Override
    public IDPWidget createDoubleFeed(DPWidgetGridParams params) {
        DPWidgetFragment fragment = new DPWidgetFragment();
        fragment.label = "短视频\n双列视频流";
        fragment.gridListener = params.listener;
        return fragment;
    }

    /**
     * Answers on the main thread: request start, the card, then request success.
     */
    @Override
    public void loadCustomVideoCard(DPWidgetVideoCardParams params, Callback callback) {
        // Here the load always succeeds with the first fixed item and never calls onError; the
        // real SDK fetches the card from the network and reports failures through onError.
        new Handler(Looper.getMainLooper()).post(() -> {
            List<Map<String, Object>> feed = feed();
            VideoCard card = new VideoCard(params, feed.get(0));
            if (card.listener != null) card.listener.onDPRequestStart(new HashMap<>());
            callback.onSuccess(card);
            if (card.listener != null) card.listener.onDPRequestSuccess(feed);
        });
    }

    /**
     * The items a request brings, as the listeners receive them.
     */
    static List<Map<String, Object>> feed() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("group_id", (long) i);
            item.put("title", "短视频 " + i);
            list.add(item);
        }
        return list;
    }

    private static class VideoCard implements IDPElement {
        private final TextView view;
        private final Map<String, Object> item;
        IDPVideoCardListener listener;

        VideoCard(DPWidgetVideoCardParams params, Map<String, Object> item) {
            this.item = item;
            listener = params.listener;
            view = new TextView(DPSdk.sContext);
            view.setText(params.hideTitle ? "短视频" : "短视频\n" + item.get("title"));
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF37474F);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (params.cardHeight * DPSdk.sContext.getResources().getDisplayMetrics().density)));
            view.setOnClickListener(v -> {
                if (listener != null) listener.onDPItemClick(item);
            });
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void reportShow() {
            if (listener != null) listener.onDPClientShow(item);
        }

        @Override
        public void destroy() {
            listener = null;
        }
    }
}

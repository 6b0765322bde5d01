// Stand-in for the Bytedance DP SDK's widget fragment (draw feed or grid): a labelled page that reports its request.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DPWidgetFragment extends Fragment implements IDPWidget {
    String label = "短视频";
    IDPDrawListener drawListener;
    IDPGridListener gridListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    /**
     * The page requests its feed as soon as it is shown.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Here the fixed feed is reported synchronously while the view is created; the real SDK
        // requests its feed from the network, so these callbacks come later, or onDPRequestFail
        // comes instead.
        List<Map<String, Object>> feed = DPWidgetFactory.feed();
        if (drawListener != null) {
            drawListener.onDPRequestStart(new HashMap<>());
            drawListener.onDPRequestSuccess(feed);
            drawListener.onDPPageChange(0);
        }
        if (gridListener != null) {
            gridListener.onDPRequestStart(new HashMap<>());
            gridListener.onDPRequestSuccess(feed);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gridListener != null) gridListener.onDPPageStateChanged(DPPageState.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gridListener != null) gridListener.onDPPageStateChanged(DPPageState.ON_PAUSE);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void destroy() {
        drawListener = null;
        gridListener = null;
    }
}

// Stand-in for the Bytedance DJX SDK's drama home: a plain drama list with a login action.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * "登录" asks the app's router to sign the user in. A tap on a drama goes to the app's home
 * listener, then, while episodes are locked, to the app's unlock listener.
 */
public class DJXDramaHomeFragment extends Fragment implements IDJXWidget {
    private static final int EPISODES = 20;
    DJXWidgetDramaHomeParams params;
    private final List<DJXDrama> dramas = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        if (params.backBtnShown) {
            Button back = new Button(context);
            back.setText("返回");
            back.setOnClickListener(v -> requireActivity().finish());
            root.addView(back);
        }
        if (params.pageTitleShown) {
            TextView title = new TextView(context);
            title.setText("短剧");
            title.setTextSize(18);
            root.addView(title);
        }

        Button login = new Button(context);
        login.setText("登录");
        login.setOnClickListener(v -> DJXSdk.sRouter.onLogin(new IDJXService.IDJXCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isLogin, DJXOthers others) {
                if (isLogin) login.setText("已登录");
            }

            // The login action simply stays offered.
            @Override
            public void onError(DJXError error) {
            }
        }));
        root.addView(login);

        dramas.clear();
        for (int i = 1; i <= 5; i++) {
            dramas.add(new DJXDrama(i, "短剧 " + i, EPISODES, Math.min(EPISODES, params.detailConfig.freeSet)));
        }
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows());
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            DJXDrama drama = dramas.get(position);
            if (params.homeListener != null) params.homeListener.onItemClick(drama, new HashMap<>());
            if (drama.unlocked < drama.total && params.detailConfig.unlockListener != null) {
                params.detailConfig.unlockListener.unlockFlowStart(drama, count -> {
                    drama.unlocked = Math.min(drama.total, drama.unlocked + count);
                    adapter.clear();
                    adapter.addAll(rows());
                });
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (DJXDrama drama : dramas) {
            rows.add(drama.title + " · 可看 " + drama.unlocked + "/" + drama.total + " 集");
        }
        return rows;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}

/*
 * Binds the fragment_home layout, whose root is a LinearLayout, to sixteen required children: two
 * LinearLayouts, five RecyclerViews, a SmartRefreshLayout, seven TextViews and a FrameLayout.
 * inflate builds the tree and hands the root to bind; bind resolves each child by id in a fixed
 * order and either returns a binding with all sixteen fields set or throws a NullPointerException
 * naming the first missing id. Each field is final and assigned once in the private constructor,
 * so the references stay the same for the binding's life.
 */
package com.example.mhua360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mhua360.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The root type is LinearLayout, so getRoot returns a LinearLayout and bind casts to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout innerLl;

    @NonNull
    public final LinearLayout llVideo;

    @NonNull
    public final RecyclerView rvClass;

    @NonNull
    public final RecyclerView rvEcy;

    @NonNull
    public final RecyclerView rvFine;

    @NonNull
    public final RecyclerView rvHandpick;

    @NonNull
    public final RecyclerView rvRecent;

    @NonNull
    public final SmartRefreshLayout srLayout;

    @NonNull
    public final TextView tvFine;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvRecent;

    @NonNull
    public final TextView tvRecommend;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final FrameLayout videoFrame;

    /**
     * Arguments are positional with many repeated types, five RecyclerViews and seven TextViews in
     * a row, so a swap still compiles yet binds the wrong view; the order must match both the
     * field assignments below and the call in bind.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLl,
                                @NonNull LinearLayout llVideo, @NonNull RecyclerView rvClass,
                                @NonNull RecyclerView rvEcy, @NonNull RecyclerView rvFine,
                                @NonNull RecyclerView rvHandpick, @NonNull RecyclerView rvRecent,
                                @NonNull SmartRefreshLayout srLayout, @NonNull TextView tvFine,
                                @NonNull TextView tvMore, @NonNull TextView tvRecent,
                                @NonNull TextView tvRecommend, @NonNull TextView tvTitle1,
                                @NonNull TextView tvTitle2, @NonNull TextView tvVideo,
                                @NonNull FrameLayout videoFrame) {
        this.rootView = rootView;
        this.innerLl = innerLl;
        this.llVideo = llVideo;
        this.rvClass = rvClass;
        this.rvEcy = rvEcy;
        this.rvFine = rvFine;
        this.rvHandpick = rvHandpick;
        this.rvRecent = rvRecent;
        this.srLayout = srLayout;
        this.tvFine = tvFine;
        this.tvMore = tvMore;
        this.tvRecent = tvRecent;
        this.tvRecommend = tvRecommend;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvVideo = tvVideo;
        this.videoFrame = videoFrame;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, leaving the root detached without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the return value is the LinearLayout root that bind casts,
        // not the parent; a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Sixteen lookups run in this order and stop at the first null; for example, if
            // tv_fine, the ninth, is missing, the first eight succeed, the last seven are never
            // tried, and only tv_fine appears in the message.
            id = R.id.inner_ll;
            LinearLayout innerLl = ViewBindings.findChildViewById(rootView, id);
            if (innerLl == null) {
                break missingId;
            }

            id = R.id.ll_video;
            LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
            if (llVideo == null) {
                break missingId;
            }

            id = R.id.rv_class;
            RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
            if (rvClass == null) {
                break missingId;
            }

            id = R.id.rv_ecy;
            RecyclerView rvEcy = ViewBindings.findChildViewById(rootView, id);
            if (rvEcy == null) {
                break missingId;
            }

            id = R.id.rv_fine;
            RecyclerView rvFine = ViewBindings.findChildViewById(rootView, id);
            if (rvFine == null) {
                break missingId;
            }

            id = R.id.rv_handpick;
            RecyclerView rvHandpick = ViewBindings.findChildViewById(rootView, id);
            if (rvHandpick == null) {
                break missingId;
            }

            id = R.id.rv_recent;
            RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
            if (rvRecent == null) {
                break missingId;
            }

            // The generic lookup is cast to whatever type the variable declares, so a view with
            // this id but a different class throws ClassCastException here rather than yielding
            // null.
            id = R.id.sr_layout;
            SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
            if (srLayout == null) {
                break missingId;
            }

            id = R.id.tv_fine;
            TextView tvFine = ViewBindings.findChildViewById(rootView, id);
            if (tvFine == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_recent;
            TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
            if (tvRecent == null) {
                break missingId;
            }

            id = R.id.tv_recommend;
            TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommend == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_video;
            TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvVideo == null) {
                break missingId;
            }

            id = R.id.video_frame;
            FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
            if (videoFrame == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root fails here
            // after all lookups pass.
            return new FragmentHomeBinding((LinearLayout) rootView, innerLl, llVideo, rvClass, rvEcy,
                    rvFine, rvHandpick, rvRecent, srLayout, tvFine, tvMore, tvRecent, tvRecommend,
                    tvTitle1, tvTitle2, tvVideo, videoFrame);
        }
        // Reached only by a break, so id is the failed lookup; getResourceName gives a
        // package:id/entry name, such as one ending in id/tv_fine.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

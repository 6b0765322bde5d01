package com.example.mhua360.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 竖向翻页的ViewPager：touches reach the horizontal ViewPager with x and y swapped, and the pages
 * are moved from a horizontal to a vertical slide by the page transformer.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public VerticalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The transformer is what turns the horizontal slide into a vertical one.
        setPageTransformer(true, new VerticalPageTransformer());
    }

    /**
     * Maps the vertical position onto the horizontal axis and back; applying it twice restores
     * the event.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // On a 1080x1920 pager, a touch at y = 960 maps to x = 540, the same fraction of the
        // width.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        // The event is changed in place, so callers see the swapped coordinates.
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The pager decides on the swapped event, so vertical drags count as its swipes.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // 还原坐标，交给子View
        swapXY(ev);
        return intercepted;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not swapped back: this event goes only to the pager.
        return super.onTouchEvent(swapXY(ev));
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View view, float position) {
            // The position is more than one page away from the current one.
            if (position < -1 || position > 1) {
                // 屏幕外的页面
                view.setAlpha(0);
            } else {
                view.setAlpha(1);
                // Cancels the horizontal slide and slides the page vertically instead.
                view.setTranslationX(view.getWidth() * -position);
                // Position -1 is one page up and 1 is one page down; 0.5 puts the page half a
                // height lower.
                view.setTranslationY(position * view.getHeight());
            }
        }
    }
}

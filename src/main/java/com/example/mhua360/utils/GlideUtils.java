/*
 * Loads remote images into ImageViews with Glide, showing a placeholder while loading: plain,
 * blurred, or cropped to a circle. The blur is a BitmapTransformation that copies the bitmap's
 * pixels into an array and runs three box-blur passes, each pass going across both axes by
 * transposing between two buffers. It then writes the result into a pooled bitmap. Its equals,
 * hashCode and disk cache key all depend on the radius, so Glide caches each radius separately.
 */
package com.example.mhua360.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.mhua360.R;

import java.security.MessageDigest;

/**
 * 图片加载
 */
public class GlideUtils {

    public static void loadNormal(String url, ImageView iv) {
        // Glide.with(iv) ties the request to the lifecycle of the view's host, so loading stops
        // when that page goes away.
        Glide.with(iv).load(url).placeholder(R.drawable.ic_default).into(iv);
    }

    /**
     * 高斯模糊
     *
     * @param radius 模糊半径（像素）
     */
    public static void loadNormalGS(String url, ImageView iv, int radius) {
        Glide.with(iv).load(url).placeholder(R.drawable.ic_default)
                .transform(new BlurTransformation(radius)).into(iv);
    }

    /**
     * 圆形头像
     */
    public static void loadReduceAvatar(String url, ImageView iv) {
        Glide.with(iv).load(url).placeholder(R.drawable.ic_default_avatar).circleCrop().into(iv);
    }

    /**
     * Three box blurs in a row come close to a Gaussian; their reaches add up to the radius.
     */
    private static class BlurTransformation extends BitmapTransformation {
        private static final String ID = "com.example.mhua360.utils.GlideUtils.BlurTransformation";
        private final int radius;

        BlurTransformation(int radius) {
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                   int outWidth, int outHeight) {
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            // Two full-size buffers are needed because boxBlur reads one and writes the transposed
            // result into the other, so no pass overwrites pixels it still has to read.
            int[] pixels = new int[w * h];
            int[] swap = new int[w * h];
            toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
            // Each of the three passes gets a third of the radius, at least 1; e.g. radius 25
            // gives r = 8 and a 17-pixel window, while radius 2 still gives r = 1.
            int r = Math.max(1, radius / 3);
            for (int i = 0; i < 3; i++) {
                // Each call blurs the rows and writes them out as columns, so a pair of calls
                // blurs both directions and puts the image back upright.
                boxBlur(pixels, swap, w, h, r);
                // The dimensions are swapped here because swap now holds the image transposed,
                // with h pixels per row.
                boxBlur(swap, pixels, h, w, r);
            }
            // After six transposes pixels is upright again with rows of width w.
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, w, 0, 0, w, h);
            return result;
        }

        private static void boxBlur(int[] in, int[] out, int w, int h, int r) {
            // Window width; each channel sum is divided by it, so every average uses 2r + 1
            // samples, including at the borders.
            int div = 2 * r + 1;
            for (int y = 0; y < h; y++) {
                int row = y * w;
                // Running sums of the window, with the edge pixels repeated beyond the border.
                int a = 0, red = 0, g = 0, b = 0;
                for (int i = -r; i <= r; i++) {
                    // Indices below 0 or past w - 1 clamp to the first or last pixel; e.g. with r
                    // = 2 the first window reads pixel 0 three times, then pixels 1 and 2.
                    int p = in[row + Math.min(Math.max(i, 0), w - 1)];
                    // The unsigned shift keeps alpha in 0 to 255 instead of turning negative for
                    // opaque pixels.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                for (int x = 0; x < w; x++) {
                    // The average goes to column y of row x in the transposed output, whose rows
                    // are h long.
                    out[x * h + y] = (a / div) << 24 | (red / div) << 16 | (g / div) << 8 | b / div;
                    // Slides the window one step: the pixel entering at x + r + 1 is added and the
                    // one leaving at x - r is dropped, both clamped to the row.
                    int add = in[row + Math.min(x + r + 1, w - 1)];
                    int sub = in[row + Math.max(x - r, 0)];
                    a += (add >>> 24) - (sub >>> 24);
                    red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                    g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                    b += (add & 0xff) - (sub & 0xff);
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            // Instances with the same radius compare equal, so Glide can reuse cached results
            // across them.
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + radius;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Like hashCode and equals, the key depends only on the radius, so the disk cache
            // keeps a separate entry per radius.
            messageDigest.update((ID + radius).getBytes(CHARSET));
        }
    }
}

/*
 * Static helpers for showing and closing dialogs. A single ProgressDialog lives in a static field
 * shared by all callers. showLoadDialog creates and shows it only when none is on screen,
 * getDialog exposes it, and closeLoadDialog dismisses and clears it, so each show is meant to be
 * paired with a close. The remaining helpers each wrap a caller-supplied view in a new dialog and
 * size its window: full width at the bottom or top, or screen width minus a dp margin. They then
 * show the dialog and return it, so the caller can later pass it to closeDialog.
 */
package com.example.mhua360.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.example.mhua360.R;

public class DialogUtils {
    /**
     * Being static, it outlives any one screen and keeps the context given to showLoadDialog until
     * it is replaced or cleared.
     */
    private static ProgressDialog dialog;

    /**
     * Only a dialog that is currently showing is dismissed; null or already hidden dialogs are
     * ignored.
     */
    public static void closeDialog(Dialog mDialog) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public static void showLoadDialog(Context context, String msg) {
        // If a loading dialog is already showing, the call does nothing, so a new message is not
        // applied until it is closed first; one dismissed some other way is replaced.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // A null or empty msg leaves the spinner without any text.
            if (!TextUtils.isEmpty(msg)) {
                dialog.setMessage(msg);
            }
            dialog.show();
        }
    }

    public static ProgressDialog getDialog() {
        return dialog;
    }

    public static void closeLoadDialog() {
        // The shared instance is cleared only when it is showing; a dialog dismissed some other
        // way stays stored until showLoadDialog replaces it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Callback set covering four outcomes: confirmation with text, cancellation, a typed result
     * and a list position.
     */
    public interface DialogListener<T> {
        void onPositive(String content);

        void onCancel();

        void onResult(T result);

        void onItemClick(int position);
    }

    /**
     * 显示带动画从底部进入的Dialog，默认在点击外部消失
     *
     * @param contentView 内容View
     */
    public static Dialog showBottomDialog(View contentView) {
        return showBottomDialog(contentView, true);
    }

    /**
     * 显示带动画从底部进入的Dialog
     *
     * @param contentView 内容View
     * @param cancelable  是否可以点击外部来进行取消
     */
    public static Dialog showBottomDialog(View contentView, boolean cancelable) {
        Dialog dialog = new Dialog(contentView.getContext(),
                R.style.BottomAnimDialogStyle);
        dialog.setContentView(contentView);
        // Only outside touches are controlled here; back-key cancelling stays at the Dialog
        // default of true, whereas showTopDialog sets both.
        dialog.setCanceledOnTouchOutside(cancelable);
        // The window attributes are set after setContentView and before show, so the dialog
        // appears at full width, wraps its height and sits at the bottom edge.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        dialog.show();
        return dialog;
    }

    /**
     * 显示在顶部的 Dialog
     */
    public static Dialog showTopDialog(View contentView, boolean cancelable) {
        Dialog dialog = new Dialog(contentView.getContext(), R.style.NormalStyle);
        dialog.setContentView(contentView);
        dialog.setCancelable(cancelable);
        // The same flag governs both the back key and outside touches, so cancelable false keeps
        // the dialog open until code closes it.
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        window.setAttributes(params);
        dialog.show();
        return dialog;
    }

    /**
     * 显示普通dialog，默认左右共留60dp留白
     *
     * @param activity    Activity
     * @param contentView View
     */
    public static AlertDialog showNormalDialog(Activity activity, @NonNull View contentView, boolean cancelable) {
        // 60 dp in total leaves 30 dp of space on each side of the dialog.
        return showNormalDialog(activity, contentView, 60, cancelable);
    }

    /**
     * 显示普通dialog
     *
     * @param activity    Activity
     * @param contentView View
     * @param margin      单位dp，左右两侧与屏幕边距之和
     */
    public static AlertDialog showNormalDialog(Activity activity, @NonNull View contentView, int margin, boolean cancelable) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.NormalStyle);
        dialogBuilder.setView(contentView);
        dialogBuilder.setCancelable(cancelable);
        // Builder.show creates and displays the dialog in one step, so the outside-touch flag and
        // window sizing are applied to the dialog already on screen.
        AlertDialog dialog = dialogBuilder.show();
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        // A ColorDrawable with no colour set is transparent, so only the content view's own
        // background is visible.
        window.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        // The margin is converted to pixels and taken off the full screen width. For example, a
        // 1080 px screen at density 3 with margin 60 gives 1080 - 180 = 900 px.
        params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(margin);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return dialog;
    }
}

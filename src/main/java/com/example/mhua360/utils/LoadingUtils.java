/*
 * Wraps a non-cancelable Dialog styled with CustomDialog whose content is the inflated loading
 * layout; callers set its text, then show and dismiss it themselves.
 */
package com.example.mhua360.utils;

import android.app.Activity;
import android.app.Dialog;

import com.example.mhua360.R;
import com.example.mhua360.databinding.LoadingDialogBinding;

/**
 * 加载中弹窗
 */
public class LoadingUtils {

    private final Dialog mDialog;
    private final LoadingDialogBinding binding;

    public LoadingUtils(Activity activity) {
        binding = LoadingDialogBinding.inflate(activity.getLayoutInflater());
        mDialog = new Dialog(activity, R.style.CustomDialog);
        mDialog.setContentView(binding.getRoot());
        // Only dismissLoadingDialog closes it, as with the other loading dialog in DialogUtils.
        mDialog.setCancelable(false);
    }

    public void setTitle(String str) {
        // Works before or after showing, since the text view belongs to the dialog's content from
        // construction on.
        binding.tvLoadingText.setText(str);
    }

    public void showLoadingDialog() {
        mDialog.show();
    }

    public void dismissLoadingDialog() {
        mDialog.dismiss();
    }
}

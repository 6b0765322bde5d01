/*
 * Shows the new version's name and notes and downloads the update through the shared UpdateApp
 * instance with auto-install turned on. A forced upgrade hides the close button, so the user can
 * only download. The listener's callbacks move to the UI thread to update the views. They disable
 * the button and show the progress bar at start, write the percentage while downloading, and
 * enable the button again at the end or on failure. The listener is set on the singleton, so each
 * new dialog replaces the previous one's listener.
 */
package com.example.mhua360.dialog

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity

import com.example.mhua360.R
import com.example.mhua360.bean.AppConfigBean
import com.example.mhua360.databinding.DialogVersionUpdataLayoutBinding
import com.example.mhua360.utils.update.UpdateApp

/**
 * desc   : 版本更新弹窗
 */
class DialogAppUpdate(var act: FragmentActivity, bean: AppConfigBean.VersionDTO) {

    lateinit var d: AlertDialog
    lateinit var binding: DialogVersionUpdataLayoutBinding

    init {
        binding = DialogVersionUpdataLayoutBinding.inflate(act.layoutInflater)
        d = DialogUtils.showNormalDialog(act, binding.root, false)
        binding.tvClose.setOnClickListener { d.dismiss() }
        //是否强制更新
        if (bean.forceUpgrade) {
            // With the close button gone, the download button is the only action left in the
            // dialog.
            binding.tvClose.visibility = View.GONE
        } else {
            binding.tvClose.visibility = View.VISIBLE
        }
        binding.tvVersion.text = "${bean.versionName}"
        binding.tvDesc.text = "${bean.versionContent}"
        UpdateApp.getInstance().setAutoInstall(true)
        UpdateApp.getInstance().iUpdateListener = object : UpdateApp.IUpdateListener {
            override fun updateStart() {
                // Callbacks are switched to the UI thread because the views may only be changed
                // there.
                act.runOnUiThread {
                    binding.tvUpdate.isEnabled = false
                    binding.downProgressBar.visibility=View.VISIBLE
                }
            }

            override fun updateProgress(progress: Int) {
                act.runOnUiThread {
                    binding.downProgressBar.progress=progress
                    // A progress of 45 shows "下载45%".
                    binding.tvUpdate.text = "下载$progress%"
                }
            }

            override fun updateComplete() {
                act.runOnUiThread {
                    binding.tvUpdate.isEnabled = true
                    binding.tvUpdate.text="下载完成"
                }
            }

            override fun updateFail() {
                act.runOnUiThread {
                    // Enabling the button again allows a retry; its text keeps the last progress
                    // label.
                    binding.tvUpdate.isEnabled = true
                }
            }
        }

        binding.tvUpdate.setOnClickListener {
            // Each tap starts downloadApp; the button is only disabled once updateStart fires.
            UpdateApp.getInstance().downloadApp(
                act,
                bean.downloadUrl,
                R.mipmap.ic_launcher,
                R.mipmap.ic_launcher
            )
        }
    }
}

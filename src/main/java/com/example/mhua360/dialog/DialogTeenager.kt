/*
 * Toggles a teenager mode guarded by a password, with both kept in preferences. The initializer
 * reads the current flag once into choose and labels the dialog by it, and the save button flips
 * it: turning on stores the entered password, while turning off requires the stored one and then
 * clears it. Each change is persisted and toasted, closes the dialog, and posts a LoginStatusEvent
 * so subscribers can refresh.
 */
package com.example.mhua360.dialog

import android.app.AlertDialog
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.example.mhua360.App
import com.example.mhua360.Constant
import com.example.mhua360.databinding.DialogTeenagerBinding
import com.example.mhua360.event.LoginStatusEvent
import com.example.mhua360.utils.PreferencesUtils
import org.greenrobot.eventbus.EventBus

class DialogTeenager(var act: FragmentActivity) {
    var binding: DialogTeenagerBinding
    var d: AlertDialog?
    init {
        binding = DialogTeenagerBinding.inflate(act.layoutInflater)
        d = DialogUtils.showNormalDialog(act, binding.root, false)
        // Local copy of the stored flag; the save handler reads and flips it, so the labels set
        // below reflect only the state when the dialog opened.
        var choose = PreferencesUtils.getBoolean(App.instance, Constant.SP_TEENAGER_MODEL)
        binding.apply {
            ivClose.setOnClickListener { d?.dismiss() }
            tvSave.setOnClickListener {
                val pw = binding.etContent.text.toString().trim()
                if (pw.isEmpty()) {
                    ToastUtils.showShort("请输入密码")
                    return@setOnClickListener
                }
                // Input shorter than six characters is rejected, e.g. a five-digit entry toasts
                // and returns; longer input passes on.
                if (pw.length<6) {
                    ToastUtils.showShort("请输入6位数密码")
                    return@setOnClickListener
                }

                if (choose) {//密码判断
                    if (!TextUtils.equals(PreferencesUtils.getString(App.instance, Constant.SP_TEENAGER_MODEL_PW), pw)) {
                        ToastUtils.showShort("密码错误")
                        return@setOnClickListener
                    }
                    PreferencesUtils.putString(App.instance, Constant.SP_TEENAGER_MODEL_PW, "")
                } else {
                    //保存密码
                    PreferencesUtils.putString(App.instance, Constant.SP_TEENAGER_MODEL_PW, pw)
                }
                choose = !choose
                //保存当前选择
                PreferencesUtils.putBoolean(App.instance, Constant.SP_TEENAGER_MODEL, choose)
                if (choose) ToastUtils.showShort("青少年模式设置成功，已筛选合适的漫画内容")
                else ToastUtils.showShort("青少年模式关闭")
                d?.dismiss()
                // Posted after the flag is saved, so listeners read the new value.
                EventBus.getDefault().post(LoginStatusEvent())
            }
            if (choose) {
                tvNick.setText("青少年模式已开启")
                tvSave.setText("关闭")
            } else {
                tvNick.setText("青少年模式已关闭")
                tvSave.setText("开启")
            }
        }
    }
}

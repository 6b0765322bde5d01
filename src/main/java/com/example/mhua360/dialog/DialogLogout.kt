/*
 * Shows a non-cancelable dialog with the current user's avatar and nickname, whose confirm row
 * asks LoginVM to log out. Results arrive through LiveData observers registered in the
 * initializer: the logout result closes the dialog only on status 200, and any quit result also
 * closes it.
 */
package com.example.mhua360.dialog

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.example.mhua360.LoginBlock
import com.example.mhua360.databinding.DialogLogoutBinding
import com.example.mhua360.utils.GlideUtils
import com.example.mhua360.vm.LoginVM

class DialogLogout(var act: FragmentActivity) {

    var binding: DialogLogoutBinding
    var d: AlertDialog?
    var vm: LoginVM
    init {
        binding = DialogLogoutBinding.inflate(act.layoutInflater)
        d = DialogUtils.showNormalDialog(act, binding.root, false)
        vm = LoginVM(act)
        // Any status other than 200 keeps the dialog open and toasts the returned message.
        vm.logoutResult.observeForever {
            if (it.status == 200) {
                ToastUtils.showShort("注销成功")
                d?.dismiss()
            } else ToastUtils.showShort(it.message)
        }
        binding.apply {
            ivClose.setOnClickListener { d?.dismiss() }
            GlideUtils.loadReduceAvatar(LoginBlock.getLoginInfo().portraitFileUrl, ivAvatar)
            tvNick.setText(LoginBlock.getLoginInfo().nickName.toString())
            llLogin.setOnClickListener { vm.appLogout() }
        }
        vm.quitResult.observeForever { d?.dismiss() }
    }
}

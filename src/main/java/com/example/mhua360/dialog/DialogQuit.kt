/*
 * Shows the same avatar-and-nickname confirmation as the logout dialog but asks LoginVM to quit
 * instead; the dialog closes when close is tapped or whenever quitResult emits.
 */
package com.example.mhua360.dialog

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.example.mhua360.LoginBlock
import com.example.mhua360.databinding.DialogQuitBinding
import com.example.mhua360.utils.GlideUtils
import com.example.mhua360.vm.LoginVM

class DialogQuit(var act: FragmentActivity) {

    var binding: DialogQuitBinding
    var d: AlertDialog?
    var vm: LoginVM
    init {
        binding = DialogQuitBinding.inflate(act.layoutInflater)
        d = DialogUtils.showNormalDialog(act, binding.root, false)
        vm = LoginVM(act)
        binding.apply {
            ivClose.setOnClickListener { d?.dismiss() }
            GlideUtils.loadReduceAvatar(LoginBlock.getLoginInfo().portraitFileUrl, ivAvatar)
            tvNick.setText(LoginBlock.getLoginInfo().nickName.toString())
            llLogin.setOnClickListener { vm.appQuit() }
        }
        // Dismisses on any emission, success or not, since the emitted value is never inspected.
        vm.quitResult.observeForever { d?.dismiss() }
    }
}

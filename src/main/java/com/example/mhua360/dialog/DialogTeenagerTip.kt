/*
 * Shows a bottom-sheet notice about teenager mode; either button records in preferences that the
 * notice was seen, and the enter button also opens the DialogTeenager settings before closing.
 */
package com.example.mhua360.dialog

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.example.mhua360.App
import com.example.mhua360.Constant
import com.example.mhua360.databinding.DialogTeenagerTipBinding
import com.example.mhua360.utils.PreferencesUtils

class DialogTeenagerTip(var act: FragmentActivity) {

    var binding: DialogTeenagerTipBinding
    var d: Dialog?
    //青少年模式提示
    init {
        binding = DialogTeenagerTipBinding.inflate(act.layoutInflater)
        d = DialogUtils.showBottomDialog(binding.root, false)
        binding.tvIKnow.setOnClickListener {
            PreferencesUtils.putBoolean(App.instance, Constant.SP_TEENAGER_MODEL_TIP, true)
            d?.dismiss()
        }
        binding.tvEnter.setOnClickListener {
            // Recorded before the settings dialog opens, so the notice counts as seen even if the
            // user closes that dialog unchanged.
            PreferencesUtils.putBoolean(App.instance, Constant.SP_TEENAGER_MODEL_TIP, true)
            DialogTeenager(act).d?.show()
            d?.dismiss()
        }
    }
}

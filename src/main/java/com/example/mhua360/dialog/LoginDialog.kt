/*
 * Collects a uid in a dialog and leaves the actual login to a subclass. The login button checks
 * the field and calls handleLogin, and the subclass reports back through handleLoginSuccess or
 * handleLoginError, both of which close the dialog. A listener set with setLoginListener runs only
 * on success, and it runs before the dialog is dismissed.
 */
package com.example.mhua360.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.Toast
import com.example.mhua360.R

abstract class LoginDialog(context: Context) :
    Dialog(context, R.style.media_BottomDialog) {
    private var runnableListener: Runnable? = null
    /**
     * Resolved on first use, which is the login click, so the lookup runs after onCreate has set
     * the content view; reading it before then would fail.
     */
    private val etUid: EditText by lazy { findViewById(R.id.et_login_uid) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_login1)
        setCanceledOnTouchOutside(false)
        findViewById<View?>(R.id.iv_login_close)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        findViewById<View?>(R.id.tv_login_btn_login)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                login()
            }
        })
    }

    private fun login() {
        val uid = etUid.text.toString()
        // Only a completely empty field is rejected, so a uid made of spaces still reaches
        // handleLogin.
        if (uid.length == 0) {
            Toast.makeText(context, "用户uid为空", Toast.LENGTH_LONG).show()
            return
        }
        handleLogin(uid)
    }

    abstract fun handleLogin(uid: String)

    protected fun handleLoginSuccess(uid: String) {
        Toast.makeText(context, "登录成功", Toast.LENGTH_LONG).show()
        runnableListener?.run()
        dismiss()
    }

    protected fun handleLoginError(errorCode: Int, errorMsg: String?) {
        Toast.makeText(context, "登录失败：" + errorCode + ", " + errorMsg, Toast.LENGTH_LONG).show()
        dismiss()
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setLoginListener(runnable: Runnable?): LoginDialog {
        runnableListener = runnable
        return this
    }

    override fun show() {
        // The window attributes are adjusted after super.show(), giving a full-width,
        // content-height window that is centred and has no decor padding.
        super.show()
        val window = window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            window.setGravity(Gravity.CENTER)
            val lp = window.attributes
            if (lp != null) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = lp
            }
        }
    }
}

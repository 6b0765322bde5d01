/*
 * Shows a bottom dialog whose text links to the user agreement and privacy policy pages.
 * initComponent wraps each bracketed title in a clickable span and a colour span, joins them into
 * one sentence, and enables link movement on the TextView so that taps reach the spans. Each tap
 * opens WebActivity with the page URL, the encoded user agent appended as a ua query parameter,
 * and a page title.
 */
package com.example.mhua360.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.example.mhua360.activity.WebActivity
import com.example.mhua360.databinding.DialogUserPolicyAndPrivacyLayoutBinding
import com.example.mhua360.network.BaseRequest
import com.example.mhua360.network.Url

class DialogUserPolicy(var act: Activity) {

    var binding: DialogUserPolicyAndPrivacyLayoutBinding
    var d: Dialog?
    //用户协议
    init {
        binding = DialogUserPolicyAndPrivacyLayoutBinding.inflate(act.layoutInflater)
        d = DialogUtils.showBottomDialog(binding.root, false)
        initComponent()
    }

    private fun initComponent() {

        val userPolicySs = SpannableString("《用户使用协议》")
        val privacyPolicySs = SpannableString("《隐私协议》")
        // Clicking launches WebActivity from the host activity with the URL built as the agreement
        // address plus "?ua=" plus BaseRequest.UAEncode.
        val userPolicyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                act.startActivity(Intent(act, WebActivity::class.java)
                        .putExtra(WebActivity.WEB_URL, Url.USER_AGREE + "?ua=" + BaseRequest.UAEncode)
                        .putExtra(WebActivity.WEB_TITLE, "用户协议"))
            }

            // Keeps the link text without the default underline
            override fun updateDrawState(ds: TextPaint) {}
        }

        val privacyPolicyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                act.startActivity(Intent(act, WebActivity::class.java)
                        .putExtra(WebActivity.WEB_URL, Url.PRIVATE_AGREE + "?ua=" + BaseRequest.UAEncode)
                        .putExtra(WebActivity.WEB_TITLE, "隐私协议"))
            }

            override fun updateDrawState(ds: TextPaint) {}
        }
        // Both spans cover the whole title from 0 to its length, brackets included; the colour
        // span is needed because the empty updateDrawState leaves the link with no styling of its
        // own.
        userPolicySs.setSpan(userPolicyClick, 0, userPolicySs.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        userPolicySs.setSpan(ForegroundColorSpan(Color.parseColor("#0066cc")), 0, userPolicySs.length, 0)
        privacyPolicySs.setSpan(privacyPolicyClick, 0, privacyPolicySs.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        privacyPolicySs.setSpan(ForegroundColorSpan(Color.parseColor("#0066cc")), 0, privacyPolicySs.length, 0)
        val content = SpannableStringBuilder()
        content.append("您可以通过阅读完整的").append(userPolicySs).append("和").append(privacyPolicySs).append("来了解详细信息。")
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so
        // tapping the titles would open nothing.
        binding.userPolicyInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.userPolicyInfo.text = content
    }
}

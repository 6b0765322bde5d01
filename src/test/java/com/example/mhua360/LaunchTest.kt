package com.example.mhua360

import android.text.Spanned
import android.text.style.ClickableSpan
import com.example.mhua360.activity.HomeActivity
import com.example.mhua360.activity.WebActivity
import com.example.mhua360.network.Url
import com.example.mhua360.utils.PreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J1: the consent sheet on a first launch. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun firstLaunchShowsConsentAndAgreeGoesOn() {
        TestSupport.server.setAdOpen(false)
        val main = TestSupport.launch() as MainActivity
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)

        val links = (sheet.findViewById<android.widget.TextView>(R.id.user_policy_info).text as Spanned)
            .let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        links[0].onClick(main.window.decorView)
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("web_url")!!.startsWith(Url.USER_AGREE + "?ua="))

        sheet.findViewById<android.view.View>(R.id.user_agree).performClick()
        assertTrue(PreferencesUtils.getBoolean(main, "user_agree"))
        TestSupport.follow(main, HomeActivity::class.java)
        assertTrue(main.isFinishing)
    }
}

/*
 * Drives a first launch: the consent sheet appears, and its two policy links open WebActivity with
 * the right URLs. Agreeing stores the consent, reads the Android id, fires a successful
 * DJXStartEvent and moves on to HomeActivity. Disagreeing finishes MainActivity with no consent
 * stored. The first test turns the server's ad switch off, so the @After hook turns it back on for
 * the tests that follow.
 */
package com.example.mhua360

import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.example.mhua360.activity.HomeActivity
import com.example.mhua360.activity.WebActivity
import com.example.mhua360.network.BaseRequest
import com.example.mhua360.network.Url
import com.example.mhua360.utils.Bus
import com.example.mhua360.utils.IBusListener
import com.example.mhua360.utils.PreferencesUtils
import com.example.mhua360.utils.event.DJXStartEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The consent sheet on a first launch. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @After
    fun resetServer() {
        TestSupport.server.setAdOpen(true)
    }

    @Test
    fun firstLaunchShowsConsentAndAgreeGoesOn() {
        // With the ad switch off no splash takes the logo's place, which the iv_logo check at the
        // end relies on.
        TestSupport.server.setAdOpen(false)
        // Cleared so the check after agreeing shows the id was read from Settings.Secure at that
        // point.
        App.androidId = null
        var djxStarted = false
        // Records the success flag of any DJXStartEvent. It is removed before djxStarted is
        // asserted so it does not outlive the test.
        val listener = IBusListener { if (it is DJXStartEvent) djxStarted = it.isSuccess }
        Bus.getInstance().addListener(listener)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val main = TestSupport.launch() as MainActivity
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)

        val links = (sheet.findViewById<android.widget.TextView>(R.id.user_policy_info).text as Spanned)
            .let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        // The spans are paired by order: the first must open Url.USER_AGREE and the second
        // Url.PRIVATE_AGREE, each with the encoded UA appended as the ua query parameter.
        for ((link, url) in links.zip(listOf(Url.USER_AGREE, Url.PRIVATE_AGREE))) {
            link.onClick(main.window.decorView)
            val web = shadowOf(main).nextStartedActivity
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            assertEquals(url + "?ua=" + BaseRequest.UAEncode, web.getStringExtra(WebActivity.WEB_URL))
        }

        sheet.findViewById<View>(R.id.user_agree).performClick()
        assertTrue(PreferencesUtils.getBoolean(main, Constant.SP_USER_AGREE))
        assertEquals("a1b2c3d4", App.androidId)
        assertFalse(sheet.isShowing)
        TestSupport.follow(main, HomeActivity::class.java)
        Bus.getInstance().removeListener(listener)
        assertTrue(djxStarted)
        assertTrue(main.isFinishing)
        // The ad switch is off: no splash took the logo's place.
        assertNotNull(main.findViewById(R.id.iv_logo))
    }

    @Test
    fun disagreeClosesTheApp() {
        // Runs with the ad switch on, as the @After hook leaves it.
        val main = TestSupport.launch()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.user_disagree).performClick()
        assertTrue(main.isFinishing)
        assertFalse(PreferencesUtils.getBoolean(main, Constant.SP_USER_AGREE))
    }
}

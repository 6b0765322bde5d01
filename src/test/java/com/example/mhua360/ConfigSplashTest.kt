/*
 * Tests what a launch does after consent: fetch the config, offer an update, show the splash when
 * ads are on, and pass a KeyInfo built from the menus to HomeActivity. Each test first sets the
 * shared fake server, then calls TestSupport.launch. Consent is stored before each test, so no
 * consent sheet appears. After each test, every server setting these tests change is reset,
 * because other test classes use the same server.
 */
package com.example.mhua360

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.example.mhua360.activity.HomeActivity
import com.example.mhua360.bean.KeyInfo
import com.example.mhua360.utils.PreferencesUtils
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** After consent, the config, the update dialog, the ad switch and the splash before home. */
@RunWith(RobolectricTestRunner::class)
class ConfigSplashTest {
    private val server = TestSupport.server
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun agreed() {
        // With consent stored, the launch goes straight to the config request.
        PreferencesUtils.putBoolean(app, Constant.SP_USER_AGREE, true)
    }

    @After
    fun resetServer() {
        // Resets each server setting these tests touch: version 1, ads on, no config error, all
        // video menus shown.
        server.setVersion(1, "1.0.0", "", false)
        server.setAdOpen(true)
        server.setConfigError(null)
        server.setMenuHidden("foot_video", false)
        server.setMenuHidden("head_video", false)
        server.setMenuHidden("home_page_module_video", false)
    }

    private fun updateDialog(): Dialog {
        // The update dialog appears only after the config arrives, so the helper waits for any
        // dialog first.
        TestSupport.waitUntil { ShadowDialog.getLatestDialog() != null }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun configThenSplashThenHome() {
        server.setAdOpen(true)
        val main = TestSupport.launch() as MainActivity
        // Consent is stored: no sheet; the splash takes the logo's place once the ad SDK is ready.
        TestSupport.waitUntil { main.findViewById<View>(R.id.iv_logo) == null }
        // Version 1 is not newer than the installed app, so no update dialog appears. The default
        // config has five menus.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(5, LoginBlock.getConfigInfo().menus.size)
        assertEquals(1, LoginBlock.getConfigInfo().version.versionCode)
        assertEquals(1, main.mainView.childCount)

        // With every video menu shown, all three show flags are true and the names come from the
        // menus.
        val home = TestSupport.follow(main, HomeActivity::class.java)
        with(home.keyInfo) {
            assertEquals("短视频", videoName)
            assertTrue(showVideo)
            assertEquals("视频", videoTabName)
            assertTrue(showTabVideo)
            assertEquals("漫画", headerTab1)
            assertEquals("二次元", headerTab2)
            assertTrue(showHomeTab2)
        }
    }

    @Test
    fun hiddenMenusClearTheirFlags() {
        // With ads off, the launch starts the home activity directly. The test reads its KeyInfo
        // from the started intent instead of opening it.
        server.setAdOpen(false)
        server.setMenuHidden("foot_video", true)
        server.setMenuHidden("head_video", true)
        server.setMenuHidden("home_page_module_video", true)
        val main = TestSupport.launch()
        var home: Intent? = null
        TestSupport.waitUntil { shadowOf(main).nextStartedActivity?.also { home = it } != null }
        // A hidden menu keeps its name but clears its flag. For example, foot_video hidden gives
        // showTabVideo false while videoTabName stays "视频".
        val keyInfo = home!!.getSerializableExtra(Constant.KEY) as KeyInfo
        assertEquals("视频", keyInfo.videoTabName)
        assertFalse(keyInfo.showTabVideo)
        assertEquals("二次元", keyInfo.headerTab2)
        assertFalse(keyInfo.showHomeTab2)
        assertEquals("短视频", keyInfo.videoName)
        assertFalse(keyInfo.showVideo)
    }

    @Test
    fun theInstalledVersionIsNotOfferedAgain() {
        // The installed version code is set equal to the one offered, so no dialog appears, and
        // the launch must reach home.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 2
        server.setAdOpen(false)
        server.setVersion(2, "2.0.0", "", false)
        TestSupport.follow(TestSupport.launch(), HomeActivity::class.java)
    }

    @Test
    fun forcedUpdateDownloadsAndInstalls() {
        server.setVersion(2, "2.0.0", "修复已知问题", true)
        TestSupport.launch()
        val dialog = updateDialog()
        assertEquals("2.0.0", dialog.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals("修复已知问题", dialog.findViewById<TextView>(R.id.tv_desc).text.toString())
        // A forced update hides the close button.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_close).visibility)

        val button = dialog.findViewById<TextView>(R.id.tv_update)
        // Every label the button shows is recorded, so the "下载100%" step can be checked even
        // though the label ends at "下载完成".
        val shown = ArrayList<String>()
        button.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { shown.add(s.toString()) }
        })
        button.performClick()
        var install: Intent? = null
        // The install intent is started from the application context and is caught from there.
        TestSupport.waitUntil { shadowOf(app).nextStartedActivity?.also { install = it } != null }
        TestSupport.waitUntil { button.text.toString() == "下载完成" }
        assertTrue(shown.contains("下载100%"))

        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The APK is handed over as a content URI from the app's file provider.
        assertEquals("com.example.mhua360.fileprovider", install!!.data!!.authority)
        // The content URI names the downloaded file in the app's external files dir.
        val apk = File(app.getExternalFilesDir(null), install!!.data!!.lastPathSegment!!).readBytes()
        // The saved file must match what the fake server serves: 262144 bytes with first byte 2.
        assertEquals(256 * 1024, apk.size)
        assertEquals(2, apk[0].toInt())
    }

    @Test
    fun optionalUpdateCanBeClosed() {
        server.setVersion(2, "2.0.0", "", false)
        TestSupport.launch()
        val dialog = updateDialog()
        val close = dialog.findViewById<View>(R.id.tv_close)
        // An optional update shows the close button, and tapping it dismisses the dialog.
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun configErrorShowsItsMessageAndTheLaunchGoesOn() {
        server.setConfigError("系统维护中")
        server.setAdOpen(false)
        val main = TestSupport.launch()
        // ToastUtils shows its text in its own toast view.
        TestSupport.waitUntil {
            TestSupport.latestToast() == "系统维护中"
        }
        // The error is only toasted, and no update dialog appears.
        assertNull(ShadowDialog.getLatestDialog())
        // the launch goes on with the default config
        TestSupport.follow(main, HomeActivity::class.java)
    }
}

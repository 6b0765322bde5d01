/*
 * Robolectric tests that drive the mine page through its own views: the WeChat login, quit,
 * account deletion, teenager mode, the update check, the recommend switch and the agreement pages.
 * WeChat is faked at both ends. installWeChat registers a package that the SDK accepts, and
 * wechatReplies starts WXEntryActivity with a SendAuth.Resp bundle, the same way WeChat delivers
 * its answer. State is shared across tests through TestSupport.server, LoginBlock and the stored
 * preferences. The setup and teardown methods put the ad switch and the login back so each test
 * starts logged out.
 */
package com.example.mhua360

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.example.mhua360.activity.HomeActivity
import com.example.mhua360.activity.WebActivity
import com.example.mhua360.fragment.HomeFragmentCopy
import com.example.mhua360.fragment.HomeTabFragment
import com.example.mhua360.fragment.MineFragment
import com.example.mhua360.network.BaseRequest
import com.example.mhua360.network.JsonRequest
import com.example.mhua360.network.Url
import com.example.mhua360.utils.PreferencesUtils
import com.example.mhua360.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The mine page, WeChat login, quit, delete, teenager mode, update check, recommend switch. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Runs before each test. It turns ads off on the shared fake server and drops any login, so
     * the mine page opens showing "请先登录".
     */
    @Before
    fun loggedOut() {
        TestSupport.server.setAdOpen(false)
        LoginBlock.logout()
    }

    @After
    fun reset() {
        // Turns ads back on because the server object is shared, and AdTaskTest expects ads on
        // without setting the switch itself.
        TestSupport.server.setAdOpen(true)
        LoginBlock.logout()
    }

    @Test
    fun wechatLoginFillsTheMinePage() {
        // Before any login, the page shows the placeholder nick and hides the quit row.
        val mine = openMine()
        assertEquals("请先登录", mine.binding.tvNick.text.toString())
        assertEquals(View.GONE, mine.binding.llQuit.visibility)

        // Tapping the avatar opens the login dialog.
        mine.binding.ivAvatar.performClick()
        val login = ShadowDialog.getLatestDialog()
        login.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
        // WeChat must be installed before the login button is pressed. Without it, the dialog only
        // toasts "请安装微信" (see the next test).
        installWeChat()
        login.findViewById<View>(R.id.ll_login).performClick()
        // The auth request leaves as an activity start aimed at WeChat's package. Its scope and
        // state extras are checked below, and the reply must echo the same state.
        val req = shadowOf(mine.requireActivity()).nextStartedActivity
        assertEquals("com.tencent.mm", req.component!!.packageName)
        assertEquals("snsapi_userinfo", req.getStringExtra("_wxapi_sendauth_req_scope"))
        assertEquals("wx_login", req.getStringExtra("_wxapi_sendauth_req_state"))
        // The SDK also registers the app with WeChat by broadcast.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .any { it.action == "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER" })

        // While the code is exchanged for a token, a loading dialog with its own text stays up. It
        // is gone by the time the login dialog closes.
        wechatReplies("code-login")
        val loading = ShadowDialog.getLatestDialog()
        assertEquals("登录中。。。", loading.findViewById<TextView>(R.id.tv_loading_text).text.toString())
        assertTrue(loading.isShowing)
        TestSupport.waitUntil { !login.isShowing }
        assertFalse(loading.isShowing)
        // A logged-in page shows a token, a "微信用户…" nick, the real avatar in place of the default
        // one, and both the quit and delete rows.
        assertTrue(LoginBlock.getToken().isNotEmpty())
        assertTrue(mine.binding.tvNick.text.startsWith("微信用户"))
        assertEquals(View.GONE, mine.binding.ivDefaultAvatar.visibility)
        assertEquals(View.VISIBLE, mine.binding.llQuit.visibility)
        assertEquals(View.VISIBLE, mine.binding.llLogout.visibility)
        // the server's avatar, loaded by Glide to the view's size (the placeholder stays at its 48 px)
        TestSupport.waitUntil {
            (mine.binding.ivAvatar.drawable as? BitmapDrawable)?.bitmap?.width == mine.binding.ivAvatar.width
        }
    }

    @Test
    fun loginNeedsTheAgreementAndWeChat() {
        // Tapping the nick opens the same login dialog as tapping the avatar.
        val mine = openMine()
        mine.binding.tvNick.performClick()
        val login = ShadowDialog.getLatestDialog()
        // Without the agreement ticked, the button only toasts and shows the error label.
        login.findViewById<View>(R.id.ll_login).performClick()
        assertEquals("请勾选协议", toast())
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.tv_agree_err).visibility)

        login.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
        login.findViewById<View>(R.id.ll_login).performClick()
        // With the agreement ticked but no WeChat package, the button toasts and starts nothing.
        assertEquals("请安装微信", toast())
        assertNull(shadowOf(mine.requireActivity()).nextStartedActivity)
        login.findViewById<View>(R.id.iv_close).performClick()
    }

    @Test
    fun refusedOrFailedLoginLeavesTheUserLoggedOut() {
        val mine = openMine()
        mine.binding.ivAvatar.performClick()
        val login = ShadowDialog.getLatestDialog()
        wechatReplies(null, BaseResp.ErrCode.ERR_AUTH_DENIED) // the user said no in WeChat: nothing is sent
        // A refused reply opens no loading dialog, so the login dialog is still the latest one.
        assertSame(login, ShadowDialog.getLatestDialog())

        wechatReplies("") // a code the server refuses
        val loading = ShadowDialog.getLatestDialog()
        // An empty code reaches the server. Once the loading dialog closes, the server's message
        // is toasted.
        TestSupport.waitUntil { !loading.isShowing }
        assertEquals("登录凭证不能为空", toast())
        // A failed exchange leaves the login dialog open and stores no token, so the user can try
        // again.
        assertTrue(login.isShowing)
        assertEquals("", LoginBlock.getToken())
        assertEquals("请先登录", mine.binding.tvNick.text.toString())
        login.findViewById<View>(R.id.iv_close).performClick()
    }

    @Test
    fun quitAndDeleteLogOutThroughTheServerAndTheTokenOutlivesARestart() {
        val mine = openMine()
        // Each login uses its own code.
        logIn(mine, "code-quit")
        mine.binding.llQuit.performClick()
        // The confirm dialog opened by the quit row has its confirm button under the id ll_login.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_login).performClick()
        TestSupport.waitUntil { mine.binding.tvNick.text == "请先登录" }
        assertEquals(View.GONE, mine.binding.llLogout.visibility)
        assertEquals("", LoginBlock.getToken())

        logIn(mine, "code-delete")
        val nick = mine.binding.tvNick.text.toString()
        // restart clears LoginBlock's copies in memory. The nick must come back unchanged from
        // what was stored.
        restart()
        val again = openMine()
        assertEquals(nick, again.binding.tvNick.text.toString())
        // Deleting the account goes through the same confirm id and ends with the "注销成功" toast.
        again.binding.llLogout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_login).performClick()
        TestSupport.waitUntil { again.binding.tvNick.text == "请先登录" }
        assertEquals("注销成功", toast())
    }

    @Test
    fun quitLogsOutEvenWhenTheServerRefusesButDeleteDoesNot() {
        val mine = openMine()
        logIn(mine, "code-expired")
        LoginBlock.setToken("expired") // a session the server no longer knows
        // The server refuses deletion for the unknown token. The app toasts the server's message
        // and the user stays logged in.
        mine.binding.llLogout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_login).performClick()
        TestSupport.waitUntil { toast() == "登录已失效，请重新登录" }
        assertTrue(LoginBlock.isLogin())

        // Quitting with the same refused token still logs out locally.
        mine.binding.llQuit.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_login).performClick()
        TestSupport.waitUntil { mine.binding.tvNick.text == "请先登录" }
        assertFalse(LoginBlock.isLogin())
    }

    @Test
    fun teenagerModeNeedsASixCharacterPasswordAndTheSameOneToTurnOff() {
        val mine = openMine()
        val home = mine.requireActivity()
        // the once-only tip on the first home screen leads to the teenager dialog
        ShadowDialog.getShownDialogs().first { it.findViewById<View>(R.id.tv_enter) != null }
            .findViewById<View>(R.id.tv_enter).performClick()
        // Entering through the tip marks the tip as seen in preferences.
        assertTrue(PreferencesUtils.getBoolean(home, Constant.SP_TEENAGER_MODEL_TIP))
        val on = ShadowDialog.getLatestDialog()
        // Checks run in order. An empty password gets "请输入密码", five characters get "请输入6位数密码", and
        // six characters turn the mode on and close the dialog.
        assertEquals("请输入密码", teenager(on, ""))
        assertEquals("请输入6位数密码", teenager(on, "12345"))
        assertEquals("青少年模式设置成功，已筛选合适的漫画内容", teenager(on, "123456"))
        assertFalse(on.isShowing)
        assertEquals("已开启", mine.binding.tvTeenagerStatus.text.toString())
        // A newly built request carries the mode in its "ua" header, so the server sees it.
        assertTrue(JsonRequest(home).request().header("ua")!!.contains("\"teenMode\":\"true\""))

        mine.binding.llTeenager.performClick()
        val off = ShadowDialog.getLatestDialog()
        // Only the password that turned the mode on turns it off. A different six-digit password
        // leaves the mode on.
        assertEquals("密码错误", teenager(off, "654321"))
        assertEquals("已开启", mine.binding.tvTeenagerStatus.text.toString())
        assertEquals("青少年模式关闭", teenager(off, "123456"))
        assertEquals("未开启", mine.binding.tvTeenagerStatus.text.toString())
        assertTrue(JsonRequest(home).request().header("ua")!!.contains("\"teenMode\":\"false\""))
    }

    @Test
    fun updateCheckFollowsTheConfigVersion() {
        val mine = openMine()
        assertEquals("已是最新版本", mine.binding.tvUpdateTip.text.toString())
        mine.binding.llUpdate.performClick()
        assertEquals("已是最新版本", toast())
        try {
            // The server now offers version 2. The finally block restores version 1 because the
            // server is shared by later tests.
            TestSupport.server.setVersion(2, "2.0.0", "修复问题", false)
            // The config is only fetched at launch, so the app is launched again and the test
            // waits until LoginBlock holds the new version.
            TestSupport.launch() // the app started again stores the newer config
            TestSupport.waitUntil { LoginBlock.getConfigInfo().version.versionCode == 2 }
            val home = mine.requireActivity() as HomeActivity
            // Leaving and returning to the mine tab makes the page pause and resume, and the test
            // expects it to show the new version after that.
            home.binding.llHome.performClick()
            TestSupport.waitUntil { !mine.isResumed }
            home.binding.llMine.performClick()
            TestSupport.waitUntil { mine.binding.tvUpdate.text == "立即更新" }
            assertEquals("v2.0.0", mine.binding.tvUpdateTip.text.toString())
            mine.binding.llUpdate.performClick()
            // The update row opens the update dialog with the offered version name.
            assertEquals("2.0.0", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_version).text.toString())
        } finally {
            TestSupport.server.setVersion(1, "1.0.0", "", false)
        }
    }

    @Test
    fun recommendSwitchIsStoredAndTheHomeTitleFollows() {
        val mine = openMine()
        val home = mine.requireActivity() as HomeActivity
        // The comic feed sits in the home tab fragment's child fragment manager, not directly in
        // the activity's.
        val feed = home.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().first()
            .childFragmentManager.fragments.filterIsInstance<HomeFragmentCopy>().first()
        assertEquals("为你推荐", feed.binding.tvRecommend.text.toString())
        assertEquals("开启", mine.binding.tvRecommend.text.toString())
        mine.binding.switchRecommend.performClick()
        // The switch defaults to on (true), and turning it off stores false.
        assertFalse(PreferencesUtils.getBoolean(home, Constant.SP_SWITCH_RECOMMEND, true))
        assertEquals("关闭", mine.binding.tvRecommend.text.toString())
        home.binding.llHome.performClick()
        // The feed's title changes after returning to the home tab.
        TestSupport.waitUntil { feed.binding.tvRecommend.text == "热门漫画" }
    }

    /** The web page (and the mine page's agreement rows) loads the address it is given; back closes it. */
    @Test
    fun agreementRowsOpenTheWebPage() {
        val mine = openMine()
        mine.binding.llUserAgree.performClick()
        // The web page is built from the intent the mine page started, so it gets exactly the
        // address that row put in.
        val web = Robolectric.buildActivity(WebActivity::class.java,
            shadowOf(mine.requireActivity()).nextStartedActivity).setup().get()
        // The address is the agreement URL followed by "?ua=" and the encoded UA.
        assertEquals(Url.USER_AGREE + "?ua=" + BaseRequest.UAEncode, shadowOf(web.binding.wbView).lastLoadedUrl)
        web.binding.ivBack.performClick()
        assertTrue(web.isFinishing)

        mine.binding.llPrivateAgree.performClick()
        // The privacy row sends its address in the WEB_URL extra in the same form.
        assertEquals(Url.PRIVATE_AGREE + "?ua=" + BaseRequest.UAEncode,
            shadowOf(mine.requireActivity()).nextStartedActivity.getStringExtra(WebActivity.WEB_URL))
    }

    // ---------------------------------------------------------------- helpers

    /** Launcher → agree (first launch) → HomeActivity → the mine tab, as a user gets there. */
    private fun openMine(): MineFragment {
        // openHome runs the launcher and, on first launch, the consent step; then the mine tab is
        // tapped.
        val home = TestSupport.openHome()
        home.binding.llMine.performClick()
        var mine: MineFragment? = null
        // The fragment is created asynchronously, so the test polls until a MineFragment exists
        // and is resumed. It keeps the found fragment in the captured variable.
        TestSupport.waitUntil {
            mine = home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()
            mine?.isResumed == true
        }
        return mine!!
    }

    /** Logs in from the mine page: the login dialog, WeChat's reply with [code], the user info. */
    private fun logIn(mine: MineFragment, code: String) {
        // These are the same steps as wechatLoginFillsTheMinePage, without its checks of the
        // dialog and the page.
        mine.binding.ivAvatar.performClick()
        val login = ShadowDialog.getLatestDialog()
        login.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
        installWeChat()
        login.findViewById<View>(R.id.ll_login).performClick()
        assertEquals("com.tencent.mm", shadowOf(mine.requireActivity()).nextStartedActivity.component!!.packageName)
        wechatReplies(code)
        // The helper waits for both conditions: the dialog closing alone does not mean the user
        // info has reached the page.
        TestSupport.waitUntil { !login.isShowing && mine.binding.llQuit.visibility == View.VISIBLE }
    }

    /** What a process restart drops: LoginBlock's copies in memory (the stored preferences stay). */
    private fun restart() = listOf("infoBean", "token", "configBean").forEach {
        // The field names must match LoginBlock's declared fields. Setting with a null receiver
        // only works because those fields are static.
        LoginBlock::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    /** Types [pw] into the teenager dialog, saves, and gives the toast it answers with. */
    private fun teenager(dialog: Dialog, pw: String): String? {
        // The password goes into the dialog's text field, and the save button submits it.
        dialog.findViewById<EditText>(R.id.et_content).setText(pw)
        dialog.findViewById<View>(R.id.tv_save).performClick()
        return toast()
    }

    /** The text of the latest toast (ToastUtils puts it in the toast's own view). */
    private fun toast(): String? {
        // Idling the main looper first lets any posted toast be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return TestSupport.latestToast()
    }

    /** WeChat as the SDK finds it installed: its package, signed with the certificate the SDK checks. */
    private fun installWeChat() {
        // The SDK's own class file is read as bytes from its class resource.
        val sdk = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
        val bytes = sdk.getResourceAsStream(sdk.simpleName + ".class")!!.readBytes()
        // ISO-8859-1 maps each byte to one character, so the regex can find the hex run stored in
        // the class. That text becomes the signature of the fake WeChat package.
        val cert = Regex("308202eb[0-9a-f]+").find(String(bytes, Charsets.ISO_8859_1))!!.value
        // Registers the WeChat package name with that signature in the shadow package manager.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(
            PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature(cert)) })
    }

    /** WeChat's reply to the auth request, delivered as WeChat delivers it: WXEntryActivity started with SendAuth.Resp. */
    private fun wechatReplies(code: String?, errCode: Int = BaseResp.ErrCode.ERR_OK) {
        // The response goes through the SDK's toBundle, so the extras have the keys the SDK reads
        // back. Its state matches the "wx_login" sent in the request.
        val resp = Bundle().also {
            SendAuth.Resp().apply { this.code = code; state = "wx_login"; this.errCode = errCode }.toBundle(it)
        }
        // The version and package given in the extras are the same values passed to the call that
        // fills "_mmessage_checksum", so they must change together.
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java).putExtras(resp)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", 0x28000000)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum",
                com.tencent.mm.opensdk.channel.a.a.a(null, 0x28000000, "com.tencent.mm"))
        // setup runs onCreate, which hands the intent to the SDK; any login event is posted from
        // onResp.
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
    }
}

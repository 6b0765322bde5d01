/*
 * Robolectric tests that go from the launcher to HomeActivity through TestSupport.openHome and
 * then check the short-video card, the staggered grid activity, the immersive feed, the "短剧" tab
 * and its login dialog. Two of the tests also open DramaHomeActivity directly. The private static
 * sStarted flags of DPSdk and DJXSdk are set by reflection to reach the state before the SDK has
 * started. The grid test puts its flag back in a finally block, and in the drama-home test
 * App.instance.initSdk sets the DJX flag again. Each wait goes through TestSupport.waitUntil,
 * which runs the main looper because server replies and SDK start callbacks arrive there.
 */
package com.example.mhua360

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidget
import com.example.mhua360.activity.DramaHomeActivity
import com.example.mhua360.activity.HomeActivity
import com.example.mhua360.activity.StaggeredGridFullScreenActivity
import com.example.mhua360.dialog.DjxLoginDialog
import com.example.mhua360.fragment.DramaFragment
import com.example.mhua360.fragment.HomeFragmentCopy
import com.example.mhua360.fragment.HomeTabFragment
import com.example.mhua360.fragment.ShortVideoFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Short videos through the DP SDK stand-in, and short dramas and the drama login. */
@RunWith(RobolectricTestRunner::class)
class ShortVideoDramaTest {

    /**
     * openHome sets this flag itself, but the two tests that build DramaHomeActivity directly rely
     * on this.
     */
    @Before
    fun adsOff() = TestSupport.server.setAdOpen(false)

    /**
     * Switches ads back on, so the shared server does not stay with ads off after this class.
     */
    @After
    fun adsOn() = TestSupport.server.setAdOpen(true)

    @Test
    fun shortVideoCardGridAndDrawFeedAreShown() {
        val home = TestSupport.openHome()
        // single() fails unless exactly one comic tab fragment exists among the tab fragment's
        // children.
        val comic = tabs(home).childFragmentManager.fragments.filterIsInstance<HomeFragmentCopy>().single()
        // The card widget is added after the home data arrives, so its frame starts empty.
        TestSupport.waitUntil { comic.binding.videoFrame.childCount == 1 }
        assertEquals("短视频", comic.binding.tvVideo.text)
        // The card's child is the widget's own TextView, which shows the same title as the header.
        assertEquals("短视频", (comic.binding.videoFrame.getChildAt(0) as TextView).text)

        comic.binding.tvMore.performClick()
        // Robolectric only records the started intent, so the next line builds the activity from
        // that intent by hand.
        val gridIntent = shadowOf(home).nextStartedActivity
        assertEquals(StaggeredGridFullScreenActivity::class.java.name, gridIntent.component!!.className)
        val grid = Robolectric.buildActivity(StaggeredGridFullScreenActivity::class.java, gridIntent).setup()
        assertEquals("短视频", grid.get().mBinding.title.text)
        val gridWidget = grid.get().supportFragmentManager.findFragmentById(R.id.grid_frame)!!
        // The fragment in grid_frame must be the very object the activity keeps in mIDPWidget.
        assertSame(grid.get().mIDPWidget, gridWidget)
        assertEquals("短视频\n双列视频流", (gridWidget.requireView() as TextView).text)
        // Torn down before the same intent is reused for a second instance.
        grid.pause().stop().destroy()
        // before the SDK has started the grid stays empty, and closing it is fine
        val started = DPSdk::class.java.getDeclaredField("sStarted").apply { isAccessible = true }
        // The field is static, so a null receiver is passed.
        started.setBoolean(null, false)
        try {
            val empty = Robolectric.buildActivity(StaggeredGridFullScreenActivity::class.java, gridIntent).setup()
            assertNull(empty.get().supportFragmentManager.findFragmentById(R.id.grid_frame))
            empty.pause().stop().destroy()
        } finally {
            // Restored even when an assertion fails, so the rest of the test runs against a
            // started SDK.
            started.setBoolean(null, true)
        }

        assertEquals(View.VISIBLE, home.binding.llVideo.visibility)
        assertEquals("视频", home.binding.tvVideo.text)
        home.binding.llVideo.performClick()
        var feed: ShortVideoFragment? = null
        // The feed counts only once its first child widget is resumed, not merely added.
        TestSupport.waitUntil {
            feed = home.supportFragmentManager.fragments.filterIsInstance<ShortVideoFragment>().firstOrNull()
            feed?.childFragmentManager?.fragments?.firstOrNull()?.isResumed == true
        }
        val widget = feed!!.childFragmentManager.fragments.single()
        assertTrue(widget is IDPWidget)
        // The widget's view must sit directly inside the feed's fl_container.
        assertEquals(R.id.fl_container, (widget.requireView().parent as View).id)
        assertEquals("短视频\n沉浸式视频流", (widget.requireView() as TextView).text)
        // The visibility hint given to the feed must be passed on to the child widget.
        feed!!.setUserVisibleHint(false)
        assertFalse(widget.userVisibleHint)

        home.binding.btHome.performClick()
        // Going back to the home tab must pause the feed widget.
        TestSupport.waitUntil { !widget.isResumed }
    }

    @Test
    fun dramaTabShowsTheDramaHomeAndItsLoginSignsIn() {
        val tabs = tabs(TestSupport.openHome())
        val tabLayout = tabs.binding.homeTab
        (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!! }.single { it.text == "短剧" }.select()
        var drama: DramaFragment? = null
        TestSupport.waitUntil {
            drama = tabs.childFragmentManager.fragments.filterIsInstance<DramaFragment>().firstOrNull()
            // The DramaFragment can exist before its child widget has a view, so both are awaited.
            drama?.childFragmentManager?.fragments?.firstOrNull()?.view != null
        }
        val widget = drama!!.childFragmentManager.findFragmentById(R.id.fl_container)!!
        assertTrue(widget is IDJXWidget)

        val login = button(widget.requireView(), "登录")
        // The click goes through the router that the app gave DJXSdk.init, and the app answers by
        // showing DjxLoginDialog.
        login.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DjxLoginDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.et_login_uid).setText("u42")
        dialog.findViewById<View>(R.id.tv_login_btn_login).performClick()
        // The dialog closes only after the sign-in reply, so this must wait rather than check at
        // once.
        TestSupport.waitUntil { !dialog.isShowing }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        // The router reported success, so the widget relabelled its button.
        assertEquals("已登录", login.text)
    }

    @Test
    fun dramaHomeShowsTheWidgetOnceWhetherTheSdkStartedBeforeOrAfter() {
        // Reading the property starts the server lazily and sets comic.api.url before the activity
        // makes any request.
        TestSupport.server
        // Makes the activity below come up as if the SDK had not started yet.
        DJXSdk::class.java.getDeclaredField("sStarted").apply { isAccessible = true }.setBoolean(null, false)
        val late = Robolectric.buildActivity(DramaHomeActivity::class.java).setup().get()
        assertNull(late.supportFragmentManager.findFragmentById(R.id.fl_container))
        // The start answer is posted to the main looper, which the wait below runs. The already
        // open activity must then add the widget itself.
        App.instance.initSdk()
        TestSupport.waitUntil { late.supportFragmentManager.findFragmentById(R.id.fl_container) != null }
        val widget = late.supportFragmentManager.findFragmentById(R.id.fl_container)

        // A second start must not add a second widget: the same instance stays and the manager
        // holds exactly one fragment.
        App.instance.initSdk()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(widget, late.supportFragmentManager.findFragmentById(R.id.fl_container))
        assertEquals(1, late.supportFragmentManager.fragments.size)

        val early = Robolectric.buildActivity(DramaHomeActivity::class.java).setup().get()
        // An activity created after the start gets its widget during setup, with no wait.
        assertTrue(early.supportFragmentManager.findFragmentById(R.id.fl_container) is IDJXWidget)
    }

    @Test
    fun dramaLoginRefusesAnEmptyUidAndShowsALoginError() {
        TestSupport.server
        App.instance.initSdk()
        // The start completes only once the main looper runs.
        TestSupport.waitUntil { DJXSdk.isStartSuccess() }
        val activity = Robolectric.buildActivity(DramaHomeActivity::class.java).setup().get()
        val login = button(activity.supportFragmentManager.findFragmentById(R.id.fl_container)!!.requireView(), "登录")
        login.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DjxLoginDialog
        // An empty uid is refused at once: the toast is checked without waiting and the dialog
        // stays open.
        dialog.findViewById<View>(R.id.tv_login_btn_login).performClick()
        assertEquals("用户uid为空", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // Spaces pass the dialog's empty check. The refusal, code 1002, comes back later, and the
        // dialog still closes.
        dialog.findViewById<EditText>(R.id.et_login_uid).setText("  ")
        dialog.findViewById<View>(R.id.tv_login_btn_login).performClick()
        TestSupport.waitUntil { !dialog.isShowing }
        assertEquals("登录失败：1002, ouid is empty", ShadowToast.getTextOfLatestToast())
        // The failed sign-in leaves the button at "登录".
        assertEquals("登录", login.text)
    }

    private fun tabs(home: HomeActivity): HomeTabFragment {
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
        // Waits for the tab fragment's view and at least one child page, since the tabs fill in
        // after the menu data.
        TestSupport.waitUntil { tabs.view != null && tabs.childFragmentManager.fragments.isNotEmpty() }
        return tabs
    }

    private fun button(view: View, text: String): Button {
        // The view itself matches only when it is a Button with exactly this text.
        if (view is Button && view.text == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) {
            // A NoSuchElementException here only means the subtree has no match, so the search
            // moves to the next child. The first match in depth-first order is returned.
            try { return button(view.getChildAt(i), text) } catch (e: NoSuchElementException) {}
        }
        // Reached for a leaf that does not match, or a group in which no child matched, with the
        // text as the message.
        throw NoSuchElementException(text)
    }
}

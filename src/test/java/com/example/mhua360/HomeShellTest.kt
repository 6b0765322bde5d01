/*
 * Tests the home shell: the bottom bar, the top tabs, how both follow the config menus, rebuilt
 * views and activities, and the teenager tip. The helpers resumed, tabs and feed are shared with
 * the other test classes in this package. Fragments are looked up by polling until a resumed one
 * of the wanted type appears, because tab switches happen asynchronously.
 */
package com.example.mhua360

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.example.mhua360.TestSupport.waitUntil
import com.example.mhua360.activity.HomeActivity
import com.example.mhua360.activity.SearchActivity
import com.example.mhua360.fragment.DramaFragment
import com.example.mhua360.fragment.HomeFragmentCopy
import com.example.mhua360.fragment.HomeTabFragment
import com.example.mhua360.fragment.MineFragment
import com.example.mhua360.fragment.ShortVideoFragment
import com.example.mhua360.fragment.VideoListFragment
import com.example.mhua360.utils.PreferencesUtils
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Waits for a resumed fragment of type [T] among [fragments]. */
internal inline fun <reified T : Fragment> resumed(crossinline fragments: () -> List<Fragment>): T {
    // The lambda is called on every poll, so fragments added later are still found. The first
    // resumed fragment of type T is returned.
    var found: T? = null
    waitUntil { found = fragments().firstOrNull { it is T && it.isResumed } as T?; found != null }
    return found!!
}

/**
 * The home tab fragment sits directly in the activity's fragment manager.
 */
internal fun HomeActivity.tabs() = resumed<HomeTabFragment> { supportFragmentManager.fragments }

/** The comic feed once its home data has arrived. */
internal fun HomeActivity.feed(): HomeFragmentCopy =
    resumed<HomeFragmentCopy> { tabs().childFragmentManager.fragments }.also { f ->
        waitUntil { f.handpickAdapter.list.isNotEmpty() }
    }

/** The home shell, its bottom bar and its top tabs. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {

    /**
     * Gives the tab titles in order, from 0 to tabCount minus 1.
     */
    private fun titles(t: TabLayout) = (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() }

    /**
     * Gives the resource id the image's drawable was created from, so icons are compared by
     * resource.
     */
    private fun icon(v: ImageView) = shadowOf(v.drawable).createdFromResId

    /** The selected tab shows 24sp bold, tabs selected before it 16sp regular. */
    private fun assertBold(t: TabLayout, selected: Int) {
        // Only tabs 0 through the selected one are checked. Tabs after it are not asserted.
        for (i in 0..selected) {
            val v = t.getTabAt(i)!!.customView as TextView
            val sp = if (i == selected) 24f else 16f
            // textSize is in pixels, so the expected sp size is converted with the tab's display
            // metrics.
            val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, t.resources.displayMetrics)
            assertEquals(listOf(size, i == selected), listOf(v.textSize, v.typeface == Typeface.DEFAULT_BOLD))
        }
    }

    @Test
    fun bottomBarAndTopTabsFollowTheConfig() {
        val home = TestSupport.openHome()
        val b = home.binding
        val tabs = home.tabs()
        val t = tabs.binding.homeTab
        // With head_video shown, the top tabs are comics, the video list and drama, and the first
        // is selected.
        assertEquals(listOf("漫画", "二次元", "短剧"), titles(t))
        assertBold(t, 0)
        t.getTabAt(1)!!.select()
        resumed<VideoListFragment> { tabs.childFragmentManager.fragments }
        assertBold(t, 1)
        t.getTabAt(2)!!.select()
        resumed<DramaFragment> { tabs.childFragmentManager.fragments }
        assertBold(t, 2)

        tabs.binding.ivSearch.performClick()
        assertEquals(SearchActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        // foot_video is shown and the short-video SDK started: home, video, mine
        assertEquals(View.VISIBLE, b.llVideo.visibility)
        assertEquals("视频", b.tvVideo.text)
        b.llMine.performClick()
        resumed<MineFragment> { home.supportFragmentManager.fragments }
        // With the video entry in the bottom bar, the pages are home 0, video 1 and mine 2.
        assertEquals(2, b.vpView.currentItem)
        assertEquals(listOf(R.drawable.ic_home, R.drawable.ic_mine_select), listOf(icon(b.ivHome), icon(b.ivMine)))

        b.llVideo.performClick()
        resumed<ShortVideoFragment> { home.supportFragmentManager.fragments }
        assertEquals(1, b.vpView.currentItem)
        // On the video page, the bottom bar is hidden and the back-home button takes its place.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.llBottom.visibility, b.btHome.visibility))
        @Suppress("DEPRECATION")
        home.onBackPressed()
        waitUntil { b.vpView.currentItem == 0 }
        assertFalse(home.isFinishing)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.llBottom.visibility, b.btHome.visibility))
        assertEquals(listOf(R.drawable.ic_home_select, R.drawable.ic_mine), listOf(icon(b.ivHome), icon(b.ivMine)))

        b.llVideo.performClick()
        waitUntil { b.vpView.currentItem == 1 }
        // The back-home button does the same as back.
        b.btHome.performClick()
        waitUntil { b.vpView.currentItem == 0 }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.llBottom.visibility, b.btHome.visibility))
    }

    @Test
    fun withoutTheVideoMenusOnlyComicsAndDramaShow() {
        val server = TestSupport.server
        server.setMenuHidden("head_video", true)
        server.setMenuHidden("foot_video", true)
        try {
            val home = TestSupport.openHome()
            val b = home.binding
            val tabs = home.tabs()
            // Without head_video, the top tabs drop the video list. Without foot_video, the bottom
            // bar drops its video entry.
            assertEquals(listOf("漫画", "短剧"), titles(tabs.binding.homeTab))
            assertEquals(View.GONE, b.llVideo.visibility)
            b.llMine.performClick()
            resumed<MineFragment> { home.supportFragmentManager.fragments }
            assertEquals(listOf(R.drawable.ic_home, R.drawable.ic_mine_select), listOf(icon(b.ivHome), icon(b.ivMine)))
            b.llHome.performClick()

            // only the drama entry is added to recent reading, and it opens the drama tab
            val feed = home.feed()
            // Only the drama entry is added, and it opens index 1, where drama now sits.
            assertEquals(listOf("热门短剧"), feed.recentAdapter.list.filter { it.custom }.map { it.name })
            feed.binding.rvRecent.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            resumed<DramaFragment> { tabs.childFragmentManager.fragments }
            assertEquals(1, tabs.binding.homeViewPager.currentItem)
        } finally {
            server.setMenuHidden("head_video", false)
            server.setMenuHidden("foot_video", false)
        }
    }

    @Test
    fun videoTitleKeepsToItsPageWhateverTheMenuOrder() {
        // The titles stay in page order even when head_video comes last in the config. The finally
        // block restores the order for later tests.
        TestSupport.server.setMenuLast("head_video")
        try {
            assertEquals(listOf("漫画", "二次元", "短剧"), titles(TestSupport.openHome().tabs().binding.homeTab))
        } finally {
            TestSupport.server.setMenuLast(null)
        }
    }

    @Test
    fun homePagesSurviveARecreatedViewOrActivity() {
        val home = TestSupport.openHome()
        fun recreateView(fm: FragmentManager, f: Fragment) {
            // Detaching and attaching destroys and rebuilds the fragment's view while the fragment
            // instance is kept.
            fm.beginTransaction().detach(f).commitNow()
            fm.beginTransaction().attach(f).commitNow()
        }
        val tabs = home.tabs()
        recreateView(tabs.childFragmentManager, home.feed())
        recreateView(home.supportFragmentManager, tabs)
        home.binding.llMine.performClick()
        recreateView(home.supportFragmentManager, resumed<MineFragment> { home.supportFragmentManager.fragments })
        assertEquals(listOf("漫画", "二次元", "短剧"), titles(tabs.binding.homeTab))

        // A second activity from the same intent is created, then recreated. Its feed must fill
        // again.
        val again = Robolectric.buildActivity(HomeActivity::class.java, home.intent).setup()
        again.get().feed()
        again.recreate()
        assertTrue(again.get().feed().handpickAdapter.list.isNotEmpty())
        // Taking the extra activity down ends its lifecycle before the next test.
        again.pause().stop().destroy()
    }

    @Test
    fun teenagerTipShowsUntilAButtonIsTapped() {
        TestSupport.openHome()
        // The tip shows on the first home screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The tip shows again on the next launch, because no button was tapped.
        val again = TestSupport.follow(TestSupport.launch(), HomeActivity::class.java)
        val tip = ShadowDialog.getLatestDialog()
        assertTrue(tip.isShowing)
        tip.findViewById<View>(R.id.tv_i_know)!!.performClick()
        assertFalse(tip.isShowing)
        assertTrue(PreferencesUtils.getBoolean(again, Constant.SP_TEENAGER_MODEL_TIP))
        val shown = ShadowDialog.getShownDialogs().size
        TestSupport.follow(TestSupport.launch(), HomeActivity::class.java)
        // On a later launch, no new dialog is shown.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }
}

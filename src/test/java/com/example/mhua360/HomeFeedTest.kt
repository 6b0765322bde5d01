/*
 * Tests the comic home feed against the fake server's seed data. It covers the class, boutique,
 * handpick and recent lists, the video card, paging, and the title set by the recommend switch.
 * Paging runs through TestSupport.pull on the swipe layout. Each pull waits for its condition,
 * such as the number of handpick ids.
 */
package com.example.mhua360

import android.view.View
import com.example.mhua360.TestSupport.waitUntil
import com.example.mhua360.activity.StaggeredGridFullScreenActivity
import com.example.mhua360.fragment.HomeFragmentCopy
import com.example.mhua360.fragment.MineFragment
import com.example.mhua360.fragment.VideoListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The comic home feed. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    /**
     * Lists the handpick ids in display order.
     */
    private fun ids(feed: HomeFragmentCopy) = feed.handpickAdapter.list.map { it.id }

    /**
     * Turns a range into string ids; for example, 1001..1003 becomes "1001", "1002", "1003".
     */
    private fun seedIds(range: IntRange) = range.map { it.toString() }

    @Test
    fun feedFillsFromTheServer() {
        val home = TestSupport.openHome()
        val feed = home.feed()
        val b = feed.binding
        assertEquals(listOf("rexue", "lianai", "xuanyi", "gaoxiao"), feed.classAdapter.list.map { it.dictValue })
        // The boutique row holds six comics and the first handpick page holds ten.
        assertEquals(seedIds(1001..1006), feed.fineAdapter.list.map { it.id })
        assertEquals(seedIds(1001..1010), ids(feed))
        assertEquals("为你推荐", b.tvRecommend.text)
        // The first two recent entries link to other home tabs, and the first one is checked
        // below.
        assertEquals(listOf("动漫解说", "热门短剧"), feed.recentAdapter.list.take(2).map { it.name })
        assertEquals(View.VISIBLE, b.rvRecent.visibility)

        // home_page_module_video is configured and the SDK started: the card shows under its name
        assertEquals(listOf(View.VISIBLE, 1), listOf(b.llVideo.visibility, b.videoFrame.childCount))
        assertEquals("短视频", b.tvVideo.text)
        b.tvMore.performClick()
        // "More" opens the full-screen grid and passes the card's name along.
        val grid = shadowOf(home).nextStartedActivity
        assertEquals(StaggeredGridFullScreenActivity::class.java.name, grid.component!!.className)
        assertEquals("短视频", grid.getStringExtra(Constant.VIDEO_NAME))

        val tabs = home.tabs()
        // The first recent entry switches the home tabs to page 1, the video list.
        b.rvRecent.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        resumed<VideoListFragment> { tabs.childFragmentManager.fragments }
        assertEquals(1, tabs.binding.homeViewPager.currentItem)
    }

    @Test
    fun loadMoreAppendsPagesAndRefreshStartsOver() {
        val feed = TestSupport.openHome().feed()
        // Each load-more adds one page of ten, until the server's 25 seeds run out: 10, then 20,
        // then 25.
        TestSupport.pull(feed.binding.srLayout) { ids(feed).size == 20 }
        TestSupport.pull(feed.binding.srLayout) { ids(feed).size == 25 }
        assertEquals(seedIds(1001..1025), ids(feed))

        // A page error is toasted and leaves the 25 loaded items as they were. The finally block
        // clears the error for later tests.
        TestSupport.server.setPageError("服务器繁忙")
        try {
            TestSupport.pull(feed.binding.srLayout) { TestSupport.latestToast() == "服务器繁忙" }
            assertEquals(25, ids(feed).size)
        } finally {
            TestSupport.server.setPageError(null)
        }

        // A refresh starts over at one page, and the next load-more gives ids 1001..1020 again.
        TestSupport.pull(feed.binding.srLayout, refresh = true) { ids(feed).size == 10 }
        TestSupport.pull(feed.binding.srLayout) { ids(feed).size == 20 }
        assertEquals(seedIds(1001..1020), ids(feed))
    }

    @Test
    fun boutiqueSectionComesBackWithItsComics() {
        // Without boutique data, the row is hidden. The flag is reset before the refresh so that
        // the refresh brings the row back.
        TestSupport.server.setNoBoutique(true)
        val feed = try {
            TestSupport.openHome().feed().also { assertEquals(View.GONE, it.binding.rvFine.visibility) }
        } finally {
            TestSupport.server.setNoBoutique(false)
        }
        TestSupport.pull(feed.binding.srLayout, refresh = true) { feed.fineAdapter.list.isNotEmpty() }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(feed.binding.tvFine.visibility, feed.binding.rvFine.visibility))
    }

    @Test
    fun recommendSwitchOnMinePageRetitlesTheFeed() {
        val home = TestSupport.openHome()
        val feed = home.feed()
        home.binding.llMine.performClick()
        val mine = resumed<MineFragment> { home.supportFragmentManager.fragments }
        // Switching recommend off on the mine page retitles the feed once home is showing again.
        mine.binding.switchRecommend.performClick()
        home.binding.llHome.performClick()
        // The test waits for both conditions, because the title is checked only after the feed has
        // resumed.
        waitUntil { feed.isResumed && feed.binding.tvRecommend.text == "热门漫画" }
    }
}

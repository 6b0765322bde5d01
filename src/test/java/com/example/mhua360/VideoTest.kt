/*
 * Robolectric tests for the "二次元" video list and VideoPlayerActivity against the comic API server:
 * list paging, player pages, the preload cache, likes and the watch-time report. Three ways of
 * waiting are used on purpose. TestSupport.waitUntil moves the fake clock on, so a playing video
 * advances and can end. arrived runs only the due main-looper work, with the clock still. poll
 * only sleeps the test thread while the preloader works elsewhere. The player tests build
 * VideoPlayerActivity straight from an intent with an "id" extra.
 */
package com.example.mhua360

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.mhua360.activity.HomeActivity
import com.example.mhua360.activity.VideoPlayerActivity
import com.example.mhua360.adapter.Tiktok2Adapter
import com.example.mhua360.databinding.ItemVideoListBinding
import com.example.mhua360.fragment.HomeTabFragment
import com.example.mhua360.fragment.VideoListFragment
import com.example.mhua360.utils.cache.PreloadManager
import com.example.mhua360.weight.VerticalViewPager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.io.File
import java.net.URI
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.android.controller.ActivityController
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/** The "二次元" video list and the vertical video player. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    /**
     * Reading it starts the shared server on first use.
     */
    private val server = TestSupport.server

    @Before
    fun adsOff() = server.setAdOpen(false)

    @After
    fun adsOn() = server.setAdOpen(true)

    @Test
    fun videoTabListsVideosTwoToARowAndATapOpensThePlayer() {
        val (home, list) = openVideoTab()
        val rv = list.requireView().findViewById<RecyclerView>(R.id.videoRv)
        // Ten items is the first page. A bound holder at position 2 shows that layout has run, not
        // just that the data arrived.
        TestSupport.waitUntil { rv.adapter!!.itemCount == 10 && rv.findViewHolderForAdapterPosition(2) != null }
        assertEquals(2, (rv.layoutManager as StaggeredGridLayoutManager).spanCount)
        val first = ItemVideoListBinding.bind(rv.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("星河守夜人 第一集预告", first.titleTv.text)
        assertEquals("林川", first.userNameTv.text)
        assertEquals("1.5w", first.likeNumTv.text)
        // The like counts come from the server already shown in two forms: one abbreviated with
        // "w", one in plain digits.
        assertEquals("4210", ItemVideoListBinding.bind(rv.findViewHolderForAdapterPosition(2)!!.itemView).likeNumTv.text)
        TestSupport.waitUntil {
            // A drawable made from a resource has its resource id recorded. -1 means the loaded
            // cover and avatar images have replaced the placeholders.
            listOf(first.videoCoverIv, first.userIconIv).all { shadowOf(it.drawable).createdFromResId == -1 }
        }

        first.rootLayout.performClick()
        // The tap only records an intent; no player activity is created in this test.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        // The player is given the tapped item's id as a string extra.
        assertEquals("2001", started.getStringExtra("id"))
    }

    @Test
    fun fullPageAdvancesShortPageEndsAndRefreshStartsOver() {
        val list = openVideoTab().second
        val rv = list.requireView().findViewById<RecyclerView>(R.id.videoRv)
        val refresh = list.requireView().findViewById<SmartRefreshLayout>(R.id.sr_layout)
        // Each step waits for the count and for the spinner to settle, since a load is refused
        // while another is still running.
        val settledAt = { n: Int -> TestSupport.waitUntil { rv.adapter!!.itemCount == n && refresh.state == RefreshState.None } }
        settledAt(10)
        // A full page of ten lets a further load go ahead.
        assertTrue(refresh.autoLoadMore())
        settledAt(13)
        // The second page held only three items, so the list counts as ended and load-more is
        // refused.
        assertFalse(refresh.autoLoadMore())
        // Refresh goes back to the first page and clears the end state, so loading more works
        // again.
        assertTrue(refresh.autoRefresh())
        settledAt(10)
        assertTrue(refresh.autoLoadMore())
        settledAt(13)
    }

    @Test
    fun playerPlaysTheVideoThenTheNextOneAndLikesIt() {
        val controller = openPlayer("2001")
        val preload = PreloadManager.getInstance(controller.get())
        val pager = controller.get().findViewById<VerticalViewPager>(R.id.vvp)
        // Uses arrived so the clock stays still and the first video cannot play to its end before
        // the pages are checked.
        arrived { pager.adapter!!.count == 2 }
        val first = page(pager, 0)
        assertEquals("@林川", first.mUserNameTv.text)
        assertEquals("星河守夜人 第一集预告", first.mContentTv.text)
        // The unliked drawable id is spelled ic_lick_normal, as the resource is named.
        assertEquals(R.drawable.ic_lick_normal, shadowOf(first.likeIv.drawable).createdFromResId)
        val video = first.mPlayerContainer.getChildAt(0) as VideoView
        // The URL is the server file, or a file: URL when an earlier preload already cached it.
        assertTrue(url(video).endsWith("/files/video/2001.mp4") || url(video).startsWith("file:"))

        // The next page's video is preloaded; when the first one ends the pager moves on and plays it from the cache.
        val nextUrl = server.baseUrl() + "files/video/2002.mp4"
        // Polled with the clock stopped, so the preload finishes before the first video may end.
        poll { preload.getPlayUrl(nextUrl).startsWith("file:") }
        // Now the clock runs, the first video plays to its end and the pager moves to page 1.
        TestSupport.waitUntil { pager.currentItem == 1 }
        val second = page(pager, 1)
        // The same VideoView is moved into the second page's container rather than a new one being
        // made.
        assertSame(video, second.mPlayerContainer.getChildAt(0))
        assertEquals(preload.getPlayUrl(nextUrl), url(video))

        TestSupport.waitUntil { video.currentPlayState == VideoView.STATE_PLAYING }
        controller.pause()
        // Pausing the activity pauses the player at once, with no wait.
        assertEquals(VideoView.STATE_PAUSED, video.currentPlayState)
        // One more is fetched ahead, and preloaded once the pager has settled.
        arrived { pager.adapter!!.count == 3 }
        TestSupport.waitUntil { preload.getPlayUrl(server.baseUrl() + "files/video/2003.mp4").startsWith("file:") }
        // The like is sent to the server, and the drawable changes only when the reply arrives.
        second.likeIv.performClick()
        arrived { shadowOf(second.likeIv.drawable).createdFromResId == R.drawable.ic_like_clicked }
        controller.resume()
        // Resuming the activity resumes playback at once.
        assertEquals(VideoView.STATE_PLAYING, video.currentPlayState)
        controller.get().onBackPressed()
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()
        // Destroying the activity releases the player back to idle.
        assertEquals(VideoView.STATE_IDLE, video.currentPlayState)
    }

    @Test
    fun likeTogglesThroughTheServer() {
        // Video 2004 is used so that the like toggled here belongs to this test alone.
        var controller = openPlayer("2004")
        var pager = controller.get().findViewById<VerticalViewPager>(R.id.vvp)
        arrived { pager.adapter!!.count == 2 }
        val like = page(pager, 0).likeIv
        assertEquals(R.drawable.ic_lick_normal, shadowOf(like.drawable).createdFromResId)
        like.performClick()
        arrived { shadowOf(like.drawable).createdFromResId == R.drawable.ic_like_clicked }
        controller.pause().stop().destroy()

        controller = openPlayer("2004")
        pager = controller.get().findViewById(R.id.vvp)
        arrived { pager.adapter!!.count == 2 }
        val again = page(pager, 0).likeIv
        // A fresh player shows the like from the server, so the state outlived the first activity.
        assertEquals(R.drawable.ic_like_clicked, shadowOf(again.drawable).createdFromResId)
        again.performClick()
        // A second tap takes the like back off through the server.
        arrived { shadowOf(again.drawable).createdFromResId == R.drawable.ic_lick_normal }
        controller.pause().stop().destroy()
    }

    @Test
    fun watchTimeIsReportedForTheVideoLeftMidPlay() {
        val controller = openPlayer("2010")
        val pager = controller.get().findViewById<VerticalViewPager>(R.id.vvp)
        arrived { pager.adapter!!.count == 2 }
        val video = page(pager, 0).mPlayerContainer.getChildAt(0) as VideoView
        // The clock has to move so that playback gets past zero.
        TestSupport.waitUntil { video.currentPosition > 0 }
        // Nothing is reported while the video is still on screen.
        assertNull(server.watchTime("2010"))

        // Leaving the page mid-play triggers the report.
        pager.setCurrentItem(1, false)
        poll { server.watchTime("2010") != null }
        // The wait stopped at the first pass with a position above zero, so the reported time is
        // small but positive.
        assertTrue(server.watchTime("2010")!! in 1..1000)
        controller.pause().stop().destroy()
    }

    @Test
    fun preloadWaitsWhileThePagerIsDraggedAndPlaysFromTheCacheOnceFetched() {
        val controller = openPlayer("2007")
        val pager = controller.get().findViewById<VerticalViewPager>(R.id.vvp)
        arrived { pager.adapter!!.count == 2 }
        val preload = PreloadManager.getInstance(controller.get())
        // The nanoTime query makes the URL new, so no earlier cache entry can match it. The server
        // still serves the clip for it.
        val url = server.baseUrl() + "files/video/2013.mp4?n=" + System.nanoTime()
        // An uncached URL is handed back unchanged.
        assertEquals(url, preload.getPlayUrl(url))

        // While the pager is being dragged, a new preload task must wait.
        assertTrue(pager.beginFakeDrag())
        preload.addPreloadTask(url, 2)
        Thread.sleep(500)
        // Half a second later the drag still holds the task back, so the URL is still uncached.
        assertEquals(url, preload.getPlayUrl(url))

        pager.endFakeDrag()
        // After the drag ends the task runs and the URL becomes a cached file URL.
        poll { preload.getPlayUrl(url) != url }
        val clip = javaClass.getResourceAsStream("/comicapi/clip.mp4")!!.use { it.readBytes() }
        // The cached file must hold exactly the bytes of the clip resource.
        assertArrayEquals(clip, File(URI(preload.getPlayUrl(url))).readBytes())
        controller.pause().stop().destroy()
    }

    /** Launcher, agree, HomeActivity, then the "二次元" top tab that the server's menus add. */
    private fun openVideoTab(): Pair<HomeActivity, VideoListFragment> {
        val home = TestSupport.openHome()
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
        // The tabs are added from the server's menus, so the view comes first and the tab list may
        // still be filling.
        TestSupport.waitUntil { tabs.view != null }
        val tabLayout = tabs.binding.homeTab
        (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!! }.single { it.text == "二次元" }.select()
        var list: VideoListFragment? = null
        TestSupport.waitUntil {
            // A list fragment can be attached before its view exists, so only one with a view
            // counts.
            list = tabs.childFragmentManager.fragments.filterIsInstance<VideoListFragment>().firstOrNull { it.view != null }
            list != null
        }
        return home to list!!
    }

    /** The player as VideoListAdapter starts it. */
    private fun openPlayer(id: String): ActivityController<VideoPlayerActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java).putExtra("id", id)
        // setup() takes the activity through create, start and resume, so the first page request
        // is already sent.
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
    }

    /**
     * Each pager child is tagged with its ViewHolder, and the page is matched by its mPosition
     * rather than its child index.
     */
    private fun page(pager: VerticalViewPager, position: Int) = (0 until pager.childCount)
        .map { pager.getChildAt(it).tag as Tiktok2Adapter.ViewHolder }.single { it.mPosition == position }

    /**
     * Reads BaseVideoView's private mUrl field by reflection, the URL the player was given.
     */
    private fun url(video: VideoView) =
        BaseVideoView::class.java.getDeclaredField("mUrl").apply { isAccessible = true }.get(video) as String

    /** Waits for server replies with the clock standing still, so that the playing video does not run on meanwhile. */
    private fun arrived(done: () -> Boolean) = poll { shadowOf(Looper.getMainLooper()).idle(); done() }

    /** Waits for work off the main thread (the preloader), the clock standing still. */
    private fun poll(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        // Never runs the looper, so main-thread work and the clock stand still; this fails after
        // ten seconds.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}

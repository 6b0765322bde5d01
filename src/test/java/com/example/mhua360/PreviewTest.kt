/*
 * Reaches PreviewActivity from the reader's menu after coming in from the home feed. It checks the
 * comic's author, update tip, brief, covers and banner, then the chapter list and its order
 * toggle, and the jump into a chapter. It also covers the restored pages after recreation and the
 * start button with ads off. Each test ends with Reading.closeAll, which destroys the activities
 * Reading.open started and turns the ad switch back on.
 */
package com.example.mhua360

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.example.mhua360.activity.DetailActivity
import com.example.mhua360.activity.PreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The comic preview, opened from the reader's menu. A phone-sized screen: the host's default 470dp leaves the pager no height under the banner. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class PreviewTest {
    @After
    fun tearDown() = Reading.closeAll()

    /**
     * Opens home with the given ad switch, taps the reader's menu and waits until the preview
     * shows the title, so the comic's reply is in before any assertion.
     */
    private fun preview(adOpen: Boolean): PreviewActivity {
        val reader = Reading.readerFromHome(TestSupport.openHome(adOpen))
        reader.binding.tvMenu.performClick()
        return Reading.open(reader, PreviewActivity::class.java).also { p ->
            TestSupport.waitUntil { p.binding.tvTitle.text == "星河守夜人" }
        }
    }

    /** The served cover (90x120), not the 48x48 placeholder. */
    private fun cover(iv: ImageView) = (iv.drawable as? BitmapDrawable)?.bitmap?.let { it.width * 4 == it.height * 3 } == true

    /**
     * Chapter names in the order the menu adapter holds them. It throws if the menu fragment or
     * its adapter is not set up yet.
     */
    private fun chapters(p: PreviewActivity) = p.previewMenuFragment!!.adapter!!.list.map { it.name }

    @Test
    fun previewShowsComicAndOpensAChapter() {
        val p = preview(true)
        assertEquals("作者：林川", p.binding.tvAuthor.text.toString())
        assertEquals("已更新至6话", p.binding.tvNewTip.text.toString())
        assertEquals("少年守夜人在星河尽头守着最后一座灯塔，直到一艘无人的船靠了岸。", p.previewBriefFragment!!.binding.tvBrief.text.toString())
        TestSupport.waitUntil { cover(p.binding.ivCoverSmall) && cover(p.binding.ivCover) }
        // With ads on, the preview's banner container ends up holding exactly one view.
        TestSupport.waitUntil { p.binding.llAd.childCount == 1 }

        p.binding.tvMenu.performClick()
        val menu = p.previewMenuFragment!!
        TestSupport.waitUntil { menu.view != null && menu.binding.rvMenu.childCount > 0 }
        val order = listOf("第1话 灯塔", "第2话 无人船", "第3话 旧航图", "第4话 雾港", "第5话 潮汐契约", "第6话 回声")
        assertEquals(order, chapters(p))
        menu.binding.tvOrder.performClick()
        assertEquals("倒序", menu.binding.tvOrder.text.toString())
        assertEquals(order.reversed(), chapters(p))
        menu.binding.tvOrder.performClick()
        assertEquals("正序", menu.binding.tvOrder.text.toString())
        assertEquals(order, chapters(p))
        // A third click sets the list to reverse order again. Of six chapters, position 1 is then
        // 第5话, which the reader's title check confirms.
        menu.binding.tvOrder.performClick()

        TestSupport.waitUntil { menu.binding.rvMenu.findViewHolderForAdapterPosition(1) != null }
        menu.binding.rvMenu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Picking a chapter finishes the preview, and the reader it started is then opened at that
        // chapter.
        assertTrue(p.isFinishing)
        val reader = Reading.open(p, DetailActivity::class.java)
        TestSupport.waitUntil { reader.adapter.list.isNotEmpty() }
        assertEquals("星河守夜人|第5话 潮汐契约", reader.binding.tvTitle.text.toString())
    }

    @Test
    fun recreatedPreviewFillsItsRestoredPages() {
        // A controller built from the preview's intent and then recreated checks that the restored
        // brief fragment gets its text and reaches the resumed state.
        val again = Robolectric.buildActivity(PreviewActivity::class.java, preview(false).intent).setup()
        again.recreate()
        val p = again.get()
        TestSupport.waitUntil { p.binding.tvTitle.text == "星河守夜人" }
        assertEquals("少年守夜人在星河尽头守着最后一座灯塔，直到一艘无人的船靠了岸。", p.previewBriefFragment!!.binding.tvBrief.text.toString())
        assertTrue(p.previewBriefFragment!!.isResumed)
        // Reading.open did not start this controller, so closeAll would not destroy it; the test
        // tears it down itself.
        again.pause().stop().destroy()
    }

    @Test
    fun startReadsFromTheBeginningAndNoBannerWithAdsOff() {
        val p = preview(false)
        p.binding.tvStart.performClick()
        val reader = Reading.open(p, DetailActivity::class.java)
        TestSupport.waitUntil { reader.adapter.list.isNotEmpty() }
        // Start opens chapter 1, whose reply holds four pages.
        assertEquals(1, reader.chapter)
        assertEquals(4, reader.adapter.list.size)
        // With the ad switch off, no banner view is added to llAd.
        assertEquals(0, p.binding.llAd.childCount)
    }
}

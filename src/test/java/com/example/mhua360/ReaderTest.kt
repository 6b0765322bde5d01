package com.example.mhua360

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.mhua360.activity.DetailActivity
import com.example.mhua360.activity.HomeActivity
import com.example.mhua360.activity.PreviewActivity
import com.example.mhua360.ad.RewardActivity
import com.example.mhua360.adapter.CartoonDetailAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The way into the reader for the preview, reader, reward gate and ad task tests: the app's start, then the intents its screens build. */
internal object Reading {
    /**
     * Every controller open() builds, so closeAll can destroy them all after each test.
     */
    private val opened = ArrayList<ActivityController<*>>()

    /** Taps the first boutique comic (1001) of the home feed and opens the reader it starts. */
    fun readerFromHome(home: HomeActivity): DetailActivity {
        val fine = home.findViewById<RecyclerView>(R.id.rv_fine)
        // Rows exist only after the feed reply arrives, so wait before tapping row 0.
        TestSupport.waitUntil { fine.childCount > 0 }
        fine.getChildAt(0).performClick()
        return open(home, DetailActivity::class.java)
    }

    /** The reader at a chapter, with the intent the preview's chapter list builds, once its pages are in. */
    fun reader(from: Activity, id: String, chapter: Int, title: String): DetailActivity {
        from.startActivity(Intent(from, DetailActivity::class.java)
            .putExtra(DetailActivity.CARTOON_ID, id).putExtra(DetailActivity.CARTOON_CHAPTER, chapter).putExtra(DetailActivity.CARTOON_TITLE, title))
        // Callers get a reader whose chapter is already loaded.
        return open(from, DetailActivity::class.java).also { r -> TestSupport.waitUntil { r.adapter.list.isNotEmpty() } }
    }

    /** Starts what [from] started next as the system would; [closeAll] destroys it (the reader leaves EventBus). */
    fun <T : Activity> open(from: Activity, cls: Class<T>): T {
        var next: Intent? = null
        // Polls because the start can follow an async reply; nextStartedActivity removes the
        // intent it returns, so it is kept on first sight.
        TestSupport.waitUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        // Fails when the screen started something other than the expected activity.
        assertEquals(cls.name, next!!.component!!.className)
        return Robolectric.buildActivity(cls, next).also { opened.add(it) }.setup().get()
    }

    /** Waits for the reader's next chapter reply after [action]. */
    fun turn(reader: DetailActivity, action: () -> Unit) {
        // Compared by identity, so any new reply counts even if it equals the previous one.
        val before = reader.vm.cartoonDetailResult.value
        action()
        TestSupport.waitUntil { reader.vm.cartoonDetailResult.value !== before }
        TestSupport.waitUntil { true } // one more turn of the looper for the ad loads it starts
    }

    /**
     * Indices of the pages that carry a feed ad.
     */
    fun adPages(reader: DetailActivity) = reader.adapter.list.indices.filter { reader.adapter.list[it].ad != null }

    /** Destroys what [open] started and turns the server's ad switch back on. */
    fun closeAll() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
        // Tests that open home with ads off rely on this to restore the default.
        TestSupport.server.setAdOpen(true)
    }
}

/** The reader. */
@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    @After
    fun tearDown() = Reading.closeAll()

    @Test
    fun readerFromHomeTurnsChaptersAndIsRecentReading() {
        val home = TestSupport.openHome(true)
        val reader = Reading.readerFromHome(home)
        // Chapter 1 has 4 pages.
        TestSupport.waitUntil { reader.adapter.list.size == 4 }
        assertEquals("星河守夜人|第1话 灯塔", reader.binding.tvTitle.text.toString())
        // Chapter 1 has no previous chapter, so the back button is hidden.
        assertEquals(View.INVISIBLE, reader.binding.tvLast.visibility)

        Reading.turn(reader) { reader.binding.tvNew.performClick() }
        assertEquals("星河守夜人|第2话 无人船", reader.binding.tvTitle.text.toString())
        // Chapter 2 has 5 pages; a previous chapter now exists.
        assertEquals(5, reader.adapter.list.size)
        assertEquals(View.VISIBLE, reader.binding.tvLast.visibility)
        Reading.turn(reader) { reader.binding.tvLast.performClick() }
        assertEquals(1, reader.chapter)
        assertEquals(View.INVISIBLE, reader.binding.tvLast.visibility)

        reader.binding.tvMenu.performClick()
        // The menu opens the preview for the same comic, 1001.
        assertEquals("1001", Reading.open(reader, PreviewActivity::class.java).intent.getStringExtra(PreviewActivity.CARTOON_ID))

        // A fresh home lists the comic as recent reading at 第1话, the chapter last shown.
        val again = TestSupport.openHome(true)
        val recent = again.findViewById<RecyclerView>(R.id.rv_recent)
        TestSupport.waitUntil {
            (0 until recent.childCount).map { recent.getChildAt(it) }.any {
                it.findViewById<TextView>(R.id.tv_title).text == "星河守夜人" && it.findViewById<TextView>(R.id.tv_progress).text == "第1话"
            }
        }
    }

    @Test
    fun adsFromChapterFourGateAndEnd() {
        // Chapter 3 is below the ad threshold: no banner, no feed ads.
        val reader = Reading.reader(TestSupport.openHome(true), "1001", 3, "星河守夜人")
        assertEquals(View.GONE, reader.binding.llAd.visibility)
        assertTrue(Reading.adPages(reader).isEmpty())

        // 12 pages: a banner and a feed ad after pages 5 and 10
        Reading.turn(reader) { reader.binding.tvNew.performClick() }
        assertEquals(View.VISIBLE, reader.binding.llAd.visibility)
        assertEquals(1, reader.binding.llAd.childCount)
        assertEquals(View.VISIBLE, reader.binding.tvCloseAd.visibility)
        // Zero-based: index 4 is page 5 and index 9 is page 10.
        assertEquals(listOf(4, 9), Reading.adPages(reader))
        // Chapter 4 opens no reward gate.
        assertNull(shadowOf(reader).nextStartedActivity)

        // chapter 5 asks for the reward gate
        Reading.turn(reader) { reader.binding.tvNew.performClick() }
        // Chapter 5 starts the reward gate, and its pages carry one feed ad, at index 4.
        assertEquals(RewardActivity::class.java.name, shadowOf(reader).nextStartedActivity.component!!.className)
        assertEquals(listOf(4), Reading.adPages(reader))

        // chapter 6 is rewardVip: no ads
        Reading.turn(reader) { reader.binding.tvNew.performClick() }
        assertEquals(View.GONE, reader.binding.llAd.visibility)
        assertEquals(View.GONE, reader.binding.tvCloseAd.visibility)
        assertTrue(Reading.adPages(reader).isEmpty())

        // chapter 7 is not out yet
        Reading.turn(reader) { reader.binding.tvNew.performClick() }
        // A refused turn keeps chapter 6 and its 5 pages, shows only the comic name and hides the
        // next button.
        assertEquals("等待更新。。。", TestSupport.latestToast())
        assertEquals("星河守夜人", reader.binding.tvTitle.text.toString())
        assertEquals(View.INVISIBLE, reader.binding.tvNew.visibility)
        assertEquals(6, reader.chapter)
        assertEquals(5, reader.adapter.list.size)
    }

    @Test
    fun fewerThanFivePagesTakeOneAdOnTheLast() {
        // Comic 1003 chapter 4 has 4 pages: under five, so the single feed ad goes on the last
        // one, index 3.
        val reader = Reading.reader(TestSupport.openHome(true), "1003", 4, "第七号档案")
        assertEquals(4, reader.adapter.list.size)
        assertEquals(listOf(3), Reading.adPages(reader))

        // there is no chapter 5: the pages and their shown ad stay
        val rv = reader.binding.rvCartoon
        fun lastRowAd() = (rv.findViewHolderForAdapterPosition(3) as? CartoonDetailAdapter.ViewHolder)?.binding?.llAd
        // The ad fills the row's llAd only once the row is bound, so scroll it into view first.
        rv.scrollToPosition(3)
        TestSupport.waitUntil { lastRowAd()?.childCount == 1 }
        // Kept to check the same view still holds its ad after the refused turn.
        val ad = lastRowAd()!!
        Reading.turn(reader) { reader.binding.tvNew.performClick() }
        // There is no chapter 5, so the reader stays at 4.
        assertEquals(4, reader.chapter)
        assertEquals(1, ad.childCount)
    }

    @Test
    fun adsOffShowNoAds() {
        // Chapter 4 has 12 pages, but with the switch off none carries an ad.
        val reader = Reading.reader(TestSupport.openHome(false), "1001", 4, "星河守夜人")
        assertEquals(12, reader.adapter.list.size)
        assertEquals(View.GONE, reader.binding.llAd.visibility)
        assertEquals(View.GONE, reader.binding.tvCloseAd.visibility)
        assertTrue(Reading.adPages(reader).isEmpty())
        Reading.turn(reader) { reader.binding.tvNew.performClick() }
        assertEquals(5, reader.chapter)
        // With ads off, chapter 5 opens no reward gate.
        assertNull(shadowOf(reader).nextStartedActivity)
        assertTrue(Reading.adPages(reader).isEmpty())
    }
}

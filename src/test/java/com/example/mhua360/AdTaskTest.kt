/*
 * Tests the ad task dialog that opens when the reader's close-ad label is tapped. The reader is
 * opened on chapter 4 of comic 1001 through the Reading helper. The server's review flag decides
 * whether the rate-the-app section appears. Both tests check that closing the dialog leaves the
 * reader on chapter 4.
 */
package com.example.mhua360

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.example.mhua360.activity.DetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The ad task dialog behind the reader's close-ad label (chapter 4, ads on). */
@RunWith(RobolectricTestRunner::class)
class AdTaskTest {
    @After
    fun tearDown() {
        // Closes the readers and puts the shared review flag back to false for the next test.
        Reading.closeAll()
        TestSupport.server.setReview(false)
    }

    private fun taskDialog(reader: DetailActivity): Dialog {
        // The dialog is only reached through the label, and it must be showing.
        reader.binding.tvCloseAd.performClick()
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    @Test
    fun rateOpensStoreRecordsReviewAndRefreshesOnClose() {
        TestSupport.server.setReview(false)
        val reader = Reading.reader(TestSupport.openHome(true), "1001", 4, "星河守夜人")
        val dialog = taskDialog(reader)
        // With review off, the rate section is visible.
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.cl_commend).visibility)

        dialog.findViewById<View>(R.id.tv_commend_btn).performClick()
        val store = shadowOf(reader).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + reader.packageName, store.dataString)
        // The rating is recorded: the stored config soon reports review as true.
        TestSupport.waitUntil { LoginBlock.getConfigInfo().review }

        Reading.turn(reader) { dialog.dismiss() }
        assertEquals(4, reader.chapter)
        // Because review is now on, a reopened dialog hides the rate section.
        assertEquals(View.GONE, taskDialog(reader).findViewById<View>(R.id.cl_commend).visibility)
    }

    @Test
    fun inReviewOnlyWatchWhichRefreshesAndCloses() {
        TestSupport.server.setReview(true)
        val reader = Reading.reader(TestSupport.openHome(true), "1001", 4, "星河守夜人")
        val dialog = taskDialog(reader)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.cl_commend).visibility)

        // With review on, only the watch button is left. Tapping it closes the dialog and keeps
        // chapter 4.
        Reading.turn(reader) { dialog.findViewById<View>(R.id.tv_task_btn).performClick() }
        assertFalse(dialog.isShowing)
        assertEquals(4, reader.chapter)
    }
}

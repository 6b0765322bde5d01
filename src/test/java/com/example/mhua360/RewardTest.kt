/*
 * Opens the reward gate that the reader starts for chapter 5 and checks its two ways out. Waiting
 * out the countdown ends with BACK_NEXT, and the reader keeps its banner. Finishing the video ends
 * with REWARD_COMPLETE, and the reader drops its banner. The gate's result is handed back by hand
 * with receiveResult, because the activities here are built by Robolectric controllers.
 */
package com.example.mhua360

import android.view.KeyEvent
import android.view.View
import com.example.mhua360.activity.DetailActivity
import com.example.mhua360.ad.RewardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reward gate that chapter 5 (watchAd) opens from the reader. */
@RunWith(RobolectricTestRunner::class)
class RewardTest {
    @After
    fun tearDown() = Reading.closeAll()

    /**
     * Waits for the reader's banner before opening the gate, so any later change to the banner
     * comes from the gate's result.
     */
    private fun gate(): Pair<DetailActivity, RewardActivity> {
        val reader = Reading.reader(TestSupport.openHome(true), "1001", 5, "星河守夜人")
        TestSupport.waitUntil { reader.binding.llAd.childCount == 1 }
        return reader to Reading.open(reader, RewardActivity::class.java)
    }

    /** Hands the gate's result to the reader, as the system does when the gate finishes. */
    private fun deliver(reader: DetailActivity, gate: RewardActivity) {
        assertTrue(gate.isFinishing)
        // The request code passed is the gate's own intent, and the code and data are what the
        // gate set before finishing.
        shadowOf(reader).receiveResult(gate.intent, shadowOf(gate).resultCode, shadowOf(gate).resultIntent)
    }

    @Test
    fun countdownShowsAdSwallowsBackAndEndsWithBackNext() {
        val (reader, gate) = gate()
        TestSupport.waitUntil { gate.binding.llAd.childCount == 1 }
        // Back pressed down and up during the countdown must neither finish the gate nor enable
        // llNext.
        gate.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        gate.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(gate.isFinishing)
        assertFalse(gate.binding.llNext.isEnabled)
        // A text between (1) and (11) shows the countdown is running.
        TestSupport.waitUntil { gate.binding.tvTime.text.toString() in (1..11).map { "($it)" } }

        // TaskTimeUtils counts on a real Timer: 12 real seconds
        TestSupport.waitUntil(16000) { gate.isFinishing }
        assertEquals("(0)", gate.binding.tvTime.text.toString())
        assertEquals(RewardActivity.BACK_NEXT, shadowOf(gate).resultCode)
        deliver(reader, gate)
        assertEquals(View.VISIBLE, reader.binding.llAd.visibility)
    }

    @Test
    fun completedVideoReturnsRewardCompleteAndReaderDropsBanner() {
        val (reader, gate) = gate()
        gate.binding.tvVideo.performClick()
        TestSupport.waitUntil { gate.isFinishing }
        assertEquals(RewardActivity.REWARD_COMPLETE, shadowOf(gate).resultCode)
        deliver(reader, gate)
        assertEquals(View.GONE, reader.binding.llAd.visibility)
        assertEquals(0, reader.binding.llAd.childCount)
        // After REWARD_COMPLETE the reader holds six pages and no banner view.
        assertEquals(6, reader.adapter.list.size)
    }
}

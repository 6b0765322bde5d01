package com.example.mhua360

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.example.mhua360.activity.HomeActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import comicapi.ComicApiServer
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Shared by the tests: the comic API stand-in server (one per test sandbox, pointed at through
 * comic.api.url before Url loads), the app's start from its launcher entry, and waits on the main looper.
 */
object TestSupport {
    /**
     * The server is lazy, so it starts on first use. Port 0 takes any free port. The property must
     * be set before Url loads, so callers touch server before starting the app.
     */
    val server: ComicApiServer by lazy {
        ComicApiServer.start(0).also { System.setProperty("comic.api.url", it.baseUrl()) }
    }

    /** Runs the main looper, the fake clock moving on, until [done] holds (network replies arrive on it). */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        // The deadline runs on wall-clock time, not on the looper's fake clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Each round moves the fake clock on by 50 ms and runs whatever is due. The sleep
            // below gives background threads time to post their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The launcher activity that the manifest declares, started as the launcher starts it. */
    fun launch(): Activity {
        server
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // This takes the first launcher activity. It throws if the manifest declares none.
        val info = app.packageManager.queryIntentActivities(intent, 0)[0].activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        return Robolectric.buildActivity(cls, intent.setClassName(info.packageName, info.name)).setup().get()
    }

    /** The app's start to HomeActivity: the launcher, the consent sheet on a first launch, the config (and the splash when ads are on). */
    fun openHome(adOpen: Boolean = false): HomeActivity {
        server.setAdOpen(adOpen)
        val main = launch()
        // The consent sheet shows only on a first launch. When no dialog is showing, this line
        // does nothing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.user_agree)?.performClick()
        return follow(main, HomeActivity::class.java)
    }

    /** The text of the latest toast (ToastUtils shows it in its own view). */
    @Suppress("DEPRECATION")
    fun latestToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Pulls up (or down with [refresh]) and waits until the spinner has settled again and [done] holds. */
    fun pull(sr: SmartRefreshLayout, refresh: Boolean = false, done: () -> Boolean) {
        if (refresh) sr.autoRefresh() else sr.autoLoadMore()
        // Waiting for RefreshState.None makes sure the spinner animation has finished, not only
        // the data.
        waitUntil { sr.state == RefreshState.None && done() }
    }

    /** Waits for [from] to start an activity, then starts it as the system would. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        var next: Intent? = null
        // nextStartedActivity drains the queue, so the first non-null intent is kept in next.
        waitUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        // If a different activity was started, the check fails and names the component that was
        // started.
        check(next!!.component!!.className == cls.name) { "started " + next!!.component }
        return Robolectric.buildActivity(cls, next).setup().get()
    }
}

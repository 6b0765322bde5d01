/*
 * Fills a setting_rit table in the database named by d.DB_NAME, then checks what RitIdsHandler.a
 * returns. With rows present it returns the stored rit ids, sorted ascending, as a JSON rit_ids
 * array. With the table empty or the Context null it returns null.
 */
package com.example.mhua360

import android.content.ContentValues
import android.content.Context
import com.bytedance.sdk.a.a.f
import com.bytedance.tools.ui.webview.b.RitIdsHandler
import com.bytedance.tools.util.d
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ad test tool's rit id handler answers from the tool's "setting_rit" table. */
@RunWith(RobolectricTestRunner::class)
class RitIdsHandlerTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /** The rit table as the tool keeps it in its own database. */
    private fun ritTable(vararg rits: String) = app.openOrCreateDatabase(d.DB_NAME, Context.MODE_PRIVATE, null).use { db ->
        db.execSQL("CREATE TABLE IF NOT EXISTS setting_rit (rit TEXT)")
        // Cleared first so the table holds exactly the rows given; with no arguments it is left
        // empty.
        db.delete("setting_rit", null, null)
        rits.forEach { db.insert("setting_rit", null, ContentValues().apply { put("rit", it) }) }
    }

    @Test
    fun answersTheStoredRitIdsInAscendingOrder() {
        // Rows go in out of order, so the expected array checks the ascending sort.
        ritTable("968532104", "102448511", "887413265")
        val answer = RitIdsHandler(app).a(null, f())
        assertEquals("""{"rit_ids":["102448511","887413265","968532104"]}""", answer.toString())
    }

    @Test
    fun answersNullWithoutRitsOrContext() {
        // Asked first before this test creates the table, then with the table empty, then with a
        // null Context.
        assertNull(RitIdsHandler(app).a(null, f()))
        ritTable()
        assertNull(RitIdsHandler(app).a(null, f()))
        assertNull(RitIdsHandler(null).a(null, f()))
    }
}

/*
 * Covers SearchActivity reached two ways: from a theme tile of the home feed and from the search
 * icon of the home tabs. The search helper types a keyword, clicks the given view and waits for a
 * condition on the list. Results are checked by name or id. The tests also cover paging by pull,
 * the no-match tip and a page that fails.
 */
package com.example.mhua360

import android.view.View
import android.view.inputmethod.EditorInfo
import com.example.mhua360.TestSupport.waitUntil
import com.example.mhua360.activity.DetailActivity
import com.example.mhua360.activity.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Themes and search. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private fun names(s: SearchActivity) = s.adapter.list.map { it.name }

    /** The search icon of the home tabs. */
    private fun openSearch(): SearchActivity {
        val home = TestSupport.openHome()
        home.tabs().binding.ivSearch.performClick()
        return TestSupport.follow(home, SearchActivity::class.java)
    }

    /**
     * waitUntil polls done, so it must be a condition that only the new reply makes true.
     */
    private fun search(s: SearchActivity, keyword: String, by: View, done: () -> Boolean) {
        s.binding.etContent.setText(keyword)
        by.performClick()
        waitUntil(done = done)
    }

    @Test
    fun themeTileOpensSearchFilteredByItsTheme() {
        val home = TestSupport.openHome()
        // The tile at position 2 gives eight comics, all carrying the xuanyi theme.
        home.feed().binding.rvClass.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val search = TestSupport.follow(home, SearchActivity::class.java)
        waitUntil { search.adapter.list.isNotEmpty() }
        assertEquals(8, search.adapter.list.size)
        assertTrue(search.adapter.list.all { "xuanyi" in it.comicBookThemes })

        // a keyword search stays within the theme: 铁拳 has three comics, one of them 悬疑
        search(search, "铁拳", search.binding.tvSearch) { names(search) == listOf("雪原猎人") }
        search.binding.rvCartoon.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(search).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, detail.component!!.className)
        assertEquals(listOf("1014", "雪原猎人"),
            listOf(detail.getStringExtra(DetailActivity.CARTOON_ID), detail.getStringExtra(DetailActivity.CARTOON_TITLE)))
    }

    @Test
    fun keywordSearchByButtonIconAndKeyboardReplacesTheList() {
        val s = openSearch()
        val b = s.binding
        // The same search runs from tvSearch, then ivSearch, then the keyboard's search action,
        // and each reply replaces the list rather than adding to it.
        search(s, "沈默", b.tvSearch) { names(s) == listOf("第七号档案", "钟楼怪谈", "消失的第五人", "侦探社今天也很闲") }
        search(s, "林川", b.ivSearch) { names(s) == listOf("星河守夜人", "深海来信", "旧城地图") }
        b.etContent.setText("猫")
        b.etContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { names(s) == listOf("花店的猫", "猫咪公司") }
        b.ivClean.performClick()
        assertEquals("", b.etContent.text.toString())
    }

    @Test
    fun emptyKeywordPagesThroughEverything() {
        val s = openSearch()
        // An empty keyword matches every comic. The first page holds 20, and the pull loads the
        // last 5, giving ids 1001 to 1025 in order. A refresh pull goes back to the first 20.
        search(s, "", s.binding.tvSearch) { s.adapter.list.size == 20 }
        TestSupport.pull(s.binding.srLayout) { s.adapter.list.size == 25 }
        assertEquals((1001..1025).map { it.toString() }, s.adapter.list.map { it.id })
        TestSupport.pull(s.binding.srLayout, refresh = true) { s.adapter.list.size == 20 }
    }

    @Test
    fun noMatchShowsTheTipAndAFailedPageKeepsItsToast() {
        val s = openSearch()
        val b = s.binding
        search(s, "不存在的漫画", b.tvSearch) { b.tvTip.visibility == View.VISIBLE }
        search(s, "夏知", b.tvSearch) { s.adapter.list.size == 4 }
        assertEquals(View.GONE, b.tvTip.visibility)

        // With a page error set on the server, loading more shows its message as a toast, while
        // the four results stay and the tip stays hidden.
        TestSupport.server.setPageError("服务器繁忙")
        try {
            TestSupport.pull(s.binding.srLayout) { TestSupport.latestToast() == "服务器繁忙" }
            assertEquals(4, s.adapter.list.size)
            assertEquals(View.GONE, b.tvTip.visibility)
        } finally {
            // Cleared in finally so a failed assertion does not leave the error in place for other
            // tests.
            TestSupport.server.setPageError(null)
        }
    }
}

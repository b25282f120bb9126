/*
 * Robolectric tests for the hot, explore and mine pages. The hot list mirrors the database's
 * articles and shows the tapped one's HTML in a WebView. Explore, about and privacy show fixed
 * string resources. Cache clearing confirms after a delay, and the rating item starts a view
 * intent.
 */
package com.fendenex.kaoshi

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import android.webkit.WebView
import com.fendenex.kaoshi.db.AppDatabase
import com.fendenex.kaoshi.recycler.RecyclerAdapter
import com.fendenex.kaoshi.ui.web.ArticleItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class PagesTest : AppTestBase() {

    @Test
    fun hotListsEveryArticleAndOpensTheTappedOnesHtml() {
        val articles = runBlocking { GlobalContext.get().get<AppDatabase>().articleDao().obtainHots() }
        val screen = launch()
        screen.go(R.id.hotFragment)
        val list = screen.view<RecyclerView>(R.id.recyclerView)
        val rows = list.rows(3)
        // The adapter holds every article in DAO order, though only three rows are checked on
        // screen.
        assertEquals(articles.map { it.title }, (list.adapter as RecyclerAdapter<*>).dataList.map { (it as ArticleItem).title })
        assertEquals(articles.take(3).map { it.title }, rows.map { it.findViewById<TextView>(R.id.titleTv).text })
        // Read counts are four digits from 1000 to 2999 followed by 阅读.
        assertTrue(rows.all { it.findViewById<TextView>(R.id.descTv).text.matches(Regex("[12]\\d{3}阅读")) })
        assertTrue(rows.all { it.findViewById<ImageView>(R.id.imageView).drawable != null })
        rows[2].performClick()
        idle()
        assertEquals(R.id.webFragment, screen.nav.currentDestination!!.id)
        // The article's content is handed to the WebView as data with a base URL, not fetched from
        // a URL.
        assertEquals(articles[2].content, shadowOf(screen.view<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun exploreShowsItsPage() {
        val screen = launch()
        screen.go(R.id.exploreFragment)
        assertEquals(screen.activity.getString(R.string.explore_content), (screen.fragment.requireView() as TextView).text)
    }

    @Test
    fun mineMenuOpensItsPagesClearsTheCacheAndAsksForARating() {
        val screen = launch()
        screen.go(R.id.mineFragment)
        fun tap(index: Int) {
            screen.view<RecyclerView>(R.id.recyclerView).rows(5)[index].performClick()
            idle()
        }
        assertEquals(listOf("关于我们", "清理缓存", "隐私政策", "给个好评", "注册"),
            screen.view<RecyclerView>(R.id.recyclerView).rows(5).map { (it as TextView).text })
        // About and privacy are rows 0 and 2; each page is a TextView holding its string resource.
        for ((index, page, text) in listOf(Triple(0, R.id.aboutFragment, R.string.about_content), Triple(2, R.id.privacyFragment, R.string.privacy_content))) {
            tap(index)
            assertEquals(page, screen.nav.currentDestination!!.id)
            assertEquals(screen.activity.getString(text), (screen.fragment.requireView() as TextView).text)
            // Pops back to the mine page before the next row is tapped.
            screen.nav.popBackStack()
            idle()
        }

        tap(1)
        // No dialog is shown right after the tap.
        assertEquals(null, ShadowDialog.getLatestDialog())
        // idleFor runs the main looper's tasks that fall due within one second, including delayed
        // ones, which brings up the dialog.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("清理缓存完成", dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.dismiss()

        tap(3)
        val intent = shadowOf(screen.activity).nextStartedActivity
        assertNotNull(intent)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.kaoshi.newtextshiyedanweipro", intent.dataString)
        // The rating intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertFalse(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK == 0)

        // Leaving the page within the second does not crash the app.
        tap(1)
        screen.go(R.id.homeFragment)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}

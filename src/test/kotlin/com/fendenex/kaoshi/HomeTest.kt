/*
 * Robolectric tests for the home page and the bottom bar: the start page and its two tabs, page
 * switching, the exam countdown, the chapter-practice lists and their section dialog, which keeps
 * its checks across rotation, and the daily test opening one chapter's questions.
 */
package com.fendenex.kaoshi

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fendenex.kaoshi.db.AppDatabase
import com.fendenex.kaoshi.ui.explore.ExploreFragment
import com.fendenex.kaoshi.ui.home.HomeFragment
import com.fendenex.kaoshi.ui.home.page.ChapterFragment
import com.fendenex.kaoshi.ui.home.page.SectionDialog
import com.fendenex.kaoshi.ui.hot.HotFragment
import com.fendenex.kaoshi.ui.mine.MineFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

class HomeTest : AppTestBase() {

    @Test
    fun opensOnHomeAndTheBottomBarSwitchesPages() {
        val screen = launch()
        assertTrue(screen.fragment is HomeFragment)
        val tabs = screen.view<TabLayout>(R.id.tabLayout)
        waitUntil { tabs.tabCount == 2 }
        assertEquals(listOf("行政能力", "公共基础"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        for ((item, page) in listOf(R.id.hotFragment to HotFragment::class, R.id.exploreFragment to ExploreFragment::class,
                R.id.mineFragment to MineFragment::class, R.id.homeFragment to HomeFragment::class)) {
            screen.go(item)
            assertTrue(page.isInstance(screen.fragment))
            // After each switch all four menu titles are still found as text in the bar, so labels
            // show for every item, not just the selected one.
            assertTrue(with(screen.activity.findViewById<BottomNavigationView>(R.id.navView)) { (0 until 4).all { i -> ArrayList<View>().also { findViewsWithText(it, menu.getItem(i).title, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } })
        }
    }

    @Test
    fun countdownShowsTheMonthsToTheExamTimesThirty() {
        val screen = launch()
        // The exam, November 2020: the months from this month to it, years included, times 30.
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0 and 10 is the exam month's index. In the exam year at month
        // index 2, months = 10 - 2 = 8 and the text is 240天; each earlier year adds 12 months.
        val months = (2020 - now.get(Calendar.YEAR)) * 12 + 10 - now.get(Calendar.MONTH)
        assertEquals("${months * 30}天", screen.view<TextView>(R.id.timeTextView).text.toString())
    }

    @Test
    fun chapterPracticeListsModulesAndBeginsWithTheCheckedChapters() {
        val screen = launch()
        val home = screen.fragment as HomeFragment
        val pager = screen.view<ViewPager>(R.id.viewPager)
        waitUntil { pager.adapter != null }
        // Reads the page fragment that getItem returns, so this needs getItem to give back page
        // instances whose views already exist.
        fun list(page: Int) = (pager.adapter as FragmentPagerAdapter).getItem(page).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Joins the given views' texts in each row with spaces, e.g. titleTv and hitTv give 数量关系
        // 共8章.
        fun texts(rows: List<android.view.View>, vararg ids: Int) = rows.map { row -> ids.joinToString(" ") { row.findViewById<TextView>(it).text } }
        assertEquals(listOf("数量关系 共8章", "数字推理 共8章"), texts(list(0).rows(2), R.id.titleTv, R.id.hitTv))
        assertEquals(2, list(0).adapter!!.itemCount)
        assertEquals(listOf("计量单位 共10章", "日历常识 共4章"), texts(list(1).rows(2), R.id.titleTv, R.id.hitTv))

        fun openDialog(): SectionDialog {
            list(0).rows(2)[0].performClick()
            idle()
            // single() fails unless exactly one SectionDialog is a child of the home fragment.
            return home.childFragmentManager.fragments.filterIsInstance<SectionDialog>().single()
        }
        var dialog = openDialog().requireView()
        assertEquals("数量关系", dialog.findViewById<TextView>(R.id.titleTv).text)
        val sections = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("加法运算 3题", "减法运算 4题"), texts(sections.rows(2), R.id.nameTv, R.id.descTv))
        // Eight sections, matching 共8章 on the module row, though only two rows are read.
        assertEquals(8, sections.adapter!!.itemCount)
        waitUntil { dialog.findViewById<TextView>(R.id.timeTv).text.isNotEmpty() }
        // With no recorded answers, the dialog's count, right rate and time read 0题 0% 0s.
        assertEquals("0题 0% 0s", listOf(R.id.completeRateTv, R.id.rightRateTv, R.id.timeTv).joinToString(" ") { dialog.findViewById<TextView>(it).text })

        // The begin button is laid out at its drawable's intrinsic width, neither stretched nor
        // clipped.
        dialog.findViewById<ImageView>(R.id.beginButton).run { assertEquals(drawable.intrinsicWidth, Rect().also { getGlobalVisibleRect(it) }.width()) }
        dialog.findViewById<ImageView>(R.id.beginButton).performClick()
        // With no section checked, begin only shows a toast and stays in the dialog.
        assertEquals("未选择章节", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<ImageView>(R.id.backButton).performClick()
        idle()
        assertTrue(home.childFragmentManager.fragments.none { it is SectionDialog })

        dialog = openDialog().requireView()
        // Checks the first two sections, whose pids turn out below to be 1 and 2.
        dialog.findViewById<RecyclerView>(R.id.recyclerView).rows(2).forEach { it.findViewById<android.view.View>(R.id.checkbox).performClick() }
        // A rotation restores the pages and the dialog, checks included.
        screen.rotate()
        val restored = screen.fragment.childFragmentManager.fragments
        assertEquals(listOf("数量关系 共8章", "数字推理 共8章"), texts(restored.filterIsInstance<ChapterFragment>()[0].requireView().findViewById<RecyclerView>(R.id.recyclerView).rows(2), R.id.titleTv, R.id.hitTv))
        dialog = restored.filterIsInstance<SectionDialog>().single().requireView()
        dialog.findViewById<ImageView>(R.id.beginButton).performClick()
        idle()
        assertEquals(R.id.answerFragment, screen.nav.currentDestination!!.id)
        // Begin passes the checked sections' pids as an integer list under pids.
        assertEquals(arrayListOf(1, 2), screen.fragment.requireArguments().getIntegerArrayList("pids"))
    }

    @Test
    fun dailyTestOpensTheQuestionsOfOneChapterOfOneToThirty() {
        val dao = GlobalContext.get().get<AppDatabase>().questionDao()
        // Every pid from 1 to 30 has questions, so the chapter the daily test opens cannot be
        // empty.
        assertTrue((1..30).all { runBlocking { dao.obtainQuestionByPid(it) }.isNotEmpty() })
        val screen = launch()
        screen.click(R.id.dayTestTv)
        assertEquals(R.id.answerFragment, screen.nav.currentDestination!!.id)
        // The daily test passes exactly one pid, in 1..30.
        val pid = screen.fragment.requireArguments().getIntegerArrayList("pids")!!.single()
        assertTrue(pid in 1..30)
        waitUntil { screen.view<TextView>(R.id.titleTv).text == "题目1" }
        val first = runBlocking { dao.obtainQuestionByPid(pid) }.first()
        // The first question's stem is its text before the first <BR>.
        assertEquals(first.mquestion.substringBefore("<BR>"), screen.view<TextView>(R.id.questionTv).text)
    }
}

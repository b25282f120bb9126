/*
 * Robolectric tests for answering questions, the per-chapter statistics and the wrong-answer
 * review. They take the AppDatabase from Koin's global context and seed or read the "come" list in
 * Paper, where each answer attempt is stored as an AnswerCome. Some drive the launched screen;
 * others build the view models directly.
 */
package com.fendenex.kaoshi

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.fendenex.kaoshi.db.AppDatabase
import com.fendenex.kaoshi.ui.answer.Answer
import com.fendenex.kaoshi.ui.answer.AnswerCome
import com.fendenex.kaoshi.ui.answer.AnswerViewModel
import com.fendenex.kaoshi.ui.home.HomeViewModel
import io.paperdb.Paper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AnswerTest : AppTestBase() {
    private val db get() = GlobalContext.get().get<AppDatabase>()

    /**
     * The two arguments after chapterId are fixed at 1, and the options derive from question, e.g.
     * Q1 gives Q1-a and Q1-b.
     */
    private fun come(chapterId: Int, isRight: Boolean, time: Long, question: String = "Q", mdesc: String = "D") =
        AnswerCome(chapterId, 1, 1, isRight, time, question, mdesc, listOf("$question-a", "$question-b"))

    private fun Screen.options() = view<RecyclerView>(R.id.optionRecyclerView).rows(4)

    private fun Screen.title() = view<TextView>(R.id.titleTv).text.toString()

    @Test
    fun answeringMovesOnExplainsWrongOptionsAndRecordsEveryAnswer() {
        // Questions of pids 1 and 2 in DAO order; the test expects the page to show them in that
        // order and needs at least three of them.
        val questions = runBlocking { listOf(1, 2).flatMap { db.questionDao().obtainQuestionByPid(it) } }
        val screen = launch()
        screen.nav.navigate(R.id.action_homeFragment_to_answerFragment, bundleOf("pids" to arrayListOf(1, 2)))
        waitUntil { screen.title() == "题目1" }
        // Stored text is the stem followed by the options, joined by <BR>; the stem goes to
        // questionTv and the rest to the option rows.
        val split = questions[0].mquestion.split("<BR>")
        assertEquals(split[0], screen.view<TextView>(R.id.questionTv).text)
        assertEquals(split.drop(1), screen.options().map { (it as TextView).text })

        // manswer is a letter whose position in ABCD is the row to tap, e.g. C gives 2.
        fun right(i: Int) = "ABCD".indexOf(questions[i].manswer)
        screen.options()[right(0)].performClick()
        waitUntil { screen.title() == "题目2" }

        fun wrongDialog(): AlertDialog {
            // (right + 1) % 4 picks another row, wrapping D's 3 to 0; it assumes four options.
            screen.options()[(right(1) + 1) % 4].performClick()
            idle()
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        var dialog = wrongDialog()
        assertEquals(questions[1].mdesc, dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // The negative button closes the explanation and keeps the same question.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals("题目2", screen.title())
        dialog = wrongDialog()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { screen.title() == "题目3" }

        // One entry per attempt, so both wrong tries on question 2 are kept; pids 1 and 2 both
        // record chapterId 101.
        val come = Paper.book().read<List<AnswerCome>>("come")!!
        assertEquals(listOf(true, false, false), come.map { it.isRight })
        assertEquals(listOf(questions[0].serial, questions[1].serial, questions[1].serial), come.map { it.serial })
        assertEquals(listOf(101, 101, 101), come.map { it.chapterId })
        assertTrue(come.all { it.time >= 0 })

        for (i in 2 until questions.size) {
            screen.options()[right(i)].performClick()
            idle()
        }
        assertEquals("题目${questions.size}", screen.title())
        assertEquals("已经是最后一题~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun questionTextSplitsOnBrAndTheAnswerLetterGivesTheOptionIndex() {
        // Three rows for pid 99: 9001 has two options and the padded answer ' B ', 9002 has no
        // <BR>, and 9003 names E.
        db.openHelper.writableDatabase.execSQL(
            "insert into question values (9001, 'Q<BR>a<BR>b', ' B ', 'd', 't', 7, 99, ''), " +
                "(9002, 'plain', 'A', 'd', 't', 7, 99, ''), (9003, 'X<BR>y', 'E', 'd', 't', 7, 99, '')")
        val model = AnswerViewModel(db)
        model.obtainQuestions(listOf(99))
        waitUntil { model.questions.value != null }
        // The padding is ignored, so B gives 1. Text without <BR> yields an empty stem, no
        // options, answer 0 and an empty desc. E gives 4.
        assertEquals(listOf(
            Answer(7, 99, 9001, "Q", listOf("a", "b"), 1, "d"),
            Answer(7, 99, 9002, "", listOf(), 0, ""),
            Answer(7, 99, 9003, "X", listOf("y"), 4, "d")
        ), model.questions.value)
    }

    @Test
    fun rateCountsOnlyTheChaptersAnswersWithTruncatedFigures() {
        // For chapter 101 there are three answers and two are right, so 2/3 is truncated to 66%.
        // The mean time (2000 + 2500 + 3000) / 3 = 2500 is shown as 2s. Chapter 102 is not
        // counted, and 103 has no answers, so all its figures are zero.
        Paper.book().write("come", arrayListOf(come(101, true, 2000), come(101, false, 2500), come(102, false, 9000), come(101, true, 3000)))
        val model = HomeViewModel(db)
        for ((chapter, figures) in listOf(101 to Triple("3题", "66%", "2s"), 103 to Triple("0题", "0%", "0s"))) {
            // Cleared so the wait sees the new chapter's value rather than the last one.
            model.rateLiveData.value = null
            model.obtainRate(chapter)
            waitUntil { model.rateLiveData.value != null }
            assertEquals(figures, model.rateLiveData.value)
        }
    }

    @Test
    fun wrongReviewPagesThroughTheWrongAnswersAndStopsAtBothEnds() {
        // Wrong answers Q1 of 101 and Q3 of 102 around a right Q2: the review keeps only the wrong
        // ones, across chapters, in stored order.
        Paper.book().write("come", arrayListOf(come(101, false, 1, "Q1", "D1"), come(101, true, 1, "Q2"), come(102, false, 1, "Q3", "D3")))
        val screen = launch()
        screen.click(R.id.wrongTv)
        assertEquals(R.id.wrongFragment, screen.nav.currentDestination!!.id)
        fun shows(title: String, question: String, desc: String) {
            waitUntil { screen.title() == title }
            assertEquals(question, screen.view<TextView>(R.id.questionTv).text)
            assertEquals("解析：\n\n$desc", screen.view<TextView>(R.id.descTv).text)
            assertEquals(listOf("$question-a", "$question-b"), screen.view<RecyclerView>(R.id.optionRecyclerView).rows(2).map { (it as TextView).text })
        }
        shows("题目1", "Q1", "D1")
        screen.click(R.id.previousFlaButton)
        assertEquals("已经是第一题~", ShadowToast.getTextOfLatestToast())
        screen.click(R.id.nextFlaButton)
        shows("题目2", "Q3", "D3")
        screen.click(R.id.nextFlaButton)
        assertEquals("已经是最后一题~", ShadowToast.getTextOfLatestToast())
        screen.click(R.id.previousFlaButton)
        shows("题目1", "Q1", "D1")
    }

    @Test
    fun wrongReviewWithNoWrongAnswersShowsTheHintAndHidesTheButtons() {
        Paper.book().write("come", arrayListOf(come(101, true, 1)))
        val screen = launch()
        screen.click(R.id.wrongTv)
        waitUntil { screen.view<View>(R.id.hitTextView).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.view<View>(R.id.nextFlaButton).visibility)
        assertEquals(View.GONE, screen.view<View>(R.id.previousFlaButton).visibility)
    }
}

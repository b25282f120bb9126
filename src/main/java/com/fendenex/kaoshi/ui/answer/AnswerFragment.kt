/*
 * Shows one loaded question at a time with its options, saves a record of each pick with Paper and
 * moves forward. The arguments supply question ids to the view model. The observed list is stored
 * and drawn from index 0. Each option click is checked against the answer index and recorded with
 * its elapsed time. A right pick then advances, and a wrong one opens an explanation dialog.
 */
package com.fendenex.kaoshi.ui.answer

import android.util.Log
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.fendenex.kaoshi.BR
import com.fendenex.kaoshi.R
import com.fendenex.kaoshi.base.BaseFragment
import com.fendenex.kaoshi.recycler.LineItemDecoration
import com.fendenex.kaoshi.recycler.RecyclerAdapter
import com.fendenex.kaoshi.recycler.deployAdapter

import io.paperdb.Paper

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class AnswerFragment : BaseFragment() {
    override fun getLayout() = R.layout.fragment_answer
    private val model: AnswerViewModel by viewModel()

    /**
     * Assigned only when the observed list is non-empty, and every method below indexes it, so it
     * must be set before any option click.
     */
    private lateinit var questions: List<Answer>
    /**
     * Index into questions of the question on screen; refreshData keeps it in step with what is
     * displayed.
     */
    var currentIndex = 0

    private lateinit var adapter: RecyclerAdapter<String>

    /**
     * Millisecond time at which the current question was shown, used to measure how long the
     * answer took.
     */
    private var currentTime = 0L

    override fun initialView() {
        // Missing arguments or a missing key fall back to an empty list, so the model posts an
        // empty list that the observer ignores.
        val pids = arguments?.getIntegerArrayList("pids") ?: arrayListOf()
        model.obtainQuestions(pids)

        val optionRecyclerView = requireView().findViewById<RecyclerView>(R.id.optionRecyclerView)
        optionRecyclerView.addItemDecoration(LineItemDecoration(20, 1))
        adapter = optionRecyclerView.deployAdapter(R.layout.item_option_answer, BR.option) {
            // The clicked row index is compared with the stored answer index, and both are
            // zero-based, so the second option is right when manswer is 1.
            onItemClick { _, _, index ->
                answerRight(index, index == questions[currentIndex].manswer)
            }
        }
    }

    override fun initialSubscribe() {
        model.questions.observe(this.viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                questions = it
                refreshData(0)

                Log.v("hotsx", questions.size.toString())
            }
        })
    }

    private fun refreshData(index: Int) {
        requireView().findViewById<TextView>(R.id.titleTv).text = "题目${index + 1}"
        requireView().findViewById<TextView>(R.id.questionTv).text = questions[index].question

        adapter.dataList.clear()
        adapter.dataList.addAll(questions[index].options)
        adapter.notifyDataSetChanged()

        // Stamped after the options are in place, so the timer starts once the new question is
        // displayed.
        currentTime = System.currentTimeMillis()
        currentIndex = index
    }

    fun answerRight(position: Int, isRight: Boolean) = lifecycleScope.launch {
        // 答题记录
        val item = questions[currentIndex]
        // Elapsed time is now minus currentTime, e.g. shown at 1000 ms and clicked at 4500 ms
        // records 3500 ms.
        val now = System.currentTimeMillis()

        // Reads the whole saved list, or an empty one if none exists, appends this answer, then
        // writes the list back under the same key.
        val come = Paper.book().read("come", arrayListOf<AnswerCome>())
        come.add(
            AnswerCome(
                item.chapterId,
                item.pid,
                item.serial,
                isRight,
                now - currentTime,
                item.question,
                item.mdesc,
                item.options
            )
        )
        Paper.book().write("come", come)

        if (isRight) {
            // At the last question nothing advances; only a toast is shown.
            if (currentIndex >= questions.lastIndex) {
                Toast.makeText(context, "已经是最后一题~", Toast.LENGTH_SHORT).show()
            } else {
                currentIndex += 1
                refreshData(currentIndex)
            }
        } else {
            takeWrong(position)
        }
    }

    private fun takeWrong(position: Int) {
        // The negative button only closes the dialog, leaving the same question on screen to
        // retry; the positive button advances just as a right answer does.
        AlertDialog.Builder(activity!!)
            .setTitle("选择错误")
            .setMessage(questions[currentIndex].mdesc)
            .setNegativeButton("取消", null)
            .setPositiveButton("下一题") { dialog, which ->
                if (currentIndex >= questions.lastIndex) {
                    Toast.makeText(context, "已经是最后一题~", Toast.LENGTH_SHORT).show()
                } else {
                    currentIndex += 1
                    refreshData(currentIndex)
                }
            }.show()
    }
}

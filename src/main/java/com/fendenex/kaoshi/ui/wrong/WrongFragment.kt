/*
 * Lets the user step through stored answers that are not marked right, one at a time. initialView
 * builds the option list adapter, loads the answers through initialData, then wires the previous
 * and next buttons. Both buttons move currentIndex and call refreshData. refreshData rewrites the
 * title, question, options and explanation from answers at that index. currentIndex, answers and
 * adapter are the state these methods share.
 */
package com.fendenex.kaoshi.ui.wrong

import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.fendenex.kaoshi.BR
import com.fendenex.kaoshi.R
import com.fendenex.kaoshi.base.BaseFragment
import com.fendenex.kaoshi.recycler.RecyclerAdapter
import com.fendenex.kaoshi.recycler.deployAdapter
import com.fendenex.kaoshi.ui.answer.AnswerCome
import io.paperdb.Paper
import kotlinx.coroutines.launch

class WrongFragment : BaseFragment() {

    /**
     * Zero-based position in answers of the item on screen. The button handlers keep it within
     * 0..answers.lastIndex.
     */
    private var currentIndex = 0

    private lateinit var adapter: RecyclerAdapter<String>

    private lateinit var answers: List<AnswerCome>

    override fun initialView() {

        val optionRecyclerView = requireView().findViewById<RecyclerView>(R.id.optionRecyclerView)
        adapter = optionRecyclerView.deployAdapter(R.layout.item_option_wrong, BR.option) { }
        initialData()
        requireView().findViewById<Button>(R.id.nextFlaButton).setOnClickListener {
            // With three items lastIndex is 2, so a press at index 2 only shows the toast.
            if (currentIndex >= answers.lastIndex) {
                Toast.makeText(context, "已经是最后一题~", Toast.LENGTH_SHORT).show()
            } else {
                currentIndex += 1
                refreshData(currentIndex)
            }
        }
        requireView().findViewById<Button>(R.id.previousFlaButton).setOnClickListener {
            if (currentIndex <= 0) {
                Toast.makeText(context, "已经是第一题~", Toast.LENGTH_SHORT).show()
            } else {
                currentIndex -= 1
                refreshData(currentIndex)
            }
        }
    }

    private fun initialData() = lifecycleScope.launch {
        // Paper returns the empty default when key "come" is absent. Only items whose isRight is
        // false are kept.
        answers = Paper.book().read<List<AnswerCome>>("come", listOf()).filter { !it.isRight }
        if (answers.isEmpty()) {//没有错题
            // With nothing to show, the hint appears and both buttons are hidden, so their
            // handlers never index the empty list.
            requireView().findViewById<TextView>(R.id.hitTextView).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.nextFlaButton).visibility = View.GONE
            requireView().findViewById<Button>(R.id.previousFlaButton).visibility = View.GONE
        } else refreshData(currentIndex)

    }


    private fun refreshData(index: Int) {
        requireView().findViewById<TextView>(R.id.titleTv).text = "题目${index + 1}"
        requireView().findViewById<TextView>(R.id.questionTv).text = answers[index].question
        // The options are replaced in place and the whole list is redrawn, since no item-level
        // change is reported.
        adapter.dataList.clear()
        val options = answers[index].options
        adapter.dataList.addAll(options)
        adapter.notifyDataSetChanged()
        requireView().findViewById<TextView>(R.id.descTv).text = "解析：\n\n${answers[index].mdesc}"
    }

    override fun getLayout(): Int = R.layout.fragment_wrong


}

/*
 * Loads questions for the given ids on the IO dispatcher. Each stored record becomes an Answer
 * holding the question text, its options and a zero-based answer index, and the list is posted to
 * questions for the fragment to observe.
 */
package com.fendenex.kaoshi.ui.answer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fendenex.kaoshi.db.AppDatabase
import com.fendenex.kaoshi.db.entity.Question

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AnswerViewModel(private val db: AppDatabase) : ViewModel() {
    val questions = MutableLiveData<List<Answer>>()

    fun obtainQuestions(pids: List<Int>) = viewModelScope.launch(Dispatchers.IO) {
        val data = arrayListOf<Question>()

        for (item in pids) {
            // Results follow the order of pids, with each id's rows in the order the DAO returns
            // them.
            data.addAll(db.questionDao().obtainQuestionByPid(item))
        }

        val answers = data.map { item ->
            val split = item.mquestion.split("<BR>")
            // Text with no "<BR>" separator yields an Answer with an empty question, no options
            // and index 0.
            if (split.size < 2) Answer(item.chapter_id, item.pid, item.serial, "", arrayListOf(), 0, "")
            else {
                // The first piece is the question and the rest are options, so "Q<BR>a<BR>b" gives
                // "Q" and [a, b].
                val question = split.first()
                val options = split.slice(1..split.lastIndex)
                // Letters A to D map to 0 to 3 after trimming, so " C " gives 2; any other value
                // gives 4.
                val correctAnswer = when (item.manswer.trim()) {
                    "A" -> 0
                    "B" -> 1
                    "C" -> 2
                    "D" -> 3
                    else -> 4
                }
                Answer(item.chapter_id,item.pid, item.serial, question, options, correctAnswer, item.mdesc)
            }
        }
        // postValue is used because this runs off the main thread.
        questions.postValue(answers)
    }
}

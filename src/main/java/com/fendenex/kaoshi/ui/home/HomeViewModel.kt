/*
 * Loads every topic chapter from the database once into a LiveData and regroups it by mclass for
 * observers. Section lists and question ids are delivered through single registered callbacks, so
 * each callback must be set before its matching obtain call, or the result is dropped. Per-chapter
 * answer statistics come from records stored with Paper and are posted to rateLiveData.
 */
package com.fendenex.kaoshi.ui.home

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.fendenex.kaoshi.base.BaseViewModel
import com.fendenex.kaoshi.db.AppDatabase
import com.fendenex.kaoshi.db.entity.TopicChapter
import com.fendenex.kaoshi.ui.answer.AnswerCome
import com.fendenex.kaoshi.ui.home.page.Section
import io.paperdb.Paper
import kotlinx.coroutines.launch

class HomeViewModel(private val db: AppDatabase) : BaseViewModel() {

    /**
     * The query runs only once this LiveData gains an active observer, for example through
     * administrative.
     */
    private val topics = liveData {
        val list = db.topicChapterDao().obtainAll()
        emit(list)
    }

    val administrative = topics.switchMap { list ->
        liveData {
            emit(list.groupBy { it.mclass })
        }
    }

    private var sectionCallback: ((List<Section>) -> Unit)? = null

    fun obtainSections(moduleName: String) {
        // topics.value stays null until that load finishes, so calling this earlier yields an
        // empty section list.
        val chapters = topics.value ?: arrayListOf()
        val sections = chapters
                .filter { it.modulename == moduleName }
                .map { Section(it.chapter, moduleName, it.pname, "${it.pcount}题", it.pid) }
        sectionCallback?.invoke(sections)
    }

    private var questionCallback: ((List<Int>) -> Unit)? = null

    fun obtainQuestions(pids: List<Int>) {
        questionCallback?.invoke(pids)
    }

    fun questionCallback(call: (List<Int>) -> Unit) {
        questionCallback = call
    }

    fun sectionCallback(call: (List<Section>) -> Unit) {
        sectionCallback = call
    }

    // answered count, accuracy and average seconds per answer for a chapter
    val rateLiveData = MutableLiveData<Triple<String, String, String>>()

    fun obtainRate(chapter: Int) = viewModelScope.launch {
        val books = Paper.book().read<ArrayList<AnswerCome>>("come", arrayListOf())
        val bookList = books.filter { it.chapterId == chapter }
        // A chapter with no stored answers posts zero placeholders instead of dividing by zero.
        if (bookList.isEmpty()) {
            rateLiveData.postValue(Triple("0题", "0%", "0s"))
            return@launch
        }
        val size = bookList.size
        Log.v("tracelog", "$bookList")
        val right = bookList.count { it.isRight }
        // For example, 3 right out of 4 gives 300 / 4 = 75.
        val rate = (right.toFloat() * 100 / bookList.size).toInt()
        val time = bookList.sumBy { it.time.toInt() }
        // Integer division truncates, so a total of 9000 over 4 records gives 9000 / 1000 / 4 = 2.
        val timeS = time / 1000 / bookList.size
        rateLiveData.postValue(Triple("${size}题", "${rate}%", "${timeS}s"))
    }
}

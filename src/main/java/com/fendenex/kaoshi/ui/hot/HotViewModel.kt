/*
 * Loads hot articles from the database and pairs each with an image and a random read count.
 */
package com.fendenex.kaoshi.ui.hot

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.fendenex.kaoshi.R
import com.fendenex.kaoshi.db.AppDatabase
import com.fendenex.kaoshi.ui.web.ArticleItem
import kotlin.random.Random

class HotViewModel(private val db: AppDatabase): ViewModel() {

    private val res = arrayListOf(R.drawable.tuyi,R.drawable.tu2,R.drawable.tu3,R.drawable.tu4,R.drawable.tu5)

    val hots: LiveData<List<ArticleItem>> = liveData {


        val list = db.articleDao().obtainHots()

        val imgs = arrayOfNulls<Int>(15).map { res.random() }

        // zip keeps at most 20 items: the five fixed drawables in order, then fifteen random ones,
        // and later articles drop.
        emit(list.zip(res + imgs).map {
            ArticleItem(it.second, it.first.title, Random.nextInt(1000,3000).toString()+"阅读",it.first.content)
        })

    }

}

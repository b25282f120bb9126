package com.fendenex.kaoshi.ui.home.page

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.fendenex.kaoshi.BR
import com.fendenex.kaoshi.R
import com.fendenex.kaoshi.base.BaseFragment
import com.fendenex.kaoshi.db.entity.TopicChapter
import com.fendenex.kaoshi.recycler.deployAdapter
import com.fendenex.kaoshi.ui.home.HomeViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Chapters are grouped by modulename, so each row stands for one module. The chapters are kept in
 * arguments and the model is the parent HomeFragment's, so a recreated page keeps both.
 */
class ChapterFragment() : BaseFragment() {

    constructor(topics: List<TopicChapter>) : this() {
        arguments = bundleOf("topics" to ArrayList(topics))
    }

    @Suppress("UNCHECKED_CAST")
    private val topics by lazy { requireArguments().getSerializable("topics") as List<TopicChapter> }

    private val model: HomeViewModel by lazy { requireParentFragment().getViewModel() }

    override fun getLayout() = R.layout.fragment_chapter

    override fun initialView() {
        initialData()
    }


    private fun initialData(): Job = lifecycleScope.launch {
        // Group chapters by module, keeping the original order
        val map = linkedMapOf<String, ArrayList<TopicChapter>>()
        topics.forEach {
            map.getOrPut(it.modulename) { arrayListOf() }.add(it)
        }
        val list = map.map {
            // The title is the module name and desc counts its chapters: three topics sharing one
            // modulename give "共3章".
            Edition(it.key, "共${it.value.size}章")
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(R.layout.item_chapter, BR.edition) {
            setDataList(list.toMutableList())
            // The module name, not a chapter, is passed to the model.
            onItemClick { _, edition, _ ->
                model.obtainSections(edition.title)
            }
        }
    }

}

/*
 * Shows the articles published by HotViewModel in a RecyclerView and opens the web screen when one
 * is tapped. initialView creates the adapter and initialSubscribe fills it. The observer reads the
 * lateinit adapter, so initialView must run first.
 */
package com.fendenex.kaoshi.ui.hot

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.fendenex.kaoshi.BR
import com.fendenex.kaoshi.R
import com.fendenex.kaoshi.base.BaseFragment
import com.fendenex.kaoshi.recycler.RecyclerAdapter
import com.fendenex.kaoshi.recycler.deployAdapter
import com.fendenex.kaoshi.ui.web.ArticleItem
import org.koin.androidx.viewmodel.ext.android.viewModel

class HotFragment : BaseFragment() {

    private val model: HotViewModel by viewModel()

    private lateinit var adapter: RecyclerAdapter<ArticleItem>

    override fun getLayout() = R.layout.fragment_hot

    override fun initialView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        adapter = rv.deployAdapter(R.layout.item_hot_artice,BR.articleItem){
            // The tapped item's content goes to the web screen under the "content" key.
            onItemClick { _, t, _ ->
                //跳转页面
                findNavController().navigate(R.id.action_hotFragment_to_webFragment,bundleOf("content" to t.content))
            }
        }

    }

    override fun initialSubscribe() {

        model.hots.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the whole list.
            adapter.dataList.clear()
            adapter.dataList.addAll(it)
            adapter.notifyDataSetChanged()
        })

    }


}

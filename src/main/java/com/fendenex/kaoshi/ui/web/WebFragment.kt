package com.fendenex.kaoshi.ui.web

import android.util.Log
import android.webkit.WebView
import com.fendenex.kaoshi.R
import com.fendenex.kaoshi.base.BaseFragment

class WebFragment : BaseFragment() {
    override fun initialView() {

        // A missing "content" argument becomes an empty string, so the WebView shows a blank page
        // instead of failing.
        val content = arguments?.getString("content") ?: ""
        Log.v("appdev", content)
        // content is raw HTML markup decoded as UTF-8, not a URL to fetch; loadDataWithBaseURL takes
        // it as it is, where loadData would read it as percent-encoded ASCII.
        requireView().findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
    }

    override fun getLayout(): Int = R.layout.fragment_web

}

/*
 * Holds one article's resource id, title, description and content together.
 */
package com.fendenex.kaoshi.ui.web

data class ArticleItem(val resId: Int, val title: String, val desc: String, val content: String)

package com.fendenex.kaoshi.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Sets a RecyclerAdapter that binds each item into layoutId under variableId, set up by init.
 */
fun <T> RecyclerView.deployAdapter(layoutId: Int, variableId: Int, init: RecyclerAdapter<T>.() -> Unit): RecyclerAdapter<T> {
    return RecyclerAdapter<T>(layoutId, variableId).apply(init).also { adapter = it }
}

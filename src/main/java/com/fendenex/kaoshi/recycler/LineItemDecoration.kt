/*
 * getItemOffsets reserves lineHeight px beneath every item. onDraw then paints that gap for each
 * attached child with a light grey rectangle spanning the list width less its horizontal padding
 * and margin.
 */
package com.fendenex.kaoshi.recycler

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a grey line of lineHeight px under each item, inset by margin px on both sides.
 */
class LineItemDecoration(private val margin: Int, private val lineHeight: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = Color.LTGRAY }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = lineHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // child.bottom is the layout position without translation, so the line does not follow
            // an item while it animates.
            val top = child.bottom.toFloat()
            c.drawRect((parent.paddingLeft + margin).toFloat(), top, (parent.width - parent.paddingRight - margin).toFloat(), top + lineHeight, paint)
        }
    }
}

/*
 * One row of the module list: module title and chapter-count caption.
 */
package com.fendenex.kaoshi.ui.home.page

data class Edition(val title: String, val desc: String)

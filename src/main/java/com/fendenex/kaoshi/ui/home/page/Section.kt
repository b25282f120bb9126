/*
 * A serializable section row whose mutable isChecked flag marks it for practice.
 */
package com.fendenex.kaoshi.ui.home.page

import java.io.Serializable

data class Section(
    val chapterId: Int,
    val moduleName: String,
    val name: String,
    val desc: String,
    val begin: Int,
    var isChecked: Boolean = false
) : Serializable

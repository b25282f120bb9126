/*
 * Immutable record of one question, its option texts and its integer identifiers.
 */
package com.fendenex.kaoshi.ui.answer

data class Answer(
    val chapterId: Int,
    val pid: Int,
    val serial: Int,
    val question: String,
    val options: List<String>,
    val manswer: Int,
    val mdesc: String
)

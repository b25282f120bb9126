/*
 * Immutable record of a question already answered, with a correctness flag, a Long time and the
 * options.
 */
package com.fendenex.kaoshi.ui.answer

data class AnswerCome(
    val chapterId: Int,
    val pid: Int,
    val serial: Int,
    val isRight: Boolean,
    val time: Long,
    val question: String,
    val mdesc: String,
    val options: List<String>
)

/*
 * Room row of the question table keyed by serial; pid is the column QuestionDao filters on.
 */
package com.fendenex.kaoshi.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "question")
data class Question(
    @PrimaryKey
    val serial: Int,
    val mquestion: String,
    val manswer: String,
    val mdesc: String,
    val mtype: String,
    val chapter_id: Int,
    val pid: Int,
    val imageurl: String
)

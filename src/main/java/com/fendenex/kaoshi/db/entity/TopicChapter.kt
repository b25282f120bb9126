/*
 * Room row of topic_chapter keyed by pcount, so no two rows can share a pcount; Serializable lets
 * instances be written with Java serialization.
 */
package com.fendenex.kaoshi.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "topic_chapter")
data class TopicChapter(
    val serial: Int,
    val pid: Int,
    val mclass: String,
    val modulename: String,
    val pname: String,
    val chapter: Int,
    @PrimaryKey
    val pcount: Int
) : Serializable

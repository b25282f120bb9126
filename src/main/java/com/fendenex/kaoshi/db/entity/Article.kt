/*
 * Room row of the article table, keyed by id; serial is a plain column.
 */
package com.fendenex.kaoshi.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "article")
data class Article(
    val serial: Int,
    val title: String,
    val content: String,
    @PrimaryKey
    val id: Int
)

/*
 * Room queries over topic_chapter: one returns every row, the other only the rows whose mclass
 * equals the given string.
 */
package com.fendenex.kaoshi.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendenex.kaoshi.db.entity.TopicChapter

@Dao
interface TopicChapterDao {
    @Query("select * from topic_chapter")
    suspend fun obtainAll(): List<TopicChapter>

    @Query("select * from topic_chapter where mclass=:mclass")
    suspend fun obtainByClass(mclass: String): List<TopicChapter>
}

/*
 * Room query that reads every row of the article table in one suspend call.
 */
package com.fendenex.kaoshi.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendenex.kaoshi.db.entity.Article

@Dao
interface ArticleDao {
    @Query("select * from article")
    suspend fun obtainHots(): List<Article>
}

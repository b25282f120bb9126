/*
 * Room query returning the questions whose pid matches; a pid with no rows gives an empty list.
 */
package com.fendenex.kaoshi.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.fendenex.kaoshi.db.entity.Question

@Dao
interface QuestionDao {

    @Query("select * from question where pid=:pid")
    suspend fun obtainQuestionByPid(pid: Int): List<Question>
}

package com.fendenex.kaoshi.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fendenex.kaoshi.db.dao.ArticleDao
import com.fendenex.kaoshi.db.dao.QuestionDao
import com.fendenex.kaoshi.db.dao.TopicChapterDao
import com.fendenex.kaoshi.db.entity.Article
import com.fendenex.kaoshi.db.entity.Question
import com.fendenex.kaoshi.db.entity.TopicChapter

@Database(entities = [Article::class, Question::class, TopicChapter::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun articleDao(): ArticleDao

    abstract fun questionDao(): QuestionDao

    abstract fun topicChapterDao(): TopicChapterDao

    companion object {
        /**
         * Volatile so a database stored by one thread is visible to other threads.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Caches the first built database in instance; later calls return it without locking, and
         * a call that waited for the lock returns the one built meanwhile.
         */
        fun getInstance(context: Context): AppDatabase {
            return instance ?: synchronized(this) {
                // If no database file exists yet, Room copies the bundled asset exam.db first.
                instance ?: Room.databaseBuilder(context, AppDatabase::class.java, "exam.db")
                    .createFromAsset("exam.db")
                    .build().also {
                        instance = it
                    }
            }
        }
    }
}

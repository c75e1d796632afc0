/*
 * Room database storing Document rows and exposing DocumentDao, with one shared instance built on
 * first use.
 */
package com.tools.app.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tools.app.App

@Database(entities = [Document::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun documentDao(): DocumentDao

    companion object {
        /**
         * allowMainThreadQueries permits DAO calls on the UI thread, and a schema version change
         * without a migration wipes stored data.
         */
        val instance: AppDatabase by lazy {
            return@lazy Room.databaseBuilder(App.instance, AppDatabase::class.java, "Document_xxxxxxx.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}

/*
 * Builds and caches one Room database for the search rows in a static field, and hands out its
 * DAO.
 */
package com.elrato.qrcodebar.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [OneOfSearch::class], version = 1)
abstract class SearchDatabase : RoomDatabase() {

    abstract fun daoSearch(): DaoSearch

    companion object {
        @Volatile
        private var INSTANCE: SearchDatabase? = null

        fun getDataBase(context: Context): SearchDatabase {
            // Once INSTANCE is set, callers return it without taking the lock; otherwise the build
            // runs while holding the companion's lock.
            return INSTANCE ?: synchronized(this) {
                // The application context keeps the cached database from referencing a
                // shorter-lived context.
                val dataBase = Room.databaseBuilder(
                    context.applicationContext, SearchDatabase::class.java,
                    "search_data_base"
                ).build()
                INSTANCE = dataBase
                dataBase
            }
        }
    }
}

/*
 * Room access to search_table that can observe all rows, insert one, or delete every row.
 */
package com.elrato.qrcodebar.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DaoSearch {

    @Query("SELECT * FROM search_table")
    fun getAllData(): LiveData<List<OneOfSearch>>

    /**
     * An insert whose primary key already exists is dropped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addSearchData(search: OneOfSearch)

    @Query("DELETE FROM search_table")
    fun clearDataBase()

}

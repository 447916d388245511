package com.elrato.qrcodebar.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Passing id 0 lets Room assign the next key on insert.
 */
@Entity(tableName = "search_table")
class OneOfSearch(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val search: String,
)

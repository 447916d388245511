/*
 * Thin layer over DaoSearch that exposes the DAO's live list and forwards inserts and clears.
 */
package com.elrato.qrcodebar.room

import androidx.lifecycle.LiveData

class SearchRepository(private val daoSearch: DaoSearch) {

    val readAllData: LiveData<List<OneOfSearch>> = daoSearch.getAllData()

    suspend fun addSearch(search: OneOfSearch) {
        daoSearch.addSearchData(search)
    }

    suspend fun clearAllData() {
        daoSearch.clearDataBase()
    }
}

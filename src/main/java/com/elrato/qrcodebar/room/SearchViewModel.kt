/*
 * Gives UI code the stored search list and write actions, with the constructor wiring the
 * database, DAO and repository together.
 */
package com.elrato.qrcodebar.room

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: SearchRepository

    val readAllData: LiveData<List<OneOfSearch>>

    init {
        val searchDao = SearchDatabase.getDataBase(application).daoSearch()
        repository = SearchRepository(searchDao)
        readAllData = repository.readAllData
    }

    fun addSearch(search: OneOfSearch) {
        // Non-suspend Room DAO calls run synchronously, and Room rejects them on the main thread,
        // so writes go to Dispatchers.IO; viewModelScope cancels unfinished ones when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.addSearch(search)
        }
    }

    fun clearAllData() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearAllData()
        }
    }
}

/*
 * Collects audio items from the downloader, combines them with the current search text into a
 * sectioned list of headers and items, and derives a screen state from that list and a loading
 * flag. handleData splits items into saved and unsaved groups, filters each by normalized title or
 * subtitle, and clears the loading flag once an item list exists. Calling search(txt) replaces the
 * query, which feeds the same combination.
 */
package com.example.tiktok.screen.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import audio.AudioInfo
import com.example.tiktok.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import livedata.ScopeHolder
import model.SearchItem
import text.normalize

class SearchViewModel(
    private val application: BaseApplication
) : ViewModel() {

    private val downloadManager = application.downloader

    private val _listItem = MutableLiveData<List<AudioInfo>>()
    private var _searchTxt = MutableLiveData("")

    /**
     * A null search text is treated as empty, which disables filtering.
     */
    private val _data: LiveData<List<SearchItem>> =
        ScopeHolder.combine(viewModelScope, _listItem, _searchTxt) { tikList, searchStr ->
            handleData(tikList, searchStr ?: "")
        }

    private var _loading = MutableLiveData(true)

    val data: LiveData<List<SearchItem>> get() = _data

    // Stays LOADING unless loading is explicitly false
    val stateScreen: LiveData<ScreenState> = ScopeHolder.combine(viewModelScope, data, _loading) { list, loading ->
        if (loading == false) {
            // An empty result after loading, including a query that matches nothing, shows EMPTY.
            if (list.isNullOrEmpty()) ScreenState.EMPTY else ScreenState.VALUES
        } else {
            ScreenState.LOADING
        }
    }

    init {
        // onStart sets loading before collection begins, so LOADING holds until the first item
        // list reaches handleData.
        viewModelScope.launch {
            downloadManager.observeItems()
                .flowOn(Dispatchers.Default)
                .onStart { _loading.value = true }
                .collect {
                    _listItem.value = it
                }
        }
    }

    private fun handleData(tikList: List<AudioInfo>?, searchStr: String): List<SearchItem> {
        val output = arrayListOf<SearchItem>()
        tikList?.let {
            val savedList = filterItems(tikList, true, searchStr)
            val unSaveList = filterItems(tikList, false, searchStr)
            // Example: saved A and unsaved B with no query give Header(true), A, Header(false), B;
            // an empty group gets no header.
            if (savedList.isNotEmpty()) {
                output.add(SearchItem.Header(true))
                output.addAll(savedList)
            }
            if (unSaveList.isNotEmpty()) {
                output.add(SearchItem.Header(false))
                output.addAll(unSaveList)
            }

            // Cleared whenever an item list exists, even an empty one; a null list leaves loading
            // unchanged.
            _loading.value = false
        }

        return output
    }

    private fun filterItems(
        tikList: List<AudioInfo>,
        isSaved: Boolean,
        searchStr: String
    ): List<SearchItem> {
        val savedItem =
            tikList.filter { it.isSaved == isSaved }.map { SearchItem.TikItem(it) }
        // The query and each title and subtitle are all normalized, so matching compares
        // normalized forms.
        return search(savedItem, searchStr.normalize())
    }

    private fun search(list: List<SearchItem.TikItem>, str: String): List<SearchItem> {
        if (str.isEmpty()) return list
        return list.filter { item ->
            item.tik.title.normalize().contains(str)
                    || item.tik.subtitle.normalize().contains(str)
        }
    }

    fun search(txt: String) {
        _searchTxt.value = txt
    }
}

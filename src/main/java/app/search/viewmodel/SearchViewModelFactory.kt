/*
 * Creates SearchViewModel with the application for a ViewModelProvider. isAssignableFrom also
 * accepts a supertype such as ViewModel, and any unrelated class throws IllegalArgumentException.
 */
package app.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.tiktok.BaseApplication

class SearchViewModelFactory(private val application: BaseApplication) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
       if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            return SearchViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/*
 * Supplies HomeViewModel with the application passed to the constructor and throws for any class
 * it cannot produce.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.tiktok.BaseApplication

class HomeViewModelFactory(private val application: BaseApplication) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True for HomeViewModel or any supertype of it; every other requested class reaches the
        // exception.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HomeViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

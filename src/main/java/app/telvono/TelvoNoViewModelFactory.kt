package app.telvono

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.example.tiktok.BaseApplication
import java.lang.IllegalArgumentException

class TelvoNoViewModelFactory(private val app: BaseApplication) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of TelvoNoViewModel. Any
        // other class throws.
        if (modelClass.isAssignableFrom(TelvoNoViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TelvoNoViewModel(app) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

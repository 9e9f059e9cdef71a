/*
 * Holds the sort choice for the downloads screen and a one-shot event that expands the app bar.
 * The sort option starts from the persisted setting and changes only through updateSortOption.
 */
package download

import androidx.appcompat.widget.m_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lifecycle2.SingleLiveEvent
import prefs.AppPrefs
import app.review.AppSettings

class DownloadViewModel : ViewModel() {

    private val _flag = SingleLiveEvent<Boolean>()
    val flag: SingleLiveEvent<Boolean> = _flag

    private val _sortOption = MutableLiveData(m_2.b(AppSettings.sortBy))
    val sortOption = _sortOption

    fun updateSortOption(option: SortOption) {
        // Compares with the value derived from the stored setting rather than with _sortOption, so
        // reselecting the stored option writes nothing.
        if (option != m_2.b(AppSettings.sortBy)) {
            _sortOption.value = option
            // The label stored here is what SortDialog compares with AppSettings.sortBy.
            // apply() writes in the background.
            AppPrefs.sharedPreferences.edit().putString("SORT_BY", option.label).apply()
        }
    }

    fun setFlag(flag: Boolean) {
        _flag.value = flag
    }
}

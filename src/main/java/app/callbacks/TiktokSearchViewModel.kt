/*
 * Holds the search browser's state: the current search URL paired with its typed text, a nullable
 * loading flag, an autoplay flag, and adsEmpty, which is recomputed whenever the URL or the
 * account status changes.
 */
package app.callbacks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing2.SubscriptionState as AccountStatus
import app.lifecycle2.MergeXObserver
import app.lifecycle2.MergeYObserver
import app.lifecycle2.TransformationsUnit
import com.example.tiktok.BaseApplication

class TiktokSearchViewModel : ViewModel() {
    /**
     * Starts as two empty strings, so adsEmpty is true while the account is NORMAL.
     */
    var searchUrl = MutableLiveData<Pair<String, String>>("" to "")
    var isLoading = MutableLiveData<Boolean?>(null)
    val adsEmpty: MediatorLiveData<Boolean> = BaseApplication.instance!!.let { application ->
        val accountStatus: LiveData<AccountStatus> = application.subscriptionManager.accountStatus
        // Ads are empty while no search URL is set and the account is a normal one
        val combine: suspend (Pair<String, String>?, AccountStatus?) -> Boolean = { url, status ->
            url?.first.isNullOrEmpty() && status == AccountStatus.NORMAL
        }
        // One instance is handed to both observers, and each observer also gets the opposite
        // source.
        val latest = TransformationsUnit()
        MediatorLiveData<Boolean>().apply {
            addSource(searchUrl, MergeYObserver(latest, viewModelScope, this, combine, accountStatus))
            addSource(accountStatus, MergeXObserver(latest, viewModelScope, this, combine, searchUrl))
        }
    }
    var autoPlay = false
}

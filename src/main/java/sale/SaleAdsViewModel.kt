package sale

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import billing2.SubscriptionState
import com.example.tiktok.BaseApplication

/**
 * State of SaleAdsDialog: whether the user is subscribed, from the app's SubscriptionManager
 * (subscribed = premium, as SubscriptionManager.isSubscribed()).
 */
class SaleAdsViewModel(application: Application) : AndroidViewModel(application) {

    data class UiState(val isSubscribed: Boolean)

    val uiState: LiveData<UiState?> =
        (application as BaseApplication).subscriptionManager.state.map { UiState(it == SubscriptionState.PREMIUM) }
}

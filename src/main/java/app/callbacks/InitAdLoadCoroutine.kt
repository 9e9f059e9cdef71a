/*
 * Loads and shows an ad on the main thread, then opens the main activity unless the splash
 * activity was destroyed meanwhile.
 */
package app.callbacks

import ad.helper.loadAndShowAd
import com.example.tiktok.activities.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initAdLoadCoroutine(activity: SplashActivity) {
    withContext(Dispatchers.Main) {
        loadAndShowAd(activity, 0)
    }
    if (!activity.isDestroyed) {
        activity.openMainActivity()
    }
}

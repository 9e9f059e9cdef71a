package app.callbacks

import com.example.tiktok.activities.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initAdLoadCoroutine(activity: SplashActivity) {
    withContext(Dispatchers.Main) {
        AppOpenAdLoader(activity)
    }
    // Skip navigation if the splash was destroyed while the loader ran.
    if (!activity.isDestroyed) {
        activity.openMainActivity()
    }
}

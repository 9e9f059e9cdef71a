package app.callbacks

import fenreria.core.CoreUtils
import com.example.tiktok.activities.SplashActivity

suspend fun SplashActivity.initAdDelayCoroutine() {
    // The main activity opens only after CoreUtils.delay(2000) returns.
    CoreUtils.delay(2000)
    openMainActivity()
}

package app.callbacks

import com.example.tiktok.activities.SplashActivity
import kotlinx.coroutines.delay

suspend fun SplashActivity.initAdDelayCoroutine() {
    // The main activity opens only after delay(2000) returns.
    delay(2000)
    openMainActivity()
}

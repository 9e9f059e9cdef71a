/*
 * Shows a splash screen that routes to MainActivity, taking one of two paths depending on a
 * first-launch flag in AppPrefs. On every launch it queues an app wall load with AdManager.
 * Returning users then start ad initialisation, with a delayed variant for premium subscribers,
 * and reach the main screen after 10 seconds. First-time users have the flag cleared and move on
 * after 2 seconds in the resumed state.
 */
package com.example.tiktok.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import ads.manager.AdManager
import ads.mediation2.AppWallAd
import appwall.AppWallCallback
import app.callbacks.initAdDelayCoroutine as delayInitializeAd
import app.callbacks.initAdLoadCoroutine as initializeAd
import com.example.tiktok.BaseApplication
import com.snapmate.tiktokdownloadernowatermark.R
import app.binding.MotionBindingBase as ActivitySplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.AppPrefs
import wrappers.AppWallCallbackWrapper
import app.review.AppSettings

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivitySplashBinding>(
            this,
            R.layout.activity_splash
        )
        val isManagerExternalStorage = AppSettings.mediaPermissions
        val sharedPreferences = AppPrefs.sharedPreferences
        var isTheFirstTime = sharedPreferences.getBoolean("IS_THE_FIRST_GO_TO_APP", true)
        // The app wall the home tab's present icon opens; the main screen's first home tab shows the
        // icon only if the wall has loaded by then.
        AdManager.instance.enqueue(AppWallAd.AppWallLoader(this, "YOUR_APP_WALL_AD_UNIT_ID", AppWallCallbackWrapper(AppWallCallback(emptyList()))))

        // Every launch after the first lands here, because the first-time branch writes the flag
        // as false.
        if (!isTheFirstTime) {
            if (BaseApplication.instance!!.subscriptionManager.isPremium()) {
                lifecycleScope.launch {delayInitializeAd()}
            } else {
                lifecycleScope.launch {initializeAd(this@SplashActivity)}
            }

            // This wait is not tied to the resumed state, so the switch can happen while the app
            // is in the background; lifecycleScope cancels it if the splash is destroyed first.
            lifecycleScope.launch {
                delay(10000)
                openMainActivity()
            }
        } else {
            // The block suspends while the activity is not resumed, so the 2-second wait pauses if
            // the user leaves the screen.
            lifecycleScope.launchWhenResumed {
                AppPrefs.sharedPreferences.edit().putBoolean("IS_THE_FIRST_GO_TO_APP", false).apply()
                delay(2000)
                openMainActivity()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun openMainActivity() {
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        // Finishing keeps the splash out of the back stack.
        finish()
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

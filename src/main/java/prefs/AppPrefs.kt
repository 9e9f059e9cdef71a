package prefs

import android.content.SharedPreferences

/**
 * The app's one preferences store ("tiktok_download_pref"), set by BaseApplication.onCreate and
 * read everywhere through sharedPreferences.
 */
object AppPrefs {
    lateinit var sharedPreferences: SharedPreferences

    val isSetupDone: Boolean
        get() = this::sharedPreferences.isInitialized
}

/*
 * Reads user settings from AppPrefs shared preferences and picks the permission set for the
 * running Android version.
 */
package app.review

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build

import androidx.annotation.RequiresApi

import prefs.AppPrefs
import app.util.PermissionChecker

import com.example.tiktok.BaseApplication

object AppSettings {
    @RequiresApi(33)
    val mediaPermissions = listOf(READ_MEDIA_AUDIO, READ_MEDIA_VIDEO)

    val storagePermissions = listOf(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    /**
     * Chosen once, when the object is first used: storage permissions below API 33, and media
     * audio and video permissions from 33 on.
     */
    val permissions = if (Build.VERSION.SDK_INT < 33) storagePermissions
        else mediaPermissions
    /**
     * True only when every permission in the chosen set is granted and the AUTO_DOWNLOAD flag is
     * on; the flag defaults to false.
     */
    val isAutoDownloadEnabled: Boolean
        get() = PermissionChecker.hasPermissions(BaseApplication.instance!!, permissions)
                && AppPrefs.sharedPreferences.getBoolean("AUTO_DOWNLOAD", false)
    val sortBy: String
        get() = AppPrefs.sharedPreferences.getString("SORT_BY", "time").toString()
    /**
     * -1 when no value has been stored.
     */
    val subscriptionMonthTime: Long
        get() = AppPrefs.sharedPreferences.getLong("SUBSCRIPTION_MONTH_TIME", -1)
    val accountInfo: String
        get() = AppPrefs.sharedPreferences.getString("ACCOUNT_INFO", "[]").toString()
}

/*
 * Saves the given path under WALLPAPER_CURRENT_PATH. If the active live wallpaper already belongs
 * to this app's package, it only confirms with a toast. Otherwise it opens the system live
 * wallpaper picker with GLWallpaperService preselected.
 */
package app.wallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.Toast
import prefs.AppPrefs
import com.example.tiktok.service.wallpaper.GLWallpaperService
import com.snapmate.tiktokdownloadernowatermark.R

object LiveWallpaperHelper {

    @JvmStatic
    fun setLiveWallpaper(context: Context, path: String) {
        val wallpaperManager = WallpaperManager.getInstance(context)
        val info = wallpaperManager.wallpaperInfo
        if (info != null && info.packageName == context.packageName) {
            // 当前已经设置为LiveWallpaperService
            AppPrefs.sharedPreferences.edit()
                .putString("WALLPAPER_CURRENT_PATH", path)
                .apply()

            Toast.makeText(context, context.getString(R.string.set_live_wallpaper_success), Toast.LENGTH_SHORT).show()
        } else {
            AppPrefs.sharedPreferences.edit()
                .putString("WALLPAPER_CURRENT_PATH", path)
                .apply()

            // The path is already stored before the picker opens.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(context, GLWallpaperService::class.java),
            )
            context.startActivity(intent)
        }
    }

}

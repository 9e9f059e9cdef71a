/*
 * Permission-result callback that, when permission is granted and the fragment still has a
 * context, sets the view model's video path as the live wallpaper; a denial does nothing.
 */
package app.sharevideo

import app.wallpaper.LiveWallpaperHelper
import com.example.tiktok.screen.share.video.ShareVideoFragment

class ShareFragmentPermissionAction(private val fragment: ShareVideoFragment) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            val context = fragment.context ?: return
            LiveWallpaperHelper.setLiveWallpaper(context, fragment.viewModel.getVideoUrl())
        }
    }
}

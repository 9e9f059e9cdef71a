/*
 * Looks up a download by id and posts a navigation request to the audio or video tab. Only
 * purchased items carry their id, others navigate with null, and a missing item posts nothing.
 */
package app.callbacks

import app.util.isPurchased
import com.example.tiktok.activities.MainActivityViewModel

suspend fun setNotificationDownloadIdCoroutine(model: MainActivityViewModel, id: String) {
    model.downloadManager.findItem(id).also { downloadInfo ->
        val pendingNavigation = when {
            // For example, a purchased audio item gives GotoAudioTab with its id, while an
            // unpurchased one gives GotoAudioTab(null).
            downloadInfo?.isPurchased == true && downloadInfo.isAudio -> PendingNavigation.GotoAudioTab(downloadInfo.id)
            downloadInfo?.isPurchased != true && downloadInfo?.isAudio == true -> PendingNavigation.GotoAudioTab(null)
            downloadInfo?.isPurchased == true && downloadInfo.isAudio == false -> PendingNavigation.GotoVideoTab(downloadInfo.id)
            downloadInfo?.isPurchased != true && downloadInfo?.isAudio == false -> PendingNavigation.GotoVideoTab(null)
            else -> null
        }
        if (pendingNavigation != null) {
            model.packagesLiveData.value = pendingNavigation
        }
    }
}

/*
 * Runs the download for an item through DefaultDownloadTask, showing the download interstitial
 * first unless ads are enabled and one was already shown.
 */
package app.catcher

import app.media.HomeDataInfo
import config.DebugFlags
import ad.helper.AdPlacement
import ad.helper.InterstitialHelper

class NoWatermarkCallback(
    private val dataInfo: HomeDataInfo,
    private val viewModel: BaseCatcherViewModel
) : (Boolean) -> Unit {
    override operator fun invoke(adShown: Boolean) {
        val downloadTask = DefaultDownloadTask(dataInfo, viewModel)
        // showDownloadDialog passes false, so calls from there always take the interstitial path.
        if (DebugFlags.adsEnabled && adShown) {
            downloadTask.invoke()
        } else {
            InterstitialHelper.showThen(AdPlacement.DOWNLOAD_NO_WATERMARK, downloadTask)
        }
    }
}

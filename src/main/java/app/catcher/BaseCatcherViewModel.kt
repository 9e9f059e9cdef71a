/*
 * Turns an API result for a URL into downloadable rows and routes download requests for them.
 * onCatchResult and postResultState replace resultList. Each change to resultList, or to the
 * download records and saved image paths coming from the repositories, reruns
 * MergeDataItemsFunction on a background dispatcher and publishes dataList. buildItemList then
 * wraps those rows with header, footer and trailing rows for display. Downloads go through
 * handleDownload or showDownloadDialog, which may spend one saved free download before
 * NoWatermarkCallback runs.
 */
package app.catcher

import android.content.Context
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import bo.download
import bo.toDataInfo
import com.example.tiktok.BaseApplication
import com.facebook.appevents.s
import com.snapmate.tiktokdownloadernowatermark.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import catcher.AppSettings
import app.download2.TikDownloadManager
import app.download4.DownloadInfo
import app.media.DataItem
import app.media.HomeDataInfo
import app.media.ListItem
import app.media.LoadingState
import h5.ApiResult
import image.ImageResource
import items.NativeAdItem
import androidx.lifecycle.x_2
import ad.helper.AdPlacement
import ad.helper.InterstitialHelper
import app.download.count.RewardDialogActionHandler
import app.dialog.DownloadCountOverDialog
import app.ui.MediaPaths
import app.ui.showDialog
import analytics.AnalyticsTracker
import app.review.AppSettings as AutoDownloadConfig
import config.DebugFlags
import app.lifecycle2.TransformationsUnit
import app.lifecycle2.MergeXYObserver
import app.lifecycle2.MergeXZObserver
import app.lifecycle2.MergeYZObserver

open class BaseCatcherViewModel(val app: BaseApplication) : AndroidViewModel(app) {
    /**
     * Auto-download in onCatchResult needs both this flag and
     * AutoDownloadConfig.isAutoDownloadEnabled to be true.
     */
    var autoDownload: Boolean = false
    val imageResource: ImageResource = app.imageRepository
    val sessionProvider: AppSettings = app.catcher
    val repository: TikDownloadManager = app.downloader
    var lastUrl: String = ""
    /**
     * The flow is collected in viewModelScope's context, so collection stops when the view model
     * is cleared.
     */
    val downloadListLive: LiveData<List<DownloadInfo>> =
        repository.observeAllItems().asLiveData(viewModelScope.coroutineContext)
    val infoListLive: LiveData<List<String>> =
        imageResource.getImages().asLiveData(viewModelScope.coroutineContext)
    /**
     * Set through .value, so writers must run on the main thread. Each write replaces the whole
     * list rather than appending.
     */
    val resultList: MutableLiveData<List<DataItem>> = MutableLiveData<List<DataItem>>()
    val dataList: MediatorLiveData<List<ListItem>>

    /**
     * Each source is added with an observer that also gets the other two sources. All three
     * observers share one mergeState and the combiner, so a change on any one source can be merged
     * with the other two.
     */
    init {
        val scope = viewModelScope
        // Rebuilds the list whenever downloads, saved cover files or catch results change
        val combiner: suspend (List<DownloadInfo>?, List<String>?, List<DataItem>?) -> List<ListItem> =
            { downloads, paths, items -> mergeDataItemsWithDownloadInfo(items, downloads, paths) }
        val mergeState = TransformationsUnit()
        val mergedData = MediatorLiveData<List<ListItem>>()
        mergedData.addSource(
            downloadListLive,
            MergeYZObserver(mergeState, scope, mergedData, combiner, infoListLive, resultList)
        )
        mergedData.addSource(
            infoListLive,
            MergeXZObserver(mergeState, scope, mergedData, combiner, downloadListLive, resultList)
        )
        mergedData.addSource(
            resultList,
            MergeXYObserver(mergeState, scope, mergedData, combiner, downloadListLive, infoListLive)
        )
        dataList = mergedData
    }

    /**
     * Returns null when the chosen variant is missing. The DownloadInfo half is null when
     * downloads is null or no record has the same id.
     */
    fun pairDataInfo(
        item: DataItem.Video,
        downloads: List<DownloadInfo>?,
        noWatermark: Boolean
    ): Pair<HomeDataInfo, DownloadInfo?>? {
        val info = if (noWatermark) item.noWaterMark else item.waterMark
        if (info == null) {
            return null
        }
        val downloadInfo = downloads?.firstOrNull { it.id == info.id }
        return Pair(info, downloadInfo)
    }

    private suspend fun mergeDataItemsWithDownloadInfo(
        dataItems: List<DataItem>?,
        downloadInfos: List<DownloadInfo>?,
        existingFilePaths: List<String>?
    ): List<ListItem> {
        // The merge runs on Dispatchers.Default because it scans the lists and builds File names
        // for every cover.
        return withContext(Dispatchers.Default) {
            MergeDataItemsFunction(dataItems, this@BaseCatcherViewModel, downloadInfos, existingFilePaths).invoke()
        }
    }

    open fun getEventLogger(): s {
        return s("YOUR_APP_ID")
    }

    /**
     * No-op by default.
     */
    open fun onUrlChanged(url: String) {
    }

    /**
     * The list argument is not read. The result is always one native ad item at position 1.
     */
    open fun buildAdItems(context: Context, list: List<ListItem>?): List<NativeAdItem> {
        val adLayout = x_2.j(context, R.layout.native_video_item)
        val nativeAdItem = NativeAdItem(R.layout.native_home_view_holder, adLayout, Int.MAX_VALUE)
        nativeAdItem.position = 1
        return listOf(nativeAdItem)
    }

    /**
     * Order of the result: header, then either the state item or the results, then footer, then
     * Footer (the premium banner row), Empty and Placeholder when a header is given.
     */
    fun buildItemList(
        list: List<ListItem>?,
        header: ListItem.Header?,
        footer: ListItem?
    ): List<ListItem> {
        // Example, header given, not premium, footer null, list [State(LOADING)]: the result is
        // [Header, State, Footer, Empty, Placeholder]. If the list is [VideoItem] and the user is
        // premium, the result is [Header, VideoItem, Empty, Placeholder].
        val newList = ArrayList<ListItem>()
        val isPremium = app.subscriptionManager.isPremium()
        if (header != null) {
            val hasAds = header.showPremiumBt && !isPremium
            // The header is rebuilt so its ad flag follows the current premium status rather than
            // the value it was created with.
            newList.add(ListItem.Header(header.loading, hasAds))
        }
        // Only the first State item is used. Any later ones are dropped along with it by
        // filterNot.
        val stateItem = list?.firstOrNull { it is ListItem.State }
        val filteredItems = list?.filterNot { it is ListItem.State }?.map {
            // Video rows are copied with the current premium flag, so a subscription change shows
            // up the next time this runs.
            if (it is ListItem.VideoItem) {
                ListItem.VideoItem(it.noWatermark, it.watermark, it.cover, isPremium)
            } else {
                it
            }
        }
        // A state item hides every result row.
        if (stateItem != null) {
            newList.add(stateItem)
        } else if (!filteredItems.isNullOrEmpty()) {
            newList.addAll(filteredItems)
        }
        if (footer != null) {
            newList.add(footer)
        }
        if (header != null) {
            // Footer (the premium banner row) is added only when no state item exists or it is
            // LOADING, there are no results, and the user is not premium.
            if (stateItem == null || (stateItem as? ListItem.State)?.stateItem == LoadingState.LOADING) {
                if (filteredItems.isNullOrEmpty() && !isPremium) {
                    newList.add(ListItem.Footer)
                }
            }
            newList.add(ListItem.Empty)
            newList.add(ListItem.Placeholder)
        }
        return newList
    }

    /**
     * Analytics are logged only for NOT_SUPPORT with an http or https URL, and for ERROR_NO_DATA
     * with a non-null URL. Either way, resultList is replaced by one State item, which removes any
     * earlier results.
     */
    fun postResultState(state: LoadingState, url: String?) {
        if (state == LoadingState.NOT_SUPPORT && url != null) {
            val tracker = AnalyticsTracker.instance
            if (tracker != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                tracker.analytics.logEvent("snaptok_not_support_url", bundleOf("not_support_url" to url))
            }
        } else if (state == LoadingState.ERROR_NO_DATA && url != null) {
            AnalyticsTracker.instance?.let { tracker ->
                tracker.analytics.logEvent("snaptok_catch_error", bundleOf("catch_url" to url))
            }
        }
        val dataItems = ArrayList<DataItem>()
        dataItems.add(DataItem.State(state))
        resultList.value = dataItems
    }

    /**
     * The false conversion fills the first slot of DataItem.Video and the true conversion fills
     * the second. If there is neither video nor audio, an empty list is posted.
     */
    fun onCatchResult(successResult: ApiResult, catchUrl: String) {
        val parsedDataItems = ArrayList<DataItem>()
        val videoItem = successResult.video
        val audioItem = successResult.audio
        var audioInfo: HomeDataInfo? = null
        if (videoItem != null) {
            val videoDataInfo = videoItem.toDataInfo(false)
            // Auto-download is launched before resultList is updated. Its repository check runs
            // later in a coroutine.
            if (videoDataInfo != null && AutoDownloadConfig.isAutoDownloadEnabled && autoDownload) {
                AutoDownloadCoroutine(this, videoDataInfo).invoke()
            }
            if (videoDataInfo == null) {
                AnalyticsTracker.instance?.let { tracker ->
                    tracker.analytics.logEvent("catch_no_watermark_error", bundleOf("catch_url" to catchUrl))
                }
            } else {
                AnalyticsTracker.instance?.let { tracker ->
                    tracker.analytics.logEvent("snaptok_catch_success", null)
                }
            }
            val watermarkedDataInfo = videoItem.toDataInfo(true)
            // A cover exists only when thumbnailUrl is non-empty. The same URL is passed for two
            // of the fields.
            val coverInfo: HomeDataInfo? = if (TextUtils.isEmpty(videoItem.thumbnailUrl)) {
                null
            } else {
                HomeDataInfo(
                    videoItem.videoId,
                    videoItem.title ?: "",
                    videoItem.authorName ?: "",
                    videoItem.authorAvatar ?: "",
                    videoItem.thumbnailUrl,
                    videoItem.thumbnailUrl,
                    isCover = true
                )
            }
            // The video item is added even if both conversions are null. MergeDataItemsFunction
            // drops it later unless a cover exists.
            parsedDataItems.add(DataItem.Video(videoDataInfo, watermarkedDataInfo, coverInfo))
        } else {
            AnalyticsTracker.instance?.let { tracker ->
                tracker.analytics.logEvent("snaptok_catch_error", bundleOf("catch_url" to catchUrl))
            }
        }
        // Audio is added only when it has a non-empty audioUrl.
        if (audioItem != null && !TextUtils.isEmpty(audioItem.audioUrl)) {
            audioInfo = HomeDataInfo(
                audioItem.audioId,
                audioItem.caption,
                audioItem.useName,
                audioItem.thumbnailUrl,
                audioItem.thumbnailUrl,
                audioItem.audioUrl,
                audioItem.duration,
                true
            )
        }
        if (audioInfo != null) {
            parsedDataItems.add(DataItem.Audio(audioInfo))
        }
        resultList.value = parsedDataItems
    }

    /**
     * A null downloadInfo does nothing.
     */
    fun downloadWithActivity(activity: ComponentActivity, downloadInfo: DownloadInfo?) {
        downloadInfo?.let { repository.bindToActivity(activity, it) }
    }

    /**
     * Non-audio ids containing "_no_watermark" go through the free-download count. All others
     * download right away when ads are disabled, or after the interstitial otherwise.
     */
    fun handleDownload(dataInfo: HomeDataInfo) {
        // This check has to come before downloadMedia, because "_no_watermark" also contains
        // "_watermark" and would otherwise download there without using the count.
        if (!dataInfo.isAudio && dataInfo.id.contains("_no_watermark")) {
            showDownloadDialog(dataInfo)
        } else {
            val downloadTask = { dataInfo.downloadMedia() }
            if (!DebugFlags.adsEnabled) {
                downloadTask.invoke()
            } else {
                InterstitialHelper.showThen(AdPlacement.DOWNLOAD_OTHER, downloadTask)
            }
        }
    }

    /**
     * A non-audio item that is not a cover and has no "_watermark" in its id matches no branch, so
     * nothing is downloaded.
     */
    private fun HomeDataInfo.downloadMedia() {
        // Branch order matters: "_watermark" checks run before isCover, so a cover id containing
        // "_watermark" downloads as media.
        if (!isAudio && id.contains("_watermark")) {
            download(repository, false, sessionProvider.getSessionId() ?: "")
        } else if (isAudio) {
            download(repository, true, sessionProvider.getSessionId() ?: "")
        } else if (isCover) {
            // A null url is passed as an empty string.
            imageResource.download(url ?: "", MediaPaths.paths.getImageDir(), MediaPaths.paths.getCoverName(id))
        }
    }

    // Spends a free download while any remain, otherwise offers the reward dialog
    fun showDownloadDialog(dataInfo: HomeDataInfo) {
        val downloadCountManager = app.downloadCountManager
        val noWatermarkCallback = NoWatermarkCallback(dataInfo, this)
        // Without a current activity, nothing happens and no count is spent.
        val activity = downloadCountManager.getCurrentActivity()
        if (activity != null) {
            // When the LiveData has no value yet, the count starts at 5. Example: a stored count
            // of 3 is saved as 2 and the download proceeds.
            var currentDownloadCount = downloadCountManager.countLiveData.value ?: 5
            // A pending reward lets the download proceed without spending a count.
            if (downloadCountManager.rewardPending) {
                noWatermarkCallback.invoke(false)
            } else if (currentDownloadCount > 0) {
                currentDownloadCount--
                downloadCountManager.saveDownloadCount(currentDownloadCount)
                noWatermarkCallback.invoke(false)
            } else {
                val supportFragmentManager = activity.supportFragmentManager
                val rewardActionHandler = RewardDialogActionHandler(downloadCountManager, activity, noWatermarkCallback)
                val simpleName = DownloadCountOverDialog::class.java.name
                // The tag lookup stops a second dialog from opening while one is already shown.
                if (supportFragmentManager.findFragmentByTag(simpleName) == null) {
                    val dialogInstance = DownloadCountOverDialog()
                    dialogInstance.onPremiumClick = rewardActionHandler
                    supportFragmentManager.showDialog(dialogInstance, simpleName)
                }
            }
        }
    }

    fun pauseOrResume(downloadInfo: DownloadInfo?) {
        // A null downloadInfo does nothing. replaceItemPath is called inside the coroutine, with
        // an empty session id when none is available.
        viewModelScope.launch {
            downloadInfo?.let { repository.replaceItemPath(it, sessionProvider.getSessionId() ?: "") }
        }
    }
}

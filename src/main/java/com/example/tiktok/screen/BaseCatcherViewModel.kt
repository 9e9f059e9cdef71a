/*
 * Takes a link, asks the catcher for its video and audio, and turns the result into video, cover
 * and audio entries. It exposes these merged with download records and saved image paths for the
 * screen. Catch results or status codes replace dataItems. A MediatorLiveData watches that list,
 * the download records and the local image list, and reruns the merge on a background dispatcher
 * whenever any of them changes. Download requests pass through a dialog or interstitial ad gate
 * first: when an ad is ready, the download runs in the ad's close callback, otherwise it runs at
 * once. setTikCatchResult and setStatus assign LiveData values directly, so they must run on the
 * main thread.
 */
package com.example.tiktok.screen

import adholder.DialogAdCallback
import adholder.DialogAdHolder
import adholder.InterAdCallback
import adholder.InterAdHolder
import ads.AdPrefs
import ads.AdStatus
import ads.Consts
import analytics.Analytics
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import catcher.TikCatcher
import com.example.tiktok.BaseApplication
import com.snapmate.tiktokdownloadernowatermark.R
import config.AdConfig
import download.DownloadManager
import event.EventBundles
import flags.AdFlags
import image.ImageResource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.CombineObserver
import livedata.CombineState
import model.CatchResult
import model.DataItem
import model.MediaInfo
import model.StatusCode
import nativead.NativeAdItem
import nativead.RecycleAdConfig
import network.NetworkChecks
import record.AudioInfo
import result.TikCatchResult
import util.CoroutineUtils

open class BaseCatcherViewModel(
    private val imageResource: ImageResource,
    val downloadManager: DownloadManager,
    val tikCatcher: TikCatcher,
    private val app: Application,
) : AndroidViewModel(app) {

    /**
     * Download records collected as LiveData in the view model's coroutine context, so collection
     * is tied to this view model's lifetime.
     */
    private val downloadItems: LiveData<List<AudioInfo>> = downloadManager.audioInfos.asLiveData(
        viewModelScope.coroutineContext
    )
    private val imgRepository: LiveData<List<String>> = imageResource.localImages.asLiveData(
        viewModelScope.coroutineContext
    )
    /**
     * Holds either the parsed media items or a single status item; every assignment replaces the
     * whole list and triggers a new merge.
     */
    private val dataItems = MutableLiveData<List<DataItem>>()
    private val dataList: LiveData<List<CatchResult>>
    private var inputText = ""
    private var enableAutoDownload = false

    init {
        val scope = viewModelScope
        // Adapts the private merge function to the suspend signature the observers take.
        val merge: suspend (List<AudioInfo>?, List<String>?, List<DataItem>?) -> List<CatchResult> =
            { downloads, images, items ->
                mergeDataItemsWithDownloadInfo(downloads, images, items)
            }
        // 三个数据源共享同一个合并状态，任一变化时重新合并
        val combineState = CombineState(null)
        val mediatorLiveData = MediatorLiveData<List<CatchResult>>()

        // Each observer gets the shared state, the merge function, the two sources it does not
        // watch, and its own index (0, 1 or 2).
        mediatorLiveData.addSource(
            downloadItems,
            CombineObserver(combineState, scope, mediatorLiveData, merge, imgRepository, dataItems, 0)
        )

        // 监听图片仓库变化
        mediatorLiveData.addSource(
            imgRepository,
            CombineObserver(combineState, scope, mediatorLiveData, merge, downloadItems, dataItems, 1)
        )

        // 监听视频数据变化
        mediatorLiveData.addSource(
            dataItems,
            CombineObserver(combineState, scope, mediatorLiveData, merge, downloadItems, imgRepository, 2)
        )

        dataList = mediatorLiveData
    }


    /**
     * Does nothing here; subclasses may override it to start a catch.
     */
    open fun `catch`(url: String) {

    }

    /**
     * Only records the link; no catch is started.
     */
    open fun setInputFormClipboardOrIntent(url: String) {
        inputText = url
    }

    private fun downloadNoWatermark(info: MediaInfo) {
        // The actual download; a cookie is passed only when the media requires one, otherwise an
        // empty string.
        val showAdCallback: () -> Unit = {
            val cookies = if (info.requiresCookie) tikCatcher.getCookie() ?: "" else ""
            CoroutineUtils.startDownload(
                info,
                downloadManager,
                false,
                cookies
            )
        }

        val activityAdHolder = DialogAdHolder.INSTANCE
        val activity = activityAdHolder.activityRef?.get()
        val ad = activityAdHolder.ad

        // An ad is shown only when an activity is still referenced, an ad is loaded and available,
        // ads are enabled, and an open ad cannot be shown right now.
        val result = activity != null && ad != null && ad.isAdAvailable() && AdConfig.INSTANCE.enableAd
                && !AdStatus.canShowOpenAd()

        if (result) {
            // 广告关闭后再下载
            ad!!.listener = DialogAdCallback(showAdCallback)
            AdFlags.cleanTaskFlag = true
            ad.show(activity!!)
        } else {
            showAdCallback()
        }
    }

    private fun downloadOther(info: MediaInfo) {
        // Ids containing "_no_watermark" also contain "_watermark", but download() sends those to
        // downloadNoWatermark first, so they never reach this branch.
        if (!info.isAudio && info.id.contains("_watermark")) {
            val cookies = tikCatcher.getCookie() ?: ""
            CoroutineUtils.startDownload(info, downloadManager, false, cookies)
        } else if (info.isAudio) {
            val cookies = tikCatcher.getCookie() ?: ""
            CoroutineUtils.startDownload(info, downloadManager, true, cookies)
        } else if (info.isImage) {
            // 下载图片
            var saveDir: File
            var primaryExternalStorage: File?
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                primaryExternalStorage = Environment.getExternalStorageDirectory()
                saveDir = File(primaryExternalStorage, "SnapTok")
                if (CoroutineUtils.ensureDir(saveDir))
                    return downloadOtherImage(info,saveDir)
            }
            primaryExternalStorage =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            saveDir = File(primaryExternalStorage, "SnapTok")

            // 优先使用外部存储的系统级目录

            // 替换为外部存储的具体目录的getExternalFilesDir
            if (!CoroutineUtils.ensureDir(saveDir)) {
                // Falls back to the app-specific external files folder, which can be used without
                // storage permission.
                saveDir = File(
                    BaseApplication.instance!!.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    "SnapTok"
                )
                if(!saveDir.exists()){
                    saveDir.mkdir()
                }
            }

            downloadOtherImage(info,saveDir)

        }
    }

    private fun downloadOtherImage(
        info: MediaInfo,
         saveDir: File,
    ) {
        // Images go into a subfolder and are named "<id>_cover". toCoverData later finds them by
        // that prefix, for example id "42" matches the file "42_cover.jpg".
        val originPath = File(saveDir, "SnapTok-image")
        if (!originPath.exists()) {
            originPath.mkdir()
        }
        val downloadUrl =
            info.url
        val fileName = info.id
        imageResource.downloadImage(
            downloadUrl,
            originPath,
            "${fileName}_cover"
        )
    }

    fun delete(activity: ComponentActivity, downloadInfo: AudioInfo) {
        downloadManager.delete(activity, downloadInfo)
    }

    fun getApp(): Application {
        return app
    }

    /**
     * Builds at most one video entry and one audio entry, in that order, and publishes them
     * together in a single assignment.
     */
    fun setTikCatchResult(tikCatchResult: TikCatchResult, catchUrl: String) {
        val result = ArrayList<DataItem>()

        val videoResult = tikCatchResult.video
        val audioResult = tikCatchResult.audio

        if (videoResult != null) {
            val noWatermarkInfo = CoroutineUtils.toMediaInfo(videoResult, false)

            if (noWatermarkInfo != null) {
                // Auto-download is attempted before the list is published and only when a
                // no-watermark variant could be built.
                startAutoDownload(
                    noWatermarkInfo
                )
            }

            if (noWatermarkInfo == null) {
                // 无水印解析失败
                Analytics.instance?.let {
                    val bundle = Bundle()
                    bundle.putString("catch_url", catchUrl)
                    it.tracker.logEvent("catch_no_watermark_error", bundle)
                }
            } else {
                Analytics.instance?.let {
                    it.tracker.logEvent("snaptok_catch_success", null)
                }
            }

            val watermarkInfo = CoroutineUtils.toMediaInfo(videoResult, true)

            var cover: MediaInfo? = null
            // A cover entry exists only when a thumbnail URL is present; that URL fills both of
            // its last two URL fields.
            if (!TextUtils.isEmpty(videoResult.thumbnailUrl)) {
                cover = MediaInfo(
                    videoResult.videoId,
                    videoResult.title ?: "",
                    videoResult.author ?: "",
                    videoResult.coverUrl ?: "",
                    videoResult.thumbnailUrl,
                    videoResult.thumbnailUrl,
                    isImage = true
                )
            }
            // A video entry is added even when one or both variants are null; the merge drops it
            // only if the cover is also null.
            result.add(DataItem.VideoData(noWatermarkInfo, watermarkInfo, cover))
        } else {
            Analytics.instance?.let {
                val bundle = Bundle()
                bundle.putString("catch_url", catchUrl)
                it.tracker.logEvent("snaptok_catch_error", bundle)
            }
        }

        var audio: MediaInfo? = null
        // Audio is added only when a non-empty audio URL exists, so a result with no video can
        // still produce an audio-only list.
        if (audioResult != null && !TextUtils.isEmpty(audioResult.audioUrl)) {
            val mediaInfo = MediaInfo(
                audioResult.audioId,
                audioResult.title ?: "",
                audioResult.author ?: "",
                audioResult.coverUrl ?: "",
                audioResult.coverUrl ?: "",
                audioResult.audioUrl,
                audioResult.duration,
                isAudio = true
            )
            audio = mediaInfo
        }
        if (audio != null) {
            result.add(DataItem.AudioData(audio))
        }
        // Setting the value wakes the mediator, which merges the new items with current download
        // and image state.
        dataItems.value = result
    }

    private fun startAutoDownload(
        info: MediaInfo,
    ) {
        // Does nothing when offline or when auto-download is off; the record lookup runs in
        // viewModelScope.
        if (NetworkChecks.isConnected() && enableAutoDownload) {
            viewModelScope.launch {
                val audioInfo = downloadManager.getDownloadInfo(info.id)
                // 存在下载记录时，双重检查文件是否存在
                if (audioInfo != null) {
                    // A record whose file was deleted counts as not downloaded, so the download
                    // starts again.
                    val fileExists = File(audioInfo.filePath).exists()
                    if (!fileExists) {
                        downloadNoWatermark(info)
                    }
                } else {
                    // 下载记录不存在，一定没有下载
                    downloadNoWatermark(info)
                }

            }
        }
    }

    fun download(dataInfo: MediaInfo) {
        // No-watermark videos use the dialog ad gate. Everything else uses the interstitial gate
        // with a time throttle.
        if (!dataInfo.isAudio && dataInfo.id.contains("_no_watermark")) {
            downloadNoWatermark(dataInfo)
            return
        } else {
            val showAdCallback: () -> Unit = {
                downloadOther(dataInfo)
            }
            // 弹窗广告流水线
            val activityAdHolder = InterAdHolder.INSTANCE
            val activity = activityAdHolder.activityRef?.get()
            val ad = activityAdHolder.ad

            if (activity != null && ad != null && ad.isAdAvailable() && AdConfig.INSTANCE.enableAd) {
                // A missing timestamp reads as 0, so the first check always passes. If the ad was
                // last shown 30 s ago, 30000 > 45000 is false and the download runs immediately.
                val lastTimeShowDownloadOtherInterAd =
                    AdPrefs.instance!!.prefs.getLong("last_time_show_download_other", 0L)
                val timeIsOk =
                    System.currentTimeMillis() - lastTimeShowDownloadOtherInterAd > 45L * 1000
                if (timeIsOk && !AdStatus.canShowOpenAd()) {
                    ad.listener = InterAdCallback(showAdCallback)
                    AdFlags.cleanTaskFlag = true
                    ad.show(activity)
                    return
                }
            }

            showAdCallback()
        }

    }

    /**
     * A loading item takes priority over results. For example, [LoadingItem, ItemWithLink] with a
     * header gives [header, LoadingItem, DividerItem, FooterItem]. Without a loading item, all
     * results are copied in their original order. Divider and footer are appended only when a
     * header was given.
     */
    fun mergeToHomeViewItem(
        list: List<CatchResult>?,
        headerItem: CatchResult.HeaderItem? = null,
        rateItem: CatchResult.RateAppItem? = null,
    ): List<CatchResult> {
        val result = ArrayList<CatchResult>()
        if (headerItem != null) {
            result.add(headerItem)
        }
        // Only the first loading item is kept if several exist.
        val item = if (list?.find { it is CatchResult.LoadingItem } != null) {
            list.find { it is CatchResult.LoadingItem }!!
        } else {
            null
        }
        val otherList = list?.filterNot { it is CatchResult.LoadingItem }
        if (item != null) {
            result.add(item)
        } else if (otherList?.isNullOrEmpty() == false) {
            result.addAll(otherList!!)
        }

        if (rateItem != null) {
            result.add(rateItem)
        }

        headerItem?.let {
            result.add(CatchResult.DividerItem)
            result.add(CatchResult.FooterItem)
        }
        return result
    }

    /**
     * Logs the start event and runs the catcher on the IO dispatcher, so callers may invoke it
     * from the main thread.
     */
    suspend fun catchLink(link: String): TikCatchResult {
        return withContext(Dispatchers.IO) {
            Analytics.instance?.let {
                it.tracker.logEvent("snaptok_start", null)
            }
            tikCatcher.catchLink(link)
        }
    }

    /**
     * Runs on the Default dispatcher and returns an empty list when no items have arrived yet.
     * Each item type maps to one CatchResult, and status items become loading items.
     */
    private suspend fun mergeDataItemsWithDownloadInfo(
        downloadItems: List<AudioInfo>?,
        imgRepository: List<String>?,
        dataItems: List<DataItem>?
    ): List<CatchResult> = withContext(Dispatchers.Default) {
        dataItems?.mapNotNull { item ->
            when (item) {
                is DataItem.VideoData -> {
                    // 附加下载信息
                    val noWatermarkItem = item.toVideoItem(downloadItems, true)
                    val watermarkItem = item.toVideoItem(downloadItems, false)
                    val coverData = item.toCoverData(imgRepository)

                    // A video entry with no variant and no cover is dropped rather than shown
                    // empty.
                    if (noWatermarkItem == null && watermarkItem == null && coverData == null) return@mapNotNull null

                    CatchResult.ItemWithLink(
                        videoDataWithoutWatermark = noWatermarkItem,
                        videoDataWithWatermark = watermarkItem,
                        cover = coverData
                    )
                }

                is DataItem.AudioData -> item.toAudioItem(downloadItems)

                is DataItem.StatusData -> CatchResult.LoadingItem(item.status)
            }
        } ?: emptyList()
    }

    /**
     * Pairs the audio with its download record by id; without a record it is wrapped alone.
     */
    internal fun DataItem.AudioData.toAudioItem(downloadItems: List<AudioInfo>?): CatchResult.AdItem {
        val audioInfo = downloadItems?.find { it.id == this.media.id }
        return if (audioInfo != null) {
            CatchResult.AdItem(this, audioInfo)
        } else {
            CatchResult.AdItem(this)
        }
    }

    internal fun DataItem.VideoData.toCoverData(imgRepository: List<String>?): Pair<MediaInfo, String?>? {
        val mediaInfo =
            cover
                ?: return null

        // The path is null until a local file whose name starts with "<id>_cover" appears in the
        // image list.
        val coverPath = imgRepository?.find { path ->
            File(path).name.startsWith("${mediaInfo.id}_cover")
        }

        return mediaInfo to coverPath
    }

    internal fun DataItem.VideoData.toVideoItem(
        downloadItems: List<AudioInfo>?,
        isNoWatermark: Boolean,
    ): Pair<MediaInfo, AudioInfo?>? {
        // Returns null for a missing variant so the caller can drop that half of the entry.
        // Otherwise it returns the media paired with its download record, if any.
        val mediaInfo = if (isNoWatermark) noWatermark else watermark

        if (mediaInfo == null) {
            return null // 提前返回避免空指针
        }

        val audioInfo = downloadItems?.find { it.id == mediaInfo.id }
        return mediaInfo to audioInfo
    }

    fun updateInputText(url: String) {
        inputText = url
    }

    fun getInputText(): String = inputText

    /**
     * Only NOT_SUPPORT with an http or https link and ERROR_NO_DATA with a link are logged. Any
     * status still replaces the list.
     */
    fun setStatus(status: StatusCode, url: String? = null) {
        if (status == StatusCode.NOT_SUPPORT && url != null) {
            Analytics.instance?.let {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    val bundle = EventBundles.of("not_support_url", url)
                    it.tracker.logEvent("snaptok_not_support_url", bundle)
                }
            }
        } else if (status == StatusCode.ERROR_NO_DATA && url != null) {
            Analytics.instance?.let {
                val bundle = Bundle()
                bundle.putString("catch_url", url)
                it.tracker.logEvent("snaptok_catch_error", bundle)
            }
        }
        // This single status item becomes a LoadingItem in the merge, which mergeToHomeViewItem
        // then shows in place of results.
        dataItems.value = arrayListOf<DataItem>(DataItem.StatusData(status))
    }

    fun pauseOrResume(downloadInfo: AudioInfo) {
        // The cookie is fetched inside the coroutine because pausing or resuming may need to
        // restart the request.
        viewModelScope.launch {
            val cookies = tikCatcher.getCookie() ?: ""
            downloadManager.pauseOrResume(downloadInfo, cookies)
        }
    }

    fun getDataItems(): MutableLiveData<List<DataItem>> = dataItems

    /**
     * MediatorLiveData 合并结果
     */
    fun getDataList(): LiveData<List<CatchResult>> {
        return dataList
    }

    /**
     * Builds the native ad config from the ad id looked up for this unit name.
     */
    open fun getRecycleAdConfig(): RecycleAdConfig {
        val recycleAdConfig = RecycleAdConfig(
            Consts.getAdId("snaptok_native_popup_ad_unit")
        )
        return recycleAdConfig
    }

    open fun getRecycleAdItem(
        context: Context,
        dataList: List<CatchResult>
    ): List<NativeAdItem> {
        // Returns one native ad item with a primary and a backup layout.
        var nativeAdItem0 = NativeAdItem(
            context = context,
            layoutRes = R.layout.native_home_view_holder,
            backupLayoutRes = R.layout.native_video_item,
            position = Integer.MAX_VALUE
        )

        nativeAdItem0.minCount = 1

        return listOf(nativeAdItem0)
    }

    /**
     * 设置自动下载标志
     */
    fun setEnableAutoDownload(enableAutoDownload: Boolean) {
        // Read only by startAutoDownload; changing it affects later catch results, not downloads
        // already started.
        this.enableAutoDownload = enableAutoDownload
    }

}

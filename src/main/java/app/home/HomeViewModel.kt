/*
 * Drives the home screen: it combines the loaded item list, a header state and the subscription
 * state into homeItems, and it loads catch results for a pasted URL. The three sources feed one
 * MediatorLiveData, each through an observer that is handed the other two sources, a shared
 * TransformationsUnit, the view-model scope and the same suspend block that builds the list.
 * onUrlChanged cancels any running load, then updates resultList, the result state and
 * filterState, and the mediator receives the header changes as source updates. Image results skip
 * the list and are sent as JSON strings through downloadResult.
 */
package app.home

import android.content.Context

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.x_2

import app.ads3.AdPreferences
import app.catcher.CatcherViewModel
import app.extractor.ResultKind
import app.lifecycle2.TransformationsUnit
import app.lifecycle2.MergeXYObserver
import app.lifecycle2.MergeXZObserver
import app.lifecycle2.MergeYZObserver
import app.lifecycle2.SingleLiveEvent
import app.media.CatchImageItem
import app.media.ListItem
import app.media.LoadingState
import app.media.buildFileName
import items.NativeAdItem
import app.ui.isNetworkAvailable

import billing2.SubscriptionState

import com.example.tiktok.BaseApplication
import com.facebook.appevents.s
import com.snapmate.tiktokdownloadernowatermark.R

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class HomeViewModel(app: BaseApplication) :
    CatcherViewModel(app) {
    /**
     * Holds the load started by the latest onUrlChanged call so that the next call can cancel it;
     * it stays null until the first online request.
     */
    var loadJob: Job? = null
    /**
     * Header state and one of the mediator's three sources; it starts with no loading indicator
     * and no premium button.
     */
    val filterState = MutableLiveData(ListItem.Header(loading = false, showPremiumBt = false))

    val homeItems: MediatorLiveData<List<ListItem>>

    init {
        val scope = viewModelScope
        val sourceX = itemList
        val sourceZ = app.subscriptionManager.state
        // Rebuilds the home list; a rate-app item is added for the first video with a no-watermark link
        // while the stored rated version is below 45
        val block: suspend (List<ListItem>?, ListItem.Header, SubscriptionState) -> List<ListItem> = { items, header, _ ->
            var rateApp: ListItem.RateApp? = null
            if (items != null) {
                // The subscription argument is ignored here, and a null item list skips the rate
                // check; AdPreferences.instance must already be set or the !! throws.
                val adPreferences = AdPreferences.instance!!
                if (45 > adPreferences.prefs.getInt("rate_in_version", 0)) {
                    // Non-video items and videos without a noWatermark link both give null here,
                    // so the first video that carries such a link is chosen.
                    val video = items.find { (it as? ListItem.VideoItem)?.noWatermark != null }
                    if (video is ListItem.VideoItem) {
                        rateApp = ListItem.RateApp(video.buildFileName())
                    }
                }
            }
            buildItemList(items, header, rateApp)
        }
        // One TransformationsUnit is shared by all three observers, together with the same scope
        // and block.
        val state = TransformationsUnit()
        val mediator = MediatorLiveData<List<ListItem>>()
        mediator.addSource(sourceX, MergeYZObserver(state, scope, mediator, block, filterState, sourceZ))
        mediator.addSource(filterState, MergeXZObserver(state, scope, mediator, block, sourceX, sourceZ))
        mediator.addSource(sourceZ, MergeXYObserver(state, scope, mediator, block, sourceX, filterState))
        homeItems = mediator
    }

    /**
     * Set only for a successful result that carries image info, with the image JSON and an audio
     * JSON string that is empty when there is no audio.
     */
    val downloadResult = SingleLiveEvent<CatchImageItem>()

    override fun onUrlChanged(url: String) {
        // Cancelling first keeps a load for an earlier URL from posting its result after this one
        // starts, because the IO wait below is a cancellation point.
        loadJob?.cancel(null)

        // Offline: report the internet error without a URL, clear the loading header and start no
        // job.
        if (!context.isNetworkAvailable()) {
            postResultState(LoadingState.ERROR_INTERNET, null)
            filterState.setValue(ListItem.Header(loading = false, showPremiumBt = false))
        } else {
            loadJob = viewModelScope.launch {
                // Clears previous results and switches the header to loading before the fetch;
                // these steps run on the scope's main context.
                resultList.setValue(emptyList())
                postResultState(LoadingState.LOADING, null)
                filterState.setValue(ListItem.Header(loading = true, showPremiumBt = false))
                // fetchCatchResult runs under Dispatchers.IO, and the rest of the block resumes in
                // viewModelScope's context.
                val catchResult = withContext(Dispatchers.IO) {
                    fetchCatchResult(url)
                }
                val imageInfo = catchResult?.imageInfo
                // A null result is reported as ERROR_NO_DATA with the URL, and so is any kind
                // other than SUCCESS or NOT_SUPPORT.
                if (catchResult == null) {
                    postResultState(LoadingState.ERROR_NO_DATA, url)
                } else {
                    when (catchResult.kind) {
                        // SUCCESS without image info goes to onCatchResult; with image info it is
                        // turned into JSON instead.
                        ResultKind.SUCCESS -> if (imageInfo == null) {
                            onCatchResult(catchResult, url)
                        } else {
                            val jsonObject = JSONObject()
                            jsonObject.put("imageId", imageInfo.id)
                            jsonObject.put("useName", imageInfo.useName)
                            jsonObject.put("avatarUrl", imageInfo.avatarUrl)
                            jsonObject.put("caption", imageInfo.caption)
                            jsonObject.put("thumbnailUrl", imageInfo.thumbnailUrl)
                            // Each image becomes an object holding its url array, width and
                            // height, so two images give a two-element images array.
                            jsonObject.put("images", JSONArray(imageInfo.images.map { img ->
                                JSONObject().apply {
                                    put("urls", JSONArray(img.urls))
                                    put("width", img.width)
                                    put("height", img.height)
                                }
                            }))
                            val audioInfo = catchResult.audio
                            val audioStr = if (audioInfo == null) "" else JSONObject().apply {
                                put("audioId", audioInfo.audioId)
                                put("useName", audioInfo.useName)
                                put("thumbnailUrl", audioInfo.thumbnailUrl)
                                put("caption", audioInfo.caption)
                                put("audioUrl", audioInfo.audioUrl)
                                put("duration", audioInfo.duration)
                            }.toString()
                            downloadResult.setValue(CatchImageItem(jsonObject.toString(), audioStr))
                            resultList.setValue(emptyList())
                        }
                        ResultKind.NOT_SUPPORT -> {
                            postResultState(LoadingState.NOT_SUPPORT, url)
                        }
                        else -> {
                            postResultState(LoadingState.ERROR_NO_DATA, url)
                        }
                    }
                }
                // Reached after every outcome of a completed load, so the header stops loading and
                // shows the premium button; a cancelled job never gets here.
                filterState.setValue(ListItem.Header(loading = false, showPremiumBt = true))
            } as Job
        }
    }

    /**
     * Returns exactly one native ad item; a null list or a list without videos gives mode 1.
     */
    override fun buildAdItems(context: Context, list: List<ListItem>?): List<NativeAdItem> {
        // Video results switch the native ad to its second display mode
        val mode = if (list?.find { it is ListItem.VideoItem } != null) 2 else 1
        return listOf(NativeAdItem(R.layout.native_home_view_holder, x_2.j(context, R.layout.native_home_big_item), Int.MAX_VALUE).apply {
            position = mode
        })
    }

    /**
     * Builds a new instance on every call, with fixed arguments.
     */
    override fun getEventLogger(): s {
        return s("00000000-0000-0000-0000-000000000000", 45)
    }
}

/*
 * Drives the home screen: a catch request for a URL runs as a cancellable coroutine that clears
 * the current items, switches the header item to its loading form, asks the base class to resolve
 * the link and maps the result's status to a screen status. The visible list, homeItems, is a
 * MediatorLiveData fed by both the base class's dataList and the private header item, and a change
 * in either re-runs the merge, which also decides whether to add a rate-app entry. The two ad
 * overrides supply the native ad unit and ad item used for the list.
 */
package com.example.tiktok.screen.home

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads.RecycleAdConfig
import ads.RecycleAdItem
import catcher.Catcher
import com.example.tiktok.catcher.data.TikCatchStatus
import com.example.tiktok.screen.BaseCatcherViewModel
import com.snapmate.tiktokdownloadernowatermark.R
import config.AdUnitIds
import config.AppPrefs
import download.DownloadManager
import image.ImageResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.ScopeHolder
import livedata.SourceObserver
import model.CatchResult
import model.StatusCode
import model.link
import util.isNetworkAvailable

class HomeViewModel(
    imageResource: ImageResource,
    catcher: Catcher,
    downloadManager: DownloadManager,
    app: Application
) : BaseCatcherViewModel(imageResource, downloadManager, catcher, app) {

    /**
     * Holds the running catch so a newer request cancels it before starting its own.
     */
    private var catchJob: Job? = null

    /**
     * Starts in its non-loading form; catch sets it to true while a link is resolved and back to
     * false once an outcome is set.
     */
    private val _headerItem = MutableLiveData(CatchResult.HeaderItem(false))

    val homeItems: LiveData<List<CatchResult>>

    init {
        // Rebuilds the home list whenever the data list or the header item changes
        val merge: suspend (List<CatchResult>?, CatchResult.HeaderItem?) -> List<CatchResult> = { items, headerItem ->
            mergeToHomeViewItem(items, headerItem, rateApp = getRateApp(items))
        }
        // One holder, scope, target and merge function are shared by both observers, which differ
        // only in the partner source passed and the trailing index.
        val holder = ScopeHolder(null)
        val data = MediatorLiveData<List<CatchResult>>()
        data.addSource(dataList, SourceObserver(holder, viewModelScope, data, merge, _headerItem, 0))
        data.addSource(_headerItem, SourceObserver(holder, viewModelScope, data, merge, dataList, 1))
        homeItems = data
    }

    private fun getRateApp(dataList: List<CatchResult>?): CatchResult.RateAppItem? {
        // No rate entry while there is no data, or once the stored rate_in_version reaches 29 or
        // more; a missing pref reads as 0.
        if (dataList == null || AppPrefs.instance!!.prefs.getInt("rate_in_version", 0) >= 29) return null

        // Example: for [link item without wrapper, link item with wrapper and link L] the second
        // item is picked, giving RateAppItem(L); if no such item exists the result is null.
        val videoItem = dataList.firstOrNull { it is CatchResult.ItemWithLink && it.itemWrapper != null } as? CatchResult.ItemWithLink
        return videoItem?.let { CatchResult.RateAppItem(videoItem.link) }
    }

    override fun catch(url: String) {
        // A cancelled earlier job never reaches its final header reset, so the offline branch
        // below resets the header itself.
        catchJob?.cancel()
        if (!app.isNetworkAvailable()) {
            setStatus(StatusCode.ERROR_INTERNET)
            _headerItem.value = CatchResult.HeaderItem(false)
            return
        }
        catchJob = viewModelScope.launch {
            // Fallback status, used both for a null result and for any status other than OK or
            // NOT_SUPPORT.
            val statusCode: StatusCode = StatusCode.ERROR_NO_DATA
            dataItems.value = emptyList()
            setStatus(StatusCode.LOADING)
            _headerItem.value = CatchResult.HeaderItem(true)
            // Suspends until the base class resolves the url; a null result is handled like a
            // failed catch.
            val catchResult = catchLink(url)
            if (catchResult != null) {
                when (catchResult.status) {
                    TikCatchStatus.OK -> setTikCatchResult(catchResult, url)
                    TikCatchStatus.NOT_SUPPORT -> setStatus(StatusCode.NOT_SUPPORT, url)
                    else -> setStatus(statusCode, url)
                }
            } else {
                setStatus(statusCode, url)
            }
            // Runs after every outcome of a job that was not cancelled, returning the header to
            // its idle form.
            _headerItem.value = CatchResult.HeaderItem(false)
        }
    }

    override fun getRecycleAdConfig(): RecycleAdConfig {
        // Ads come from the home native ad unit, with at most 45 ads placed in the list.
        return RecycleAdConfig(adUnitId = AdUnitIds.adUnitId("snaptok_native_home_ad_unit"), maxAdInList = 45)
    }

    override fun getRecycleAdItem(context: Context, dataList: List<CatchResult>?): List<RecycleAdItem> {
        // Ads span 2 columns once the list holds any link item, otherwise 1; a null list gives 1.
        val spanSize = if (dataList?.any { it is CatchResult.ItemWithLink } == true) 2 else 1
        return listOf(
            RecycleAdItem(context, R.layout.native_home_view_holder, R.layout.native_home_item, Int.MAX_VALUE).apply { this.spanSize = spanSize }
        )
    }

    override fun setInputFormClipboardOrIntent(url: String) {
        super.setInputFormClipboardOrIntent(url)
        // Assigning the same header again still notifies LiveData observers, so the merge re-runs
        // and the home list picks up the new input.
        _headerItem.value = _headerItem.value
    }
}

/*
 * Turns a pasted URL into a catch result and keeps a merged popup item list. onUrlChanged posts
 * ERROR_INTERNET when offline; otherwise it posts LOADING, fetches on the IO dispatcher, and
 * passes SUCCESS to onCatchResult. NOT_SUPPORT is mapped to its own state with the url. popupItems
 * is a MediatorLiveData fed by dataList and the subscription state.
 */
package app.telvono

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.extractor.ResultKind
import app.catcher.CatcherViewModel
import app.lifecycle2.MergeXObserver
import app.lifecycle2.MergeYObserver
import app.lifecycle2.TransformationsUnit
import app.media.LoadingState
import app.ui.isNetworkAvailable
import app.media.ListItem
import billing2.SubscriptionState
import com.example.tiktok.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TelvoNoViewModel(
    app: BaseApplication
) : CatcherViewModel(app) {
    val popupItems: MediatorLiveData<List<ListItem>>
    override fun onUrlChanged(url: String) {
        if (!app.isNetworkAvailable()) {
            postResultState(LoadingState.ERROR_INTERNET, null)
        } else {
            viewModelScope.launch {
                postResultState(LoadingState.LOADING, null)
                val result = withContext(Dispatchers.IO) { fetchCatchResult(url) }
                // A null result fails both kind checks and falls to ERROR_NO_DATA.
                if (result != null && result.kind == ResultKind.SUCCESS) {
                    onCatchResult(result, url)
                } else if (result?.kind == ResultKind.NOT_SUPPORT) {
                    postResultState(LoadingState.NOT_SUPPORT, url)
                } else {
                    postResultState(LoadingState.ERROR_NO_DATA, url)
                }
            }
        }
    }


    init {
        // Rebuild the popup list whenever the items or the subscription state change
        val scope = viewModelScope
        val sourceX = dataList
        val sourceY = app.subscriptionManager.state
        val block: suspend (List<ListItem>, SubscriptionState?) -> List<ListItem> =
            { items, _ -> buildItemList(items, null, null) }
        val unit = TransformationsUnit()
        val mediator = MediatorLiveData<List<ListItem>>()
        // Each source's observer is given the other source, and both share one
        // TransformationsUnit, scope and block.
        mediator.addSource(sourceX, MergeYObserver(unit, scope, mediator, block, sourceY))
        mediator.addSource(sourceY, MergeXObserver(unit, scope, mediator, block, sourceX))
        popupItems = mediator
    }
}

package app.catcher

import android.content.Context
import androidx.lifecycle.LiveData
import app.media.HomeDataInfo
import app.media.ListItem
import com.example.tiktok.BaseApplication
import h5.ApiResult

/**
 * A catcher screen's view model: reads a link's post through the application's catcher and
 * lists it (BaseCatcherViewModel) with its downloads.
 */
open class CatcherViewModel(app: BaseApplication) : BaseCatcherViewModel(app) {
    val context: Context get() = app

    val itemList: LiveData<List<ListItem>> get() = dataList

    /**
     * Blocks on the network: call it off the main thread.
     */
    fun fetchCatchResult(url: String): ApiResult? = app.catcher.catchLink(url)

    /**
     * A result row the user picked to download.
     */
    fun select(item: HomeDataInfo) = handleDownload(item)
}

/*
 * Builds display rows from catch results. Each result is matched to its download record by id, and
 * each cover is matched to a saved image file by name. The view model calls it on
 * Dispatchers.Default whenever resultList, the download records or the saved image paths change.
 * Video items become rows holding the no-watermark pair, the watermark pair and the cover pair,
 * audio items are paired with their record when one exists, and state items pass through. Input
 * order is kept.
 */
package app.catcher

import app.media.DataItem
import app.media.HomeDataInfo
import app.media.ListItem
import app.download4.DownloadInfo
import java.io.File

class MergeDataItemsFunction(
    private val dataList: List<DataItem>?,
    private val viewModel: BaseCatcherViewModel,
    private val downloadListLive: List<DownloadInfo>?,
    private val infoList: List<String>?
) {
    operator fun invoke(): List<ListItem> {
        val mergedList = ArrayList<ListItem>()
        // Null results give an empty list, even when download records exist.
        val items = dataList ?: return mergedList

        for (item in items) {
            if (item is DataItem.Video) {
                val noWatermarkInfoPair = viewModel.pairDataInfo(item, downloadListLive, true)
                val watermarkInfoPair = viewModel.pairDataInfo(item, downloadListLive, false)
                var coverInfoPair: Pair<HomeDataInfo, String?>? = null

                val cover = item.cover
                if (cover != null) {
                    // Saved cover files are named after the video id
                    val coverThumbPath = infoList?.firstOrNull { path ->
                        File(path).name.startsWith(cover.id + "_cover")
                    }
                    coverInfoPair = Pair(cover, coverThumbPath)
                }

                // A video with no usable variant and no cover gives no row at all.
                if (noWatermarkInfoPair == null && watermarkInfoPair == null && coverInfoPair == null) {
                    continue
                }
                val videoListItem = ListItem.VideoItem(
                    noWatermarkInfoPair,
                    watermarkInfoPair,
                    coverInfoPair
                )
                mergedList.add(videoListItem)
            } else if (item is DataItem.Audio) {
                // The first record with an equal id is used. Without one, the row is built without
                // download info.
                val audioDownloadInfo = downloadListLive?.firstOrNull { downloadInfo -> downloadInfo.id == item.info.id }
                val audioListItem = if (audioDownloadInfo != null) {
                    ListItem.AudioItem(item, audioDownloadInfo)
                } else {
                    ListItem.AudioItem(item)
                }
                mergedList.add(audioListItem)
            } else if (item is DataItem.State) {
                mergedList.add(ListItem.State(item.state))
            }
        }
        return mergedList
    }
}

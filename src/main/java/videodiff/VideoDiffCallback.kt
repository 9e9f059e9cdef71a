package videodiff

import androidx.recyclerview.widget.DiffUtil
import app.list.ListItem
import app.progress.progressOf

/**
 * Diff of the downloads-tab video list. Rows match by download id, so a status or progress change
 * updates the row in place; payloads are the ones VideoAdapter.bindItemWithPayloads reads: 1 a
 * status change (wins over progress), 2 a progress change, 3 any other change.
 */
class VideoDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return if (oldItem is ListItem.DownloadItemRow && newItem is ListItem.DownloadItemRow) {
            oldItem.downloadInfo.id == newItem.downloadInfo.id
        } else oldItem == newItem
    }

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any? {
        if (oldItem !is ListItem.DownloadItemRow || newItem !is ListItem.DownloadItemRow) return null
        val oldInfo = oldItem.downloadInfo
        val newInfo = newItem.downloadInfo
        return when {
            oldInfo.status != newInfo.status -> 1
            oldInfo.progressOf() != newInfo.progressOf() -> 2
            else -> 3
        }
    }
}

package app.view

import androidx.recyclerview.widget.DiffUtil
import app.list.ListItem
import app.progress.progressOf

class VideoDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Contents count as the same only when the whole item is equal.
        return oldItem == newItem
    }

    @Suppress("DiffUtilEquals")
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        // Videos match by id, so a status or progress change updates the existing item in place;
        // other items match by equality.
        return if (oldItem is ListItem.DownloadItemRow && newItem is ListItem.DownloadItemRow) oldItem.downloadInfo.id == newItem.downloadInfo.id
        else oldItem == newItem
    }

    override fun getChangePayload(oldItem: ListItem, newItem: ListItem): Any? {
        /**
         * Returns a payload describing what changed between two videos,
         * or null when the items are not both videos
         * */

        return if (oldItem !is ListItem.DownloadItemRow || newItem !is ListItem.DownloadItemRow) null
        else {
            val oldInfo = oldItem.downloadInfo
            val newInfo = newItem.downloadInfo
            // Status is checked first, so a change in both status and progress yields only 4.
            when {
                // update status
                oldInfo.status != newInfo.status -> 4
                // update progress bar
                oldInfo.progressOf() != newInfo.progressOf() -> 3
                // fully recompose view
                else -> 5
            }
        }
    }

}

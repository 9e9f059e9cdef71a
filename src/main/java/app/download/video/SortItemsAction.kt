/*
 * Splits downloads into finished and in-progress groups, sorts each group with sortList by the
 * given option, and flattens both into list rows with a header before each group.
 */
package app.download.video

import app.download4.DownloadInfo
import app.list.ListItem
import app.ui.sortList
import app.util.isInProgress
import download.SortOption

class SortItemsAction(private val items: List<DownloadInfo>, val sortOrder: SortOption) {
    fun sort(): List<ListItem> {
        val listItem: MutableList<ListItem> = mutableListOf()
        // Both groups follow the chosen sort order.
        val finishedItems = sortList(items.filterNot { it.isInProgress() }, sortOrder)
        val inProgressItems = items.filter { it.isInProgress() }
        val sortedInProgressItems = sortList(inProgressItems, sortOrder)
        // Finished items come first. A group with no items gets no header, so empty input yields
        // an empty list.
        if (finishedItems.isNotEmpty()) {
            listItem.add(ListItem.HeaderItem(false))
            listItem.addAll(finishedItems.map(ListItem::DownloadItemRow))
        }
        if (sortedInProgressItems.isNotEmpty()) {
            listItem.add(ListItem.HeaderItem(true))
            listItem.addAll(sortedInProgressItems.map(ListItem::DownloadItemRow))
        }
        return listItem
    }
}

/*
 * Tells ListAdapter how to diff search lists. A result keeps its identity by info.id, so an edited
 * result is updated in place, while other items match only when they are fully equal.
 */
package app.search.result

import androidx.recyclerview.widget.DiffUtil
import app.search.result.data.TiktokSearchItem

class SearchResultDiffCallback : DiffUtil.ItemCallback<TiktokSearchItem>() {
    override fun areContentsTheSame(oldItem: TiktokSearchItem, newItem: TiktokSearchItem): Boolean {
        return oldItem == newItem
    }

    // Search results are matched by id, anything else by equality.
    override fun areItemsTheSame(oldItem: TiktokSearchItem, newItem: TiktokSearchItem): Boolean {
        return if (oldItem is TiktokSearchItem.TikItem && newItem is TiktokSearchItem.TikItem) {
            oldItem.info.id == newItem.info.id
        } else {
            oldItem == newItem
        }
    }

}

package app.search.result

import androidx.recyclerview.widget.r_2
import app.search.result.data.TiktokSearchItem

class SearchResultDiffCallback : r_2.e_2<TiktokSearchItem>() {
    /**
     * Compares whole items, so any field change counts as different.
     */
    override fun a(oldItem: TiktokSearchItem, newItem: TiktokSearchItem): Boolean {
        return oldItem == newItem
    }

    // Search results are matched by id, anything else by equality.
    override fun b(oldItem: TiktokSearchItem, newItem: TiktokSearchItem): Boolean {
        return if (oldItem is TiktokSearchItem.TikItem && newItem is TiktokSearchItem.TikItem) {
            // Same info.id matches even when other fields differ.
            oldItem.info.id == newItem.info.id
        } else {
            oldItem == newItem
        }
    }

}

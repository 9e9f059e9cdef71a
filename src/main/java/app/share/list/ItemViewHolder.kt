package app.share.list

import androidx.recyclerview.widget.RecyclerView
import app.binding.IconActionBinding

/**
 * Holds a row's binding and the callback that receives the clicked item's name.
 */
class ItemViewHolder(
    val binding: IconActionBinding,
    val onItemClick: (itemName: String) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object
}

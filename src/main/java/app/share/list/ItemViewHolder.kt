/*
 * Pairs a download image item binding for a RecyclerView row with a callback that receives an item
 * name.
 */
package app.share.list

import androidx.recyclerview.widget.RecyclerView
import com.example.tiktok.databinding.DownloadImageItemBinding

class ItemViewHolder(
    val binding: DownloadImageItemBinding,
    val onItemClick: (itemName: String) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    companion object
}

/*
 * Diffs strings by value: equal strings count as the same item with the same content.
 */
package app.share.list

import androidx.recyclerview.widget.DiffUtil

class StringDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = newItem == oldItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = newItem == oldItem
}

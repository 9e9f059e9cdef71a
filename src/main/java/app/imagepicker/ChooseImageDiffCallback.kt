/*
 * Tells DiffUtil that entries with the same imageId are the same item and compares their contents
 * with equals. When contents differ, it returns payload 1 if the state changed and null otherwise,
 * and null asks for a full rebind.
 */
package app.imagepicker

import androidx.recyclerview.widget.DiffUtil
import app.image.state.ImageEntry

internal class ChooseImageDiffCallback : DiffUtil.ItemCallback<ImageEntry>() {

    override fun areContentsTheSame(oldItem: ImageEntry, newItem: ImageEntry): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: ImageEntry, newItem: ImageEntry): Boolean {
        return oldItem.imageId == newItem.imageId
    }

    // payload 1 tells the adapter that only the state changed
    override fun getChangePayload(oldItem: ImageEntry, newItem: ImageEntry): Any? {
        // Payload 1 is returned even when other fields changed along with state. In that case the
        // adapter only reruns bind for the row.
        return if (oldItem.state != newItem.state) 1 else null
    }
}

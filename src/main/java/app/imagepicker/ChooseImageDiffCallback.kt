package app.imagepicker

import androidx.recyclerview.widget.r_2
import app.image.state.ImageEntry

internal class ChooseImageDiffCallback : r_2.e_2<ImageEntry>() {

    /**
     * Entries that are equal get no rebind at all.
     */
    override fun a(oldItem: ImageEntry, newItem: ImageEntry): Boolean {
        return oldItem == newItem
    }

    /**
     * Rows are matched by imageId alone, so an entry whose state changed still counts as the same
     * row and gets a payload.
     */
    override fun b(oldItem: ImageEntry, newItem: ImageEntry): Boolean {
        return oldItem.imageId == newItem.imageId
    }

    // payload 1 tells the adapter that only the state changed
    override fun c(oldItem: ImageEntry, newItem: ImageEntry): Any? {
        return if (oldItem.state != newItem.state) 1 else null
    }
}

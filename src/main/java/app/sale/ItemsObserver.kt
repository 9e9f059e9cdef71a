package app.sale

import androidx.lifecycle.Observer
import app.download.image.ImageFragment

/**
 * Covers tab: hands each new list of image paths to the grid's adapter.
 */
class ItemsObserver(private val fragment: ImageFragment, private val kind: Int) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        fragment.adapter.submitList(value)
    }
}

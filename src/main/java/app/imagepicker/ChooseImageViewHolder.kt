/*
 * Holds the binding and the two click callbacks for one chooser row. item is the entry last bound,
 * and the adapter's click listeners read it. bind picks the tick or un-tick icon from the state
 * and passes opposite flags for the first two images to k_2.f.
 */
package app.imagepicker

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTripleBinding
import app.image.state.ImageEntry
import com.facebook.appevents.k_2
import com.snapmate.tiktokdownloadernowatermark.R

internal class ChooseImageViewHolder(
    val binding: ImageTripleBinding,
    val onSelectClicked: (image: ImageEntry) -> Unit,
    val onOpenDetail: (image: ImageEntry) -> Unit
) : RecyclerView.ViewHolder(binding.rootLayout) {

    var item: ImageEntry? = null
    fun bind(item: ImageEntry) {
        // state 1 marks a selected image, state 3 a finished one
        binding.firstImage.setImageResource(
            if (item.state == 1) R.drawable.choose_image_tick_icon else R.drawable.choose_image_un_tick_icon
        )
        // State 3 passes false for the first image and true for the second; every other state
        // passes the reverse.
        k_2.f(binding.firstImage, item.state != 3)
        k_2.f(binding.secondImage, item.state == 3)
    }

    companion object

}

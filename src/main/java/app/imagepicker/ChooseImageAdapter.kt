/*
 * ListAdapter for an image chooser list. Each row is inflated from choose_image_item, and each of
 * the three image views the binding needs is looked up and checked. Rows are bound from an
 * ImageEntry: a tap on the first image calls onSelectClicked and a tap on the third calls
 * onOpenDetail. When ChooseImageDiffCallback sends payload 1, the payload overload only reruns
 * bind, without calling k_2.j or setting the listeners again.
 */
package app.imagepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.binding.ImageTripleBinding
import app.image.state.ImageEntry
import com.facebook.appevents.k_2
import com.snapmate.tiktokdownloadernowatermark.R
import androidx.viewbinding.ViewBindings

internal class ChooseImageAdapter(
    val onSelectClicked: (image: ImageEntry) -> Unit,
    val onOpenDetail: (image: ImageEntry) -> Unit
) : ListAdapter<ImageEntry, RecyclerView.ViewHolder>(ChooseImageDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.choose_image_item, parent, false)
        // id of the view that is reported when a lookup fails
        var missingId = R.id.checkbox_img
        // Each lookup runs only if the previous one succeeded. missingId is advanced before each
        // lookup, so the exception names the first view that was not found.
        val checkboxImg = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.checkbox_img) as AppCompatImageView?
        if (checkboxImg != null) {
            missingId = R.id.done_img
            val doneImg = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.done_img) as AppCompatImageView?
            if (doneImg != null) {
                missingId = R.id.thumb_img
                val thumbImg = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.thumb_img) as AppCompatImageView?
                if (thumbImg != null) {
                    // The root is cast to ConstraintLayout; a layout with any other root type
                    // throws ClassCastException here.
                    val binding = ImageTripleBinding(view as ConstraintLayout, checkboxImg, doneImg, thumbImg)
                    return ChooseImageViewHolder(binding, onSelectClicked, onOpenDetail)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // This is an unchecked cast, so any other holder type throws here.
        holder as ChooseImageViewHolder
        holder.item = item
        k_2.j(holder.binding.thirdImage, item.caption)
        // holder.item was just set to the non-null item, so this block always runs.
        holder.item?.let {
            holder.bind(it)
            // The listeners read holder.item at click time, so after a partial rebind the
            // callbacks receive the newer entry.
            holder.binding.firstImage.setOnClickListener { holder.item?.let(holder.onSelectClicked) }
            holder.binding.thirdImage.setOnClickListener { holder.item?.let(holder.onOpenDetail) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        // An empty payload list means the full bind above is needed.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is checked. A payload that is not an Int, or any value other
            // than 1, leaves the row as it was.
            when (payloads.first() as? Int) {
                // payload sent when only the state of the item changed
                1 -> if (holder is ChooseImageViewHolder) holder.item = item.also { holder.bind(it) }
            }
        }
    }
}

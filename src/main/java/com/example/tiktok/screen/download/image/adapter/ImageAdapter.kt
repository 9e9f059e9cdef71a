/*
 * Shows a list of strings as image rows and may add one native ad to them. Rows are inflated from
 * download_image_item, and StringDiffCallback compares the strings. A tap on a row passes that
 * row's string to listener through the view holder. buildAdItems supplies the ad row only for
 * users who are not premium, and its third argument comes from calculateAdHeight.
 */
package com.example.tiktok.screen.download.image.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.x_2
import com.example.tiktok.BaseApplication
import com.facebook.appevents.k_2
import com.facebook.appevents.s
import com.snapmate.tiktokdownloadernowatermark.R
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import com.example.tiktok.databinding.DownloadImageItemBinding
import app.ui.dpToPx
import app.share.list.ItemViewHolder
import app.share.list.StringDiffCallback
import app.view.LayoutInflaters
import items.NativeAdItem

class ImageAdapter(
    val context: Context,
    val listener: (String) -> Unit,
) : ListAdAdapter<String, ItemViewHolder>(StringDiffCallback()) {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflaters.inflate2(parent, R.layout.download_image_item, parent, false)
        return ItemViewHolder(DownloadImageItemBinding.bind(view), listener)
    }

    override fun bindItem(holder: ItemViewHolder, position: Int) {
        val item = findData(position)
        k_2.j(holder.binding.image, item)
        // The click captures this bind's item, so a recycled holder reports the string it shows
        // now.
        holder.binding.clickBound.setOnClickListener { holder.onItemClick(item) }
    }

    override fun buildAdItems(items: List<String>): List<NativeAdItem> {
        val app = BaseApplication.instance!!
        // Premium users get an empty list, so no ad row is added. Everyone else gets a single ad
        // item.
        return if (app.subscriptionManager.isPremium()) listOf() else listOf(
            NativeAdItem(
                R.layout.native_image_view_holder,
                x_2.j(context, R.layout.native_image_item),
                calculateAdHeight()
            ).also {
                it.position = 1
            }
        )
    }

    private fun calculateAdHeight(): Int {
        val columnWidth = dpToPx(context, 180f)
        // Estimates how many 180dp columns fit across the screen. For example, with a width of
        // 1080 px and a column of 540 px, the span count is 2.
        val spanCount = (context.resources.displayMetrics.widthPixels / columnWidth + 0.5).toInt()
        val width = context.resources.displayMetrics.widthPixels
        val imageWidth: Int = width / spanCount
        // Continuing the example with a height of 1920 px and an image width of 540: 1920 / 540 =
        // 3.56, plus 2 gives 5.56. Times 2 spans this is 11.1, which returns 11.
        val height =
            (context.resources.displayMetrics.heightPixels) / imageWidth.toFloat( ) + 2
        return (height * spanCount).toInt()
    }

    override fun createNativeAdConfig(): s {
        return s("<IMAGE_LIST_AD_UNIT_ID>", 45)
    }
}

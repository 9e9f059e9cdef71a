/*
 * Shows download entries as a list that mixes header rows and video rows, plus one native ad for
 * users who are not premium. getCustomViewType maps each item to 11 or 12, createItemViewHolder
 * builds the matching holder, and bindItem fills it. bindItemWithPayloads lets partial updates
 * refresh only the state or the progress of a video row without a full rebind. Video holders
 * receive the listener and viewModel, so clicks and progress updates are handled inside each
 * holder.
 */
package com.example.tiktok.screen.download.video.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import com.example.tiktok.BaseApplication
import app.list.ListItem as TikDownloadVideoItem
import com.facebook.appevents.k_2
import com.facebook.appevents.s
import com.snapmate.tiktokdownloadernowatermark.R
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import com.example.tiktok.databinding.DownloadVideoHeaderBinding
import com.example.tiktok.databinding.DownloadVideoItemBinding
import app.download.ui.DownloadBindings.Companion.setWatermarkText
import app.download4.DownloadInfo
import app.view.LayoutInflaters
import java.util.Locale
import items.NativeAdItem
import timeformat.DurationText
import videodiff.VideoDiffCallback
import app.ui.dpToPx
import videoholder.HeaderViewHolder
import videoholder.VideoItemViewHolder
import app.download.video.VideoViewModel

class VideoAdapter(
    val context: Context,
    val viewModel: VideoViewModel,
    val listener: OnVideoClickedListener,
) : ListAdAdapter<TikDownloadVideoItem, RecyclerView.ViewHolder>(VideoDiffCallback()) {

    /**
     * The codes 11 (header) and 12 (video row) must match those in createItemViewHolder. Any other
     * item type throws.
     */
    override fun getCustomViewType(position: Int): Int {
        val item = findData(position)
        return when (item) {
            is TikDownloadVideoItem.HeaderItem -> 11
            is TikDownloadVideoItem.DownloadItemRow -> 12
            else -> throw IllegalArgumentException("Not Support ViewType")
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            11 -> {
                val view = LayoutInflaters.inflate2(parent, R.layout.download_video_header, parent, false)
                HeaderViewHolder(DownloadVideoHeaderBinding.bind(view))
            }
            12 -> {
                val view = LayoutInflaters.inflate2(parent, R.layout.download_video_item, parent, false)
                VideoItemViewHolder(DownloadVideoItemBinding.bind(view), listener, viewModel)
            }
            else -> throw IllegalArgumentException("Not Support ViewHolder")
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // The cast holds only because HeaderViewHolder is created just for type 11, which
                // maps to HeaderItem. The title then reads "downloading" or "downloaded" from the
                // item's flag.
                val item = findData(position) as TikDownloadVideoItem.HeaderItem
                holder.binding.title.text = holder.itemView.context.getString(
                    if (item.isDownloading) R.string.downloading else R.string.downloaded
                )
            }
            is VideoItemViewHolder -> {
                val item = findData(position) as TikDownloadVideoItem.DownloadItemRow
                val info = item.downloadInfo
                with(holder.binding) {
                    k_2.k(cover, info.thumbnailUrl, info.avatarUrl)
                    title.text = info.caption
                    // Locale.ENGLISH makes the format apply English number and letter rules
                    // whatever the device locale is.
                    author.text = String.format(
                        Locale.ENGLISH,
                        root.resources.getString(R.string.user_name_format),
                        info.userName
                    )
                    DurationText.setDuration(durationVideoTxt, info.duration)
                    // The watermark label is set from the negation of hasLogo.
                    type.setWatermarkText(!info.hasLogo)
                }
                // Progress and listeners are set again on every full bind because holders are
                // recycled between rows.
                holder.updateProgress(item)
                holder.setupListeners()
            }
            else -> throw IllegalArgumentException("Not Support Bind ViewHolder")
        }
    }

    override fun bindItemWithPayloads(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // With no payload, the row is fully rebound.
        if (payloads.isEmpty()) {
            bindItem(holder, position)
        } else {
            // Only the last payload in the batch is used, and earlier ones are ignored. Code 1
            // refreshes the state and code 2 refreshes the progress, both only for video rows.
            // Code 3 does nothing, and any other value throws.
            when (payloads.last()) {
                1 -> {
                    if (holder is VideoItemViewHolder) {
                        val item = findData(position) as TikDownloadVideoItem.DownloadItemRow
                        holder.updateState(item)
                    }
                }
                2 -> {
                    if (holder is VideoItemViewHolder) {
                        val item = findData(position) as TikDownloadVideoItem.DownloadItemRow
                        holder.updateProgress(item)
                    }
                }
                3 -> {
                }
                else -> throw IllegalArgumentException("Not Support PlayLoad")
            }
        }
    }

    override fun buildAdItems(items: List<TikDownloadVideoItem>): List<NativeAdItem> {
        val app = BaseApplication.instance!!
        // Premium users get no ads. Otherwise there is one ad item with its position set to 2 and
        // its own video layouts.
        return if (app.subscriptionManager.isPremium()) listOf() else listOf(
            NativeAdItem(
                R.layout.native_download_view_holder,
                x_2.j(context, R.layout.native_video_item),
                calculateAdHeight()
            ).also {
                it.position = 2
            }
        )
    }

    private fun calculateAdHeight(): Int {
        val layoutHeight = dpToPx(context, 174f)
        // At a density of 3, 174dp is 522 px. A screen height of 1920 px gives 3.68 + 2 = 5.68,
        // which returns 5.
        val height = (context.resources.displayMetrics.heightPixels / layoutHeight.toFloat()) + 2
        return (height).toInt()
    }

    override fun createNativeAdConfig(): s {
        return s("<VIDEO_LIST_AD_UNIT_ID>", 45)
    }

    /**
     * Both callbacks are nullable and default to null, so a caller can supply only the one it
     * needs.
     */
    data class OnVideoClickedListener(
        val onPlayClicked: ((DownloadInfo) -> Unit)? = null,
        val onMoreClicked: ((DownloadInfo) -> Unit)? = null,
    )
}

package com.example.tiktok.screen.download.video.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import com.example.tiktok.BaseApplication
import com.example.tiktok.screen.download.video.data.TikDownloadVideoItem
import com.example.tiktok.ui.DownloadProgressView
import com.facebook.appevents.k_2
import com.facebook.appevents.s
import com.snapmate.tiktokdownloadernowatermark.R
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import databinding.DownloadVideoHeaderBinding
import databinding.DownloadVideoItemBinding
import dimen.DisplayUtils
import app.download4.DownloadInfo
import format.DownloadTypes
import app.view.LayoutInflaters
import java.util.Locale
import nativead.NativeAdItem
import textview.TextViewBinders
import videodiff.VideoDiffCallback
import videoholder.HeaderViewHolder
import videoholder.VideoItemViewHolder
import app.download.video.VideoViewModel
import viewfinder.ViewFinder

/**
 * Shows header rows and download rows. The view type numbers 11 and 12 from getCustomViewType must
 * match the branches in createItemViewHolder. Premium subscribers get no ad rows.
 */
class VideoAdapter(
    val context: Context,
    val viewModel: VideoViewModel,
    val listener: OnVideoClickedListener,
) : ListAdAdapter<TikDownloadVideoItem, RecyclerView.ViewHolder>(VideoDiffCallback()) {

    /**
     * 11 is a header and 12 a video row. Any other item type throws at once instead of being bound
     * to the wrong holder.
     */
    override fun getCustomViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is TikDownloadVideoItem.HeaderItem -> 11
            is TikDownloadVideoItem.VideoItem -> 12
            else -> throw IllegalArgumentException("Not Support ViewType")
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            11 -> {
                val view = LayoutInflaters.inflate(parent, R.layout.download_video_header, parent, false)
                val title = ViewFinder.findChildViewById(view, com.applovin.sdk.R.id.title) as AppCompatTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(com.applovin.sdk.R.id.title)
                    )
                HeaderViewHolder(DownloadVideoHeaderBinding(view as ConstraintLayout, title))
            }
            12 -> {
                val view = LayoutInflaters.inflate(parent, R.layout.download_video_item, parent, false)
                // Resolve the item's views; the first one that is absent is reported
                var missingId = R.id.author
                run {
                    val author = ViewFinder.findChildViewById(view, R.id.author) as AppCompatTextView?
                        ?: return@run
                    missingId = R.id.bottom_gradient
                    val bottomGradient = ViewFinder.findChildViewById(view, R.id.bottom_gradient) ?: return@run
                    missingId = R.id.button_left
                    val buttonLeft = ViewFinder.findChildViewById(view, R.id.button_left) ?: return@run
                    missingId = R.id.button_left_text
                    val buttonLeftText = ViewFinder.findChildViewById(view, R.id.button_left_text) as AppCompatTextView?
                        ?: return@run
                    missingId = R.id.button_right
                    val buttonRight = ViewFinder.findChildViewById(view, R.id.button_right) ?: return@run
                    missingId = R.id.button_right_text
                    val buttonRightText = ViewFinder.findChildViewById(view, R.id.button_right_text) as AppCompatTextView?
                        ?: return@run
                    missingId = R.id.cover
                    val cover = ViewFinder.findChildViewById(view, R.id.cover) as AppCompatImageView?
                        ?: return@run
                    missingId = R.id.cover_bound
                    (ViewFinder.findChildViewById(view, R.id.cover_bound) as CardView?) ?: return@run
                    missingId = R.id.download_fail
                    val downloadFail = ViewFinder.findChildViewById(view, R.id.download_fail) as AppCompatTextView?
                        ?: return@run
                    missingId = R.id.download_status
                    val downloadStatus = ViewFinder.findChildViewById(view, R.id.download_status) as ConstraintLayout?
                        ?: return@run
                    missingId = R.id.duration_bg
                    val durationBg = ViewFinder.findChildViewById(view, R.id.duration_bg) ?: return@run
                    missingId = R.id.duration_video_txt
                    val durationVideoTxt = ViewFinder.findChildViewById(view, R.id.duration_video_txt) as AppCompatTextView?
                        ?: return@run
                    missingId = R.id.horizontal_divider
                    val horizontalDivider = ViewFinder.findChildViewById(view, R.id.horizontal_divider) ?: return@run
                    missingId = R.id.more
                    val more = ViewFinder.findChildViewById(view, R.id.more) as AppCompatImageView?
                        ?: return@run
                    missingId = R.id.padding_layout
                    val paddingLayout = ViewFinder.findChildViewById(view, R.id.padding_layout) ?: return@run
                    missingId = R.id.percent
                    val percent = ViewFinder.findChildViewById(view, R.id.percent) as AppCompatTextView?
                        ?: return@run
                    missingId = R.id.play_img
                    val playImg = ViewFinder.findChildViewById(view, R.id.play_img) as AppCompatImageView?
                        ?: return@run
                    missingId = R.id.progress_bar
                    val progressBar = ViewFinder.findChildViewById(view, R.id.progress_bar) as DownloadProgressView?
                        ?: return@run
                    missingId = R.id.status
                    val status = ViewFinder.findChildViewById(view, R.id.status) as AppCompatTextView?
                        ?: return@run
                    missingId = com.applovin.sdk.R.id.title
                    val title = ViewFinder.findChildViewById(view, com.applovin.sdk.R.id.title) as AppCompatTextView?
                        ?: return@run
                    missingId = R.id.top_gradient
                    val topGradient = ViewFinder.findChildViewById(view, R.id.top_gradient) ?: return@run
                    missingId = R.id.type
                    val type = ViewFinder.findChildViewById(view, R.id.type) as AppCompatTextView?
                        ?: return@run
                    missingId = R.id.vertical_divider
                    val verticalDivider = ViewFinder.findChildViewById(view, R.id.vertical_divider) ?: return@run
                    val binding = DownloadVideoItemBinding(
                        view as ConstraintLayout, author, bottomGradient,
                        buttonLeft, buttonLeftText, buttonRight, buttonRightText, cover,
                        downloadFail, downloadStatus, durationBg, durationVideoTxt, horizontalDivider,
                        more, paddingLayout, percent, playImg, progressBar,
                        status, title, topGradient, type, verticalDivider
                    )
                    return VideoItemViewHolder(binding, listener, viewModel)
                }
                // Reached only through a return@run. A complete set of lookups returns the holder
                // from inside the block.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> throw IllegalArgumentException("Not Support ViewHolder")
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val item = getItem(position) as TikDownloadVideoItem.HeaderItem
                // The header text follows isDownloading, so one holder type shows either the
                // downloading or the downloaded section title.
                holder.binding.title.text = holder.itemView.context.getString(
                    if (item.isDownloading) R.string.downloading else R.string.downloaded
                )
            }
            is VideoItemViewHolder -> {
                val item = getItem(position) as TikDownloadVideoItem.VideoItem
                val info = item.downloadInfo
                with(holder.binding) {
                    k_2.k(cover, info.coverUrl, info.thumbnailUrl)
                    title.text = info.title
                    // Formatted with Locale.ENGLISH, so the user name line does not vary with the
                    // device locale.
                    author.text = String.format(
                        Locale.ENGLISH,
                        root.resources.getString(R.string.user_name_format),
                        info.userName
                    )
                    TextViewBinders.bindDuration(durationVideoTxt, info.duration)
                    TextViewBinders.bindText(type, DownloadTypes.typeText(info))
                }
                // Progress and listeners are applied after the static fields on every full bind,
                // since a recycled holder may still show another item's state.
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
        // An empty payload list means a full rebind. Otherwise only the last payload counts: 1
        // refreshes state, 2 refreshes progress, 3 does nothing, and any other value throws.
        // Header holders ignore 1 and 2.
        if (payloads.isEmpty()) {
            bindItem(holder, position)
        } else {
            when (payloads.last()) {
                1 -> {
                    if (holder is VideoItemViewHolder) {
                        val item = getItem(position) as TikDownloadVideoItem.VideoItem
                        holder.updateState(item)
                    }
                }
                2 -> {
                    if (holder is VideoItemViewHolder) {
                        val item = getItem(position) as TikDownloadVideoItem.VideoItem
                        holder.updateProgress(item)
                    }
                }
                3 -> {
                }
                else -> throw IllegalArgumentException("Not Support PlayLoad")
            }
        }
    }

    /**
     * The result depends only on premium status, not on the items. It is either no ad item or
     * exactly one.
     */
    override fun buildAdItems(items: List<TikDownloadVideoItem>): List<Any> {
        val app = BaseApplication.instance!!
        return if (app.subscriptionManager.isPremium()) listOf() else listOf(
            NativeAdItem(
                R.layout.native_download_view_holder,
                x_2.j(context, R.layout.native_video_item),
                calculateAdHeight()
            ).also {
                it.marginBottom = 2
            }
        )
    }

    /**
     * Worked example at density 2 on a screen 2340 px tall. 174 dp is 348 px, and 2340 / 348 + 2
     * gives 8.72, truncated to 8.
     */
    private fun calculateAdHeight(): Int {
        val layoutHeight = DisplayUtils.dpToPx(context, 174f)
        val height = (context.resources.displayMetrics.heightPixels / layoutHeight.toFloat()) + 2
        return (height).toInt()
    }

    override fun createNativeAdConfig(): s {
        return s("<VIDEO_LIST_AD_UNIT_ID>", 45)
    }

    /**
     * Both callbacks default to null, so a caller may supply only one of them.
     */
    data class OnVideoClickedListener(
        val onPlayClicked: ((DownloadInfo) -> Unit)? = null,
        val onMoreClicked: ((DownloadInfo) -> Unit)? = null,
    )
}

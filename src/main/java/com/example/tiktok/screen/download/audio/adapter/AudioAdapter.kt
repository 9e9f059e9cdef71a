package com.example.tiktok.screen.download.audio.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CaptionBinding
import app.binding.DownloadItemBinding
import com.example.tiktok.BaseApplication
import com.example.tiktok.screen.download.audio.data.TikDownloadAudioItem
import com.example.tiktok.ui.DownloadProgressView
import com.facebook.appevents.k_2
import com.facebook.appevents.s
import com.snapmate.tiktokdownloadernowatermark.R
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import display.getHeightInDp
import app.download4.DownloadInfo
import nativead.NativeAdItem
import timeformat.updateCountdown
import viewholder.AudioViewHolder
import viewholder.CaptionViewHolder
import app.download.viewmodel.AudioViewModel
import app.view.LayoutInflaters
import app.view.VideoDiffCallback
import java.util.Locale

class AudioAdapter(
    private val context: Context,
    private val viewModel: AudioViewModel,
    private val listener: OnAudioListener
) : ListAdAdapter<TikDownloadAudioItem, RecyclerView.ViewHolder>(VideoDiffCallback()) {
    override fun n(): s {
        return s("YOUR_NATIVE_AD_ID", 45)
    }

    // 13 = header row, 14 = audio row
    override fun m(position: Int): Int {
        // A null item or any subclass other than header or audio reaches else and throws, so every
        // list entry must be one of these two types.
        return when (l(position) as TikDownloadAudioItem?) {
            is TikDownloadAudioItem.HeaderItem -> 13
            is TikDownloadAudioItem.AudioItem -> 14
            else -> throw IllegalArgumentException("Not Support ViewType")
        }
    }

    override fun o(originData: List<Any?>): List<Any?> {
        // Pro subscribers get no ad entries at all, so the list holds only audio items. The !!
        // throws if the application instance is not yet set.
        return if (BaseApplication.instance!!.subscriptionManager.isProSubscription()) {
            emptyList()
        } else {
            // Float division happens before the +2 and toInt truncates only the final sum. For
            // example, 2000 px over a divisor of 500 gives 4, plus 2, so the span size is 6.
            val nativeAdHeight = (context.resources.displayMetrics.heightPixels.toFloat() / context
                .getHeightInDp(174f)
                    + 2
                    ).toInt()
            listOf(
                NativeAdItem(
                    layoutRes = R.layout.native_download_view_holder,
                    nativeAdLayout = x_2.j(context, R.layout.native_audio_item),
                    spanSize = nativeAdHeight
                ).apply { scope = 2 }
            )
        }
    }

    override fun p(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AudioViewHolder -> {
                val item = l(position) as TikDownloadAudioItem.AudioItem
                holder.binding.apply {
                    k_2.j(cover, item.info.thumbnailUrl)
                    title.text = item.info.caption
                    author.text =
                        String.format(Locale.ENGLISH, root.resources.getString(R.string.user_name_format), item.info.userName)
                    duration.updateCountdown(item.info.duration)
                }
                // Progress is bound after the text fields, followed by the action buttons, so a
                // full bind covers what payloads 3 and 4 refresh separately.
                holder.bindProgress(item)
                holder.bindActions()
            }

            is CaptionViewHolder -> {
                val item = l(position) as TikDownloadAudioItem.HeaderItem
                // The caption shows whether the section below it holds items in progress or
                // finished downloads.
                if (item.isDownloading) {
                    holder.binding.captionView.text =
                        holder.binding.root.context.getString(R.string.downloading)
                } else {
                    holder.binding.captionView.text =
                        holder.binding.root.context.getString(R.string.downloaded)
                }
            }

            else -> throw IllegalArgumentException("Not Support Bind ViewHolder")
        }
    }

    override fun q(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = l(position) as TikDownloadAudioItem?
        if (payloads.isEmpty()) {
            // With no payloads the whole row is rebound, as on first display.
            p(holder, position)
        } else {
            // Only the first payload is read. A payload that is not an Int becomes null, falls to
            // the else branch and throws, as does any unknown code.
            when (payloads.first() as? Int) {
                3 -> {
                    // A payload that reaches a header holder is ignored rather than cast.
                    if (holder is AudioViewHolder) {
                        holder.bindDetails(l(position) as TikDownloadAudioItem.AudioItem)
                    }
                }

                4 -> {
                    if (holder is AudioViewHolder) {
                        holder.bindProgress(l(position) as TikDownloadAudioItem.AudioItem)
                    }
                }

                5 -> {
                    // Accepted payload with nothing to rebind
                }

                else -> throw IllegalArgumentException("Not Support PlayLoad")
            }
        }
    }

    override fun r(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            14 -> {
                val view = LayoutInflaters.inflate(parent, R.layout.download_audio_item, parent, false)
                // Yields the id of the first required child view that is missing
                val missingId = run {
                    val audioIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.audio_icon)
                        ?: return@run R.id.audio_icon
                    val author = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.author)
                        ?: return@run R.id.author
                    val bottomGradient = ViewBindings.findChildViewById<View>(view, R.id.bottom_gradient)
                        ?: return@run R.id.bottom_gradient
                    val buttonLeft = ViewBindings.findChildViewById<View>(view, R.id.button_left)
                        ?: return@run R.id.button_left
                    val buttonLeftText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.button_left_text)
                        ?: return@run R.id.button_left_text
                    val buttonRight = ViewBindings.findChildViewById<View>(view, R.id.button_right)
                        ?: return@run R.id.button_right
                    val buttonRightText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.button_right_text)
                        ?: return@run R.id.button_right_text
                    val cover = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.cover)
                        ?: return@run R.id.cover
                    // cover_bound must be present even though the binding never receives it.
                    ViewBindings.findChildViewById<CardView>(view, R.id.cover_bound)
                        ?: return@run R.id.cover_bound
                    val downloadFail = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.download_fail)
                        ?: return@run R.id.download_fail
                    val downloadStatus = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.download_status)
                        ?: return@run R.id.download_status
                    val duration = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.duration)
                        ?: return@run R.id.duration
                    val horizontalDivider = ViewBindings.findChildViewById<View>(view, R.id.horizontal_divider)
                        ?: return@run R.id.horizontal_divider
                    val more = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.more)
                        ?: return@run R.id.more
                    val paddingLayout = ViewBindings.findChildViewById<View>(view, R.id.padding_layout)
                        ?: return@run R.id.padding_layout
                    val percent = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.percent)
                        ?: return@run R.id.percent
                    val progressBar = ViewBindings.findChildViewById<DownloadProgressView>(view, R.id.progress_bar)
                        ?: return@run R.id.progress_bar
                    val status = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.status)
                        ?: return@run R.id.status
                    // Both the audio row and the header look up the title view by the applovin R
                    // id, so both layouts must define a view under that id.
                    val title = ViewBindings.findChildViewById<AppCompatTextView>(view, com.applovin.sdk.R.id.title)
                        ?: return@run com.applovin.sdk.R.id.title
                    val topGradient = ViewBindings.findChildViewById<View>(view, R.id.top_gradient)
                        ?: return@run R.id.top_gradient
                    val verticalDivider = ViewBindings.findChildViewById<View>(view, R.id.vertical_divider)
                        ?: return@run R.id.vertical_divider
                    // The root is cast to ConstraintLayout, which throws ClassCastException if the
                    // layout's root is any other type.
                    val binding = DownloadItemBinding(
                        view as ConstraintLayout, audioIcon, author, bottomGradient, buttonLeft,
                        buttonLeftText, buttonRight, buttonRightText, cover, downloadFail,
                        downloadStatus, duration, horizontalDivider, more, paddingLayout,
                        percent, progressBar, status, title, topGradient, verticalDivider
                    )
                    return AudioViewHolder(binding, listener, viewModel)
                }
                // getResourceName puts the readable id name into the message instead of the bare
                // integer.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            13 -> {
                val view = LayoutInflaters.inflate(parent, R.layout.download_audio_header, parent, false)
                val title = ViewBindings.findChildViewById<AppCompatTextView>(view, com.applovin.sdk.R.id.title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                                view.resources.getResourceName(com.applovin.sdk.R.id.title)
                    )
                // The header row needs only its title, and a missing title throws before the
                // holder is built.
                CaptionViewHolder(CaptionBinding(view as ConstraintLayout, title))
            }

            else -> throw IllegalArgumentException("Not Support ViewHolder")
        }
    }


    /**
     * Both callbacks default to null, so a caller may supply either one, both or neither.
     */
    data class OnAudioListener(
        val playAudioListener: ((DownloadInfo) -> Unit)? = null,
        val showMoreListener: ((DownloadInfo) -> Unit)? = null,
    )
}

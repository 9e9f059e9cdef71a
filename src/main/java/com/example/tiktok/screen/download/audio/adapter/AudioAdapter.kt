/*
 * Turns a list of download items (section headers and audio rows) into RecyclerView rows and adds
 * one native ad item for users without a pro subscription. getCustomViewType maps each item to
 * view type 13 or 14. createItemViewHolder inflates the matching layout for that type, and
 * bindItem fills the row. bindItemWithPayloads handles partial updates keyed by an integer
 * payload. The viewModel and listener given to the constructor are passed to every AudioViewHolder
 * this adapter creates.
 */
package com.example.tiktok.screen.download.audio.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.x_2
import androidx.recyclerview.widget.RecyclerView
import com.example.tiktok.databinding.DownloadAudioHeaderBinding
import com.example.tiktok.databinding.DownloadAudioItemBinding
import com.example.tiktok.BaseApplication
import app.list.ListItem as TikDownloadAudioItem
import com.facebook.appevents.k_2
import com.facebook.appevents.s
import com.snapmate.tiktokdownloadernowatermark.R
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import app.ui.dpToPx
import app.download4.DownloadInfo
import items.NativeAdItem
import timeformat.DurationText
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
    override fun createNativeAdConfig(): s {
        return s("YOUR_NATIVE_AD_ID", 45)
    }

    // 13 = header row, 14 = audio row
    override fun getCustomViewType(position: Int): Int {
        // A null item, or any item that is neither a header nor an audio row, falls through to the
        // else branch and throws.
        return when (findData(position) as TikDownloadAudioItem?) {
            is TikDownloadAudioItem.HeaderItem -> 13
            is TikDownloadAudioItem.DownloadItemRow -> 14
            else -> throw IllegalArgumentException("Not Support ViewType")
        }
    }

    override fun buildAdItems(originData: List<TikDownloadAudioItem>): List<NativeAdItem> {
        // The !! throws if BaseApplication.instance is null. Pro subscribers get an empty list, so
        // no ad is built.
        return if (BaseApplication.instance!!.subscriptionManager.isProSubscription()) {
            emptyList()
        } else {
            // Screen height in pixels divided by dpToPx(context, 174f), plus 2, truncated toward
            // zero. For example, a 2000 px screen with dpToPx returning 435 gives 4.6 + 2 = 6.6,
            // so the value is 6.
            val nativeAdHeight = (context.resources.displayMetrics.heightPixels.toFloat() / dpToPx(context, 174f)
                    + 2
                    ).toInt()
            // Builds exactly one ad item and sets its position to 2.
            listOf(
                NativeAdItem(
                    R.layout.native_download_view_holder,
                    x_2.j(context, R.layout.native_audio_item),
                    nativeAdHeight
                ).apply { position = 2 }
            )
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AudioViewHolder -> {
                // Each cast assumes the view type matched the item. If a holder is paired with the
                // wrong item subclass, the cast throws ClassCastException.
                val item = findData(position) as TikDownloadAudioItem.DownloadItemRow
                holder.binding.apply {
                    k_2.j(cover, item.downloadInfo.thumbnailUrl)
                    title.text = item.downloadInfo.caption
                    author.text =
                        String.format(Locale.ENGLISH, root.resources.getString(R.string.user_name_format), item.downloadInfo.userName)
                    DurationText.setDuration(duration, item.downloadInfo.duration)
                }
                holder.bindProgress(item)
                holder.bindActions()
            }

            is CaptionViewHolder -> {
                val item = findData(position) as TikDownloadAudioItem.HeaderItem
                // The header shows the downloading text while its item is still downloading, and
                // the downloaded text otherwise.
                if (item.isDownloading) {
                    holder.binding.title.text =
                        holder.binding.root.context.getString(R.string.downloading)
                } else {
                    holder.binding.title.text =
                        holder.binding.root.context.getString(R.string.downloaded)
                }
            }

            else -> throw IllegalArgumentException("Not Support Bind ViewHolder")
        }
    }

    override fun bindItemWithPayloads(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = findData(position) as TikDownloadAudioItem?
        if (payloads.isEmpty()) {
            bindItem(holder, position)
        } else {
            // A payload that is not an Int casts to null and reaches the throwing else branch.
            when (payloads.first() as? Int) {
                // Payloads 3 and 4 refresh only the details or only the progress of an audio row.
                // A header holder ignores both.
                3 -> {
                    if (holder is AudioViewHolder) {
                        holder.bindDetails(findData(position) as TikDownloadAudioItem.DownloadItemRow)
                    }
                }

                4 -> {
                    if (holder is AudioViewHolder) {
                        holder.bindProgress(findData(position) as TikDownloadAudioItem.DownloadItemRow)
                    }
                }

                5 -> {
                    // Accepted payload with nothing to rebind
                }

                else -> throw IllegalArgumentException("Not Support PlayLoad")
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every view type this method accepts must also be returned by getCustomViewType, or
            // rows cannot be created.
            14 -> {
                val view = LayoutInflaters.inflate2(parent, R.layout.download_audio_item, parent, false)
                AudioViewHolder(DownloadAudioItemBinding.bind(view), listener, viewModel)
            }

            13 -> {
                val view = LayoutInflaters.inflate2(parent, R.layout.download_audio_header, parent, false)
                CaptionViewHolder(DownloadAudioHeaderBinding.bind(view))
            }

            else -> throw IllegalArgumentException("Not Support ViewHolder")
        }
    }


    /**
     * Both callbacks are nullable and default to null, so a caller can leave out either one.
     */
    data class OnAudioListener(
        val playAudioListener: ((DownloadInfo) -> Unit)? = null,
        val showMoreListener: ((DownloadInfo) -> Unit)? = null,
    )
}

/*
 * Turns a list of search items into RecyclerView rows of three kinds: video results, audio results
 * and section headers. getItemViewType picks a view type from each item, onCreateViewHolder
 * inflates the matching binding and holder, and onBindViewHolder fills that holder from getItem.
 * Result holders get the shared listener, and clicks on a row go through its holder. Lists are
 * compared with SearchResultDiffCallback, so only the rows that changed are rebound.
 */
package app.search.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.download.ui.DownloadBindings.Companion.setWatermarkText
import app.search.result.data.TiktokSearchItem
import app.search.result.holder.AudioLongClickListener
import app.search.result.holder.HeaderViewHolder
import app.search.result.holder.SearchItemListener
import app.search.result.holder.TikTokAudioViewHolder
import app.search.result.holder.TikTokVideoViewHolder
import app.search.result.holder.VideoLongClickListener
import app.ui.setOnClickListeners
import app.util.ConfigUtils
import com.facebook.appevents.k_2
import com.snapmate.tiktokdownloadernowatermark.R
import com.snapmate.tiktokdownloadernowatermark.databinding.SearchHeaderItemBinding
import com.snapmate.tiktokdownloadernowatermark.databinding.SearchTiktokAudioItemBinding
import com.snapmate.tiktokdownloadernowatermark.databinding.SearchTiktokVideoItemBinding
import java.util.Locale
import timeformat.DurationText

class SearchResultAdapter(val listener: SearchItemListener) :
    ListAdapter<TiktokSearchItem, RecyclerView.ViewHolder>(SearchResultDiffCallback()) {

    /**
     * Results split on info.isAudio, so an item with isAudio true gives 1002 and an audio row. Any
     * other item kind throws, so a new item kind needs a branch here and in the two methods below.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is TiktokSearchItem.TikItem -> if (item.info.isAudio) SEARCH_AUDIO_TYPE else SEARCH_TIKTOK_VIDEO_TYPE
            is TiktokSearchItem.Header -> HEADER_VIEW_TYPE
            else -> throw IllegalArgumentException("Not Support ViewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TikTokVideoViewHolder -> {
                val item = getItem(position) as TiktokSearchItem.TikItem
                val binding = holder.binding
                // The item is kept on the holder so that click callbacks act on the row's current
                // item even after the holder is recycled.
                holder.item = item
                // This repeats the isAudio choice made in getItemViewType. Cover, duration and
                // watermark label are set only on this path.
                if (!item.info.isAudio) {
                    k_2.k(binding.coverVideo, item.info.thumbnailUrl, item.info.avatarUrl)
                    DurationText.setDuration(binding.durationVideoTxt, item.info.duration)
                    binding.type.setWatermarkText(ConfigUtils.hasNoWatermark(item.info))
                }
                binding.title.text = item.info.caption
                val format = binding.root.resources.getString(R.string.user_name_format)
                // The format comes from the row's resources, and Locale.ENGLISH keeps the
                // formatting the same whatever the device locale is.
                binding.author.text = String.format(Locale.ENGLISH, format, item.info.userName)
                // Listeners are set again on every bind because the holder may have shown another
                // item before.
                binding.root.setOnClickListener { holder.onItemClick() }
                holder.setOnClickListeners(binding.more, binding.coverBoundVideo)
                binding.root.setOnLongClickListener(VideoLongClickListener(holder))
            }
            is TikTokAudioViewHolder -> {
                val item = getItem(position) as TiktokSearchItem.TikItem
                val binding = holder.binding
                holder.item = item
                // This mirrors the view-type choice, so only audio items load a cover here, from
                // the thumbnail URL alone.
                if (item.info.isAudio) {
                    k_2.j(binding.cover, item.info.thumbnailUrl)
                }
                binding.title.text = item.info.caption
                val format = binding.root.resources.getString(R.string.user_name_format)
                binding.author.text = String.format(Locale.ENGLISH, format, item.info.userName)
                binding.root.setOnClickListener { holder.onItemClick() }
                holder.setOnClickListeners(binding.more, binding.coverBound)
                binding.root.setOnLongClickListener(AudioLongClickListener(holder))
            }
            is HeaderViewHolder -> {
                // The header's isAudio picks the audio title or the videos title.
                val header = getItem(position) as TiktokSearchItem.Header
                holder.binding.title.text = holder.itemView.context.getString(
                    if (header.isAudio) R.string.audio else R.string.videos
                )
            }
            else -> throw IllegalArgumentException("Not Support ViewType")
        }
    }

    /**
     * Each view type maps to one binding and one holder. Rows are inflated with attachToRoot false
     * because RecyclerView attaches them itself. Headers get no listener, since they take no
     * clicks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SEARCH_TIKTOK_VIDEO_TYPE -> {
                val binding = SearchTiktokVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TikTokVideoViewHolder(binding, listener)
            }

            SEARCH_AUDIO_TYPE -> {
                val binding = SearchTiktokAudioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TikTokAudioViewHolder(binding, listener)
            }

            HEADER_VIEW_TYPE -> {
                val binding = SearchHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Not Support ViewType")
        }
    }

    /**
     * These are the only view types used. Their values just need to be distinct from each other.
     */
    companion object {
        const val SEARCH_TIKTOK_VIDEO_TYPE = 1001
        const val SEARCH_AUDIO_TYPE = 1002
        const val HEADER_VIEW_TYPE = 1003
    }
}

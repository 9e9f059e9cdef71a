package app.search.result.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.search.result.data.TiktokSearchItem
import com.snapmate.tiktokdownloadernowatermark.databinding.SearchTiktokAudioItemBinding

/**
 * An audio row of the search results. The adapter binds the views; clicks read the item last
 * bound, so a recycled holder acts on its current item.
 */
class TikTokAudioViewHolder(
    val binding: SearchTiktokAudioItemBinding,
    val listener: SearchItemListener
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    var item: TiktokSearchItem.TikItem? = null

    fun onItemClick() {
        val info = item?.info ?: return
        (if (info.isAudio) listener.onAudioClick else listener.onVideoClick).invoke(info)
    }

    override fun onClick(v: View?) {
        val info = item?.info ?: return
        // more opens the menu, the cover plays the audio.
        when (v?.id) {
            binding.more.id -> listener.onMoreClick(info)
            binding.coverBound.id -> listener.onAudioClick(info)
        }
    }
}

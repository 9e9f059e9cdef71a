package app.search.result.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.download4.DownloadInfo
import app.search.result.data.TiktokSearchItem

/**
 * A video or audio row of the search results. The adapter binds the views; clicks read the item
 * last bound, so a recycled holder acts on its current item.
 */
abstract class SearchRowViewHolder(
    root: View,
    val listener: SearchItemListener,
    private val more: View,
    private val cover: View,
    private val onCoverClick: (DownloadInfo) -> Unit
) : RecyclerView.ViewHolder(root), View.OnClickListener {
    var item: TiktokSearchItem.TikItem? = null

    fun onItemClick() {
        val info = item?.info ?: return
        (if (info.isAudio) listener.onAudioClick else listener.onVideoClick).invoke(info)
    }

    override fun onClick(v: View?) {
        val info = item?.info ?: return
        // more opens the menu, the cover plays the row's video or audio.
        when (v?.id) {
            more.id -> listener.onMoreClick(info)
            cover.id -> onCoverClick(info)
        }
    }
}

/**
 * A long press on a row opens its more menu; the press is consumed.
 */
class RowLongClickListener(private val holder: SearchRowViewHolder) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        holder.item?.let { holder.listener.onMoreClick(it.info) }
        return true
    }
}

package app.search.result.holder

import android.view.View

/**
 * A long press on a video row opens its more menu; the press is consumed.
 */
class VideoLongClickListener(private val holder: TikTokVideoViewHolder) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        holder.item?.let { holder.listener.onMoreClick(it.info) }
        return true
    }
}

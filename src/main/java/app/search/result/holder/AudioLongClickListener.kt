package app.search.result.holder

import android.view.View

/**
 * A long press on an audio row opens its more menu; the press is consumed.
 */
class AudioLongClickListener(private val holder: TikTokAudioViewHolder) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        holder.item?.let { holder.listener.onMoreClick(it.info) }
        return true
    }
}

package app.downloads

import android.view.View
import app.media.DataItem
import app.ui.DialogUtils
import com.snapmate.tiktokdownloadernowatermark.R

/**
 * Download button of the audio row: the host checks the permission, then downloads the audio.
 */
internal class AudioDownloadClickListener(private val holder: DownloadViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val audio = holder.item?.dataItem as? DataItem.Audio ?: return
        holder.actions.onSectionClick(audio.info)
    }
}

/**
 * Share button of a downloaded audio: the host opens its share screen.
 */
internal class AudioShareClickListener(private val holder: DownloadViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.item?.downloadInfo?.let { holder.actions.onItemDelete(it) }
    }
}

/**
 * Delete button of a downloaded audio: deletes it after the user confirms.
 */
internal class AudioDeleteClickListener(private val holder: DownloadViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        DialogUtils.showConfirm(holder.activity, R.string.do_you_want_to_delete_this_audio, OnRetryAction(holder))
    }
}

package viewholder

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.download.viewmodel.AudioViewModel
import app.download4.DownloadInfo
import app.list.ListItem
import app.download4.DownloadStatus
import com.facebook.appevents.k_2
import app.progress.progressOf
import app.ui.DialogUtils
import com.example.tiktok.databinding.DownloadAudioItemBinding
import com.example.tiktok.screen.download.audio.adapter.AudioAdapter
import com.snapmate.tiktokdownloadernowatermark.R
import java.util.Locale

/**
 * A download row of the downloads-tab music list: progress while downloading, pause/resume and
 * delete until it completes, then play (icon or row) and more. The click handlers read the item
 * last bound, so a recycled holder acts on its current item. bindDetails refreshes the progress
 * (payload 3, a progress change), bindProgress the status with it (payload 4 and a full bind).
 */
class AudioViewHolder(
    val binding: DownloadAudioItemBinding,
    private val listener: AudioAdapter.OnAudioListener,
    private val viewModel: AudioViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    private var info: DownloadInfo? = null

    fun bindDetails(item: ListItem.DownloadItemRow) {
        val info = item.downloadInfo
        this.info = info
        // The bar is determinate only once the total size is known.
        binding.progressBar.isIndeterminate = info.total <= 0
        binding.progressBar.progress = info.progressOf()
        binding.percent.text = String.format(
            Locale.ENGLISH,
            binding.root.context.getString(R.string.format_present),
            info.progressOf().toString(),
        )
    }

    fun bindProgress(item: ListItem.DownloadItemRow) {
        val state = item.downloadInfo.status
        binding.apply {
            status.setText(
                when (state) {
                    DownloadStatus.PROGRESS -> R.string.downloading
                    DownloadStatus.PAUSED -> R.string.paused
                    else -> R.string.pending
                }
            )
            val active = arrayOf(DownloadStatus.PENDING, DownloadStatus.PROGRESS, DownloadStatus.PAUSED, DownloadStatus.ERROR)
            k_2.q(downloadStatus, state, *active)
            k_2.q(downloadFail, state, DownloadStatus.ERROR)
            k_2.q(status, state, DownloadStatus.PENDING, DownloadStatus.PROGRESS, DownloadStatus.PAUSED)
            k_2.q(progressBar, state, DownloadStatus.PENDING, DownloadStatus.PROGRESS, DownloadStatus.PAUSED)
            k_2.q(percent, state, DownloadStatus.PROGRESS, DownloadStatus.PAUSED)
            for (view in listOf(buttonLeft, buttonLeftText, buttonRight, buttonRightText, horizontalDivider, verticalDivider)) {
                k_2.q(view, state, *active)
            }
            k_2.q(more, state, DownloadStatus.COMPLETED)
            // Paused and failed downloads offer resume, the others pause.
            val resume = state == DownloadStatus.PAUSED || state == DownloadStatus.ERROR
            buttonLeftText.setText(if (resume) R.string.resume else R.string.pause)
            buttonLeftText.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    if (resume) R.color.item_audio_text_resume_color else R.color.item_audio_text_pause_color,
                )
            )
        }
        bindDetails(item)
    }

    fun bindActions() {
        binding.apply {
            buttonLeft.setOnClickListener { info?.let { viewModel.pauseOrResume(it) } }
            buttonRight.setOnClickListener {
                val clicked = info
                DialogUtils.showConfirm(root.context, R.string.do_you_want_to_delete_this_audio) {
                    clicked?.let { viewModel.delete(root.context as ComponentActivity, it) }
                }
            }
            audioIcon.setOnClickListener { info?.let { listener.playAudioListener?.invoke(it) } }
            more.setOnClickListener { info?.let { listener.showMoreListener?.invoke(it) } }
            // Only a completed row plays on a tap of the row itself.
            root.setOnClickListener {
                info?.takeIf { it.status == DownloadStatus.COMPLETED }?.let { listener.playAudioListener?.invoke(it) }
            }
        }
    }
}

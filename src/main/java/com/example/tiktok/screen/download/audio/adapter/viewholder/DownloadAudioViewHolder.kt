/*
 * Binds one downloaded-audio row of a RecyclerView to an AudioInfo and keeps its progress, status
 * views, buttons and click handlers in step with that item. bindView fills the static fields such
 * as cover, title, author and duration, then calls the public updateState, which refreshes
 * progress, status views, the pause/resume button and root clicks. The current AudioInfo is kept
 * in a single field that only updateProgress sets, and every click handler reads that field at
 * click time, so clicks act on the item from the last refresh. Pause/resume and delete go to the
 * AudioViewModel, while open and secondary actions go to the adapter's listener.
 */
package com.example.tiktok.screen.download.audio.adapter.viewholder

import android.text.format.Formatter
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import audiolist.AudioListItem
import com.example.tiktok.databinding.DownloadAudioItemBinding
import com.example.tiktok.screen.download.audio.AudioViewModel
import com.example.tiktok.screen.download.audio.adapter.AudioAdapter
import com.example.tiktok.ui.ItemType
import com.snapmate.tiktokdownloadernowatermark.R
import dialogs.showDeleteConfirmDialog
import download.AudioInfo
import download.DownloadStatus
import download.canOpen
import download.isInProgress
import download.progressPercent
import extensions.goneWhen
import extensions.loadImage
import extensions.toDisplayText
import extensions.visibleOnlyWhen
import extensions.visibleWhen
import formatting.showDuration
import viewutils.setStartDrawable
import java.util.Locale

class DownloadAudioViewHolder(
    private val binding: DownloadAudioItemBinding,
    private val listener: AudioAdapter.Listener,
    private val model: AudioViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first updateProgress call, and every click handler does nothing while it is
     * null.
     */
    private var audioInfoItem: AudioInfo? = null

    /**
     * The button, icon and more listeners are set once here because they read audioInfoItem when
     * clicked. Only the root's listeners change per item, in updateRootClick.
     */
    init {
        initClick()
    }

    private fun onRightActionClick(view: View) {
        audioInfoItem?.let { listener.secondaryAction?.invoke(it) }
    }

    private fun onRootClick(view: View) {
        audioInfoItem?.let { listener.primaryAction?.invoke(it) }
    }

    /**
     * Returning true consumes the long press, so it does not also count as a plain click on the
     * root.
     */
    private fun onRootLongClick(view: View): Boolean {
        audioInfoItem?.let { listener.secondaryAction?.invoke(it) }
        return true
    }

    fun bindView(item: AudioListItem.Item) {
        binding.apply {
            val audio = item.audioInfo

            cover.loadImage(audio.coverUrl)
            title.text = audio.title
            // Locale.ENGLISH keeps the formatted text from following the device locale's
            // formatting rules.
            author.text = String.format(
                Locale.ENGLISH,
                binding.root.resources.getString(R.string.user_name_format),
                audio.authorName,
            )
            duration.showDuration(audio.duration)
            // updateState is what stores the item in audioInfoItem, so it must run before the root
            // click check.
            updateState(item)
            updateRootClick()
        }
    }

    fun updateProgress(item: AudioListItem.Item) {
        binding.apply {
            // This is the only place audioInfoItem is set, so every bind path refreshes the click
            // target through this method.
            setAudioInfoItem(item.audioInfo)

            // While in progress, the bar and label show the percent. Otherwise the label shows
            // fileSize as a short human-readable size, and the bar keeps its last value.
            if (item.audioInfo.isInProgress()) {
                progressBar.setProgress(item.audioInfo.progressPercent())
                percent.text = String.format(
                    Locale.ENGLISH,
                    binding.root.context.getString(R.string.format_percent),
                    item.audioInfo.progressPercent(),
                )
            } else {
                percent.text = Formatter.formatShortFileSize(
                    percent.context,
                    item.audioInfo.fileSize,
                )
            }
        }
    }

    fun updateState(item: AudioListItem.Item) {
        // Order matters: updateProgress stores the item before updateRootClick uses canOpen to
        // decide whether the root is clickable.
        updateProgress(item)
        updateStatusView(item.audioInfo.status)
        updateButton(item.audioInfo.status)
        updateRootClick()
    }

    /**
     * The cast throws ClassCastException if the row's context is not a ComponentActivity, and
     * delete needs the activity.
     */
    private val activity: ComponentActivity
        get() = binding.root.context as ComponentActivity

    private fun initClick() {
        binding.apply {
            buttonLeft.setOnClickListener(::onPauseOrResumeClick)
            buttonRight.setOnClickListener { onDeleteClick(binding, this@DownloadAudioViewHolder, it) }
            audioIcon.setOnClickListener(::onRootClick)
            more.setOnClickListener { onRightActionClick(it) }
        }
    }

    private fun onPauseOrResumeClick(view: View) {
        audioInfoItem?.let {
            model.pauseOrResume(it)
        }
    }

    private fun onDeleteClick(
        binding: DownloadAudioItemBinding,
        holder: DownloadAudioViewHolder,
        view: View,
    ) {
        val item = holder.audioInfoItem
        showDeleteConfirmDialog(binding.root.context, ItemType.AUDIO) {
            // The item is read when the dialog opens, so a holder rebound before the user
            // confirms still deletes the item the user chose.
            item?.let { holder.model.delete(holder.activity, it) }
        }
    }

    private fun setAudioInfoItem(audioInfoItem: AudioInfo?) {
        this.audioInfoItem = audioInfoItem
    }

    private fun updateButton(status: DownloadStatus) {
        binding.apply {
            // The button is chosen by the status's enum position. Ordinals 2 and 3 set the resume
            // colour, icon and label, and 0 and 1 set pause. Any other ordinal leaves whatever an
            // earlier bind set.
            when (status.ordinal) {
                2, 3 -> {
                    buttonLeftText.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.item_audio_text_resume_color),
                    )
                    buttonLeftText.setStartDrawable(R.drawable.audio_item_resume_icon)
                    buttonLeftText.text = itemView.context.getString(R.string.resume)
                }

                0, 1 -> {
                    buttonLeftText.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.item_audio_text_pause_color),
                    )
                    buttonLeftText.setStartDrawable(R.drawable.audio_item_pause_icon)
                    buttonLeftText.text = itemView.context.getString(R.string.pause)
                }

                else -> {}
            }
        }
    }

    private fun updateRootClick() {
        binding.apply {
            // When canOpen is false both listeners are cleared, so a recycled row never keeps an
            // open action.
            if (audioInfoItem != null && audioInfoItem!!.canOpen()) {
                root.setOnClickListener(::onRootClick)
                binding.root.setOnLongClickListener { onRootLongClick(it) }
            } else {
                root.setOnClickListener(null)
                binding.root.setOnLongClickListener(null)
            }
        }
    }

    private fun updateStatusView(status: DownloadStatus) {
        binding.apply {
            binding.status.text = status.toDisplayText(root.context)
            // The bar is indeterminate only for PENDING; every other status shows the progress
            // value set in updateProgress.
            progressBar.isIndeterminate = status == DownloadStatus.PENDING
            downloadStatus.goneWhen(status, DownloadStatus.COMPLETED)
            downloadFail.visibleWhen(status, DownloadStatus.ERROR)
            progressBar.goneWhen(status, DownloadStatus.ERROR)
            binding.status.goneWhen(status, DownloadStatus.ERROR)
            // The percent label is shown only during PROGRESS and PAUSED, although updateProgress
            // fills its text for every status.
            percent.visibleWhen(
                status,
                DownloadStatus.PROGRESS,
                DownloadStatus.PAUSED,
            )
            buttonLeft.goneWhen(status, DownloadStatus.COMPLETED)
            buttonLeftText.goneWhen(status, DownloadStatus.COMPLETED)
            buttonRightText.goneWhen(status, DownloadStatus.COMPLETED)
            buttonRight.goneWhen(status, DownloadStatus.COMPLETED)
            horizontalDivider.goneWhen(status, DownloadStatus.COMPLETED)
            verticalDivider.goneWhen(status, DownloadStatus.COMPLETED)
            // more follows the opposite rule to the action buttons and dividers: it is shown for
            // COMPLETED, and isInvisible = true is passed for the other statuses.
            more.visibleOnlyWhen(status, DownloadStatus.COMPLETED, isInvisible = true)
        }
    }

    companion object
}

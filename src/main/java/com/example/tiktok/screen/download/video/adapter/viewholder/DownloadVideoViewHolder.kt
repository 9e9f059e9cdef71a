/*
 * Binds one row of the downloaded-video list and keeps its controls in step with the item's
 * download status. bindView fills the cover, title, author, duration and type, then updateState
 * refreshes the status views, progress, pause/resume button and root click handling.
 * updateProgress is the only place that stores the row's AudioInfo in videoInfoItem. Every click
 * handler reads that field at click time, so clicks do nothing until the row has been bound once.
 * Root click and long press are attached only while DownloadVideoUtils reports the item as
 * downloaded.
 */
package com.example.tiktok.screen.download.video.adapter.viewholder

import android.text.format.Formatter
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.tiktok.databinding.DownloadVideoItemBinding
import com.example.tiktok.screen.download.video.VideoViewModel
import com.example.tiktok.screen.download.video.adapter.VideoAdapter
import com.example.tiktok.ui.MediaType
import com.snapmate.tiktokdownloadernowatermark.R
import dialogs.PermissionDialogUtils
import downloadstate.DownloadState
import downloadstate.DownloadStateMapper
import drawables.setDrawableLeft
import helpers.getListTypeName
import items.DownloadListItem.VideoItem
import textbinding.bindingDurationText
import textbinding.bindingText
import videoinfo.AudioInfo
import videoinfo.DownloadStatus
import videoinfo.DownloadStatus.COMPLETED
import videoinfo.DownloadStatus.ERROR
import videoinfo.DownloadStatus.NOT_DOWNLOADED
import videoinfo.DownloadStatus.PAUSED
import videoinfo.DownloadStatus.PROGRESS
import videoinfo.DownloadVideoUtils
import views.StatusTextFormatter
import views.bindImageHide
import views.bindImageShow
import views.bindImageShowAnimation
import views.loadImageCenterCrop
import java.util.Locale

class DownloadVideoViewHolder(
    private val binding: DownloadVideoItemBinding,
    private val listener: VideoAdapter.Listener,
    private val model: VideoViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind; each handler checks it and does nothing while it is null.
     */
    private var videoInfoItem: AudioInfo? = null

    init {
        // Listeners are attached once, at construction, and read videoInfoItem when clicked, so
        // rebinding the holder to another item needs no reattachment.
        initOnClick()
    }

    fun bindView(itemVideo: VideoItem) {
        binding.apply {
            val videoInfo = itemVideo.info
            cover.loadImageCenterCrop(videoInfo.thumbUrls, videoInfo.authorThumb)

            title.text = videoInfo.title
            author.text = String.format(
                Locale.ENGLISH,
                root.resources.getString(R.string.user_name_format),
                videoInfo.authorName,
            )
            durationVideoTxt.bindingDurationText(videoInfo.durationTxt)

            type.bindingText(videoInfo.getListTypeName())
        }

        // updateState is where videoInfoItem gets set, so it must run before anything that reads
        // the field.
        updateState(itemVideo)
        updateRootClick()
    }

    fun updateProgress(item: VideoItem) {
        setVideoInfoItem(item.info)
        // While downloading, a getPercent of 42 sets the bar to 42 and the label through the
        // format_present pattern; otherwise the label shows item.info.size as a short
        // human-readable file size.
        val showPercent = DownloadVideoUtils.isDownloading(item.info)
        if (showPercent) {
            binding.progressBar.setProgress(DownloadVideoUtils.getPercent(item.info))
            binding.percent.text = String.format(
                Locale.ENGLISH,
                binding.root.context.getString(R.string.format_present),
                DownloadVideoUtils.getPercent(item.info),
            )
        } else {
            binding.percent.text = Formatter.formatShortFileSize(binding.percent.context, item.info.size)
        }
    }

    fun updateState(item: VideoItem) {
        // updateProgress must run before updateRootClick, because it sets the videoInfoItem that
        // updateRootClick checks.
        updateStatusView(item.info)
        updateProgress(item)
        updateButton(item.info.status)
        updateRootClick()
    }

    private fun updateButton(status: DownloadStatus) {
        binding.apply {
            // NOT_DOWNLOADED and PROGRESS offer Pause, PAUSED and ERROR offer Resume; COMPLETED or
            // any other status leaves the text and icon as they were.
            when (status) {
                NOT_DOWNLOADED, PROGRESS -> {
                    buttonLeftText.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.item_video_text_pause_color,
                        ),
                    )
                    buttonLeftText.setDrawableLeft(R.drawable.video_item_pause_icon)
                    buttonLeftText.text = itemView.context.getString(R.string.pause)
                }

                PAUSED, ERROR -> {
                    buttonLeftText.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.item_video_text_resume_color,
                        ),
                    )
                    buttonLeftText.setDrawableLeft(R.drawable.video_item_resume_icon)
                    buttonLeftText.text = itemView.context.getString(R.string.resume)
                }

                else -> Unit
            }
        }
    }

    private fun updateStatusView(item: AudioInfo) {
        binding.apply {
            val context = root.context
            val itemStatus = item.status

            // Sets whether the bar is determinate before the visibility bindings below run.
            item.updateStateProgress()
            status.text = StatusTextFormatter.getStatusText(itemStatus, context)

            // Each view's visibility is driven by comparing itemStatus with the listed statuses
            // through the views helpers; only the more button is animated.
            downloadStatus.bindImageHide(itemStatus, COMPLETED)
            downloadFail.bindImageShow(itemStatus, ERROR)
            progressBar.bindImageHide(itemStatus, ERROR)
            status.bindImageHide(itemStatus, ERROR)
            percent.bindImageShow(itemStatus, PROGRESS, PAUSED)
            buttonLeft.bindImageHide(itemStatus, COMPLETED)
            buttonLeftText.bindImageHide(itemStatus, COMPLETED)
            buttonRightText.bindImageHide(itemStatus, COMPLETED)
            buttonRight.bindImageHide(itemStatus, COMPLETED)
            horizontalDivider.bindImageHide(itemStatus, COMPLETED)
            verticalDivider.bindImageHide(itemStatus, COMPLETED)
            more.bindImageShowAnimation(itemStatus, COMPLETED, animate = true)
        }
    }

    // The progress bar is determinate only while downloading or paused with a known total size.
    private fun AudioInfo.updateStateProgress() {
        val state = DownloadStateMapper.map(this)
        // For example, DOWNLOADING with totalSize 0 stays indeterminate, while PAUSED with
        // totalSize 5000 becomes determinate.
        val isIndeterminate = when {
            (state == DownloadState.DOWNLOADING || state == DownloadState.PAUSED) && totalSize > 0 -> false
            else -> true
        }

        binding.progressBar.isIndeterminate = isIndeterminate
    }

    private fun updateRootClick() {
        // No bound item counts as not downloaded, so both listeners get cleared.
        val isDownloaded = videoInfoItem?.let { DownloadVideoUtils.isDownloaded(it) } ?: false
        if (isDownloaded) {
            binding.root.setOnClickListener { onRootClick(this) }
            binding.root.setOnLongClickListener {
                videoInfoItem?.let { item ->
                    listener.secondaryAction?.invoke(item)
                }
                // Returning true consumes the long press, so no plain click follows it.
                true
            }
        } else {
            // Clearing here matters for recycled rows: a row reused for an undownloaded item would
            // otherwise keep the previous item's handlers.
            binding.root.setOnClickListener(null)
            binding.root.setOnLongClickListener(null)
        }
    }

    private fun initOnClick() {
        binding.apply {
            // Buttons can be tapped before bindView runs; their handlers then find videoInfoItem
            // null and do nothing.
            buttonLeft.setOnClickListener { onPauseResumeClick(this@DownloadVideoViewHolder) }
            buttonRight.setOnClickListener { onDeleteClick() }
            playImg.setOnClickListener { onPrimaryClick(this@DownloadVideoViewHolder) }
            more.setOnClickListener { onSecondaryClick(this@DownloadVideoViewHolder) }
        }
    }

    private fun onPauseResumeClick(viewHolder: DownloadVideoViewHolder) = viewHolder.let {
        // Whether to pause or resume is decided by VideoViewModel, not by the button label shown
        // here.
        videoInfoItem?.let { model.pauseOrResume(it) }
    }

    private fun onRootClick(viewHolder: DownloadVideoViewHolder) = viewHolder.let {
        // A root tap does the same as tapping the play image.
        onPrimaryClick(this@DownloadVideoViewHolder)
    }

    private fun onPrimaryClick(viewHolder: DownloadVideoViewHolder) = viewHolder.let {
        videoInfoItem?.let { item ->
            listener.primaryAction?.invoke(item)
        }
    }

    private fun onSecondaryClick(viewHolder: DownloadVideoViewHolder) = viewHolder.let {
        // The more button shares the secondary action with the root long press.
        videoInfoItem?.let { item ->
            listener.secondaryAction?.invoke(item)
        }
    }

    /**
     * The item is read when the button is pressed, not when the dialog is confirmed.
     */
    private fun onDeleteClick() {
        val item = videoInfoItem
        // Deletion happens only inside the dialog's callback; the dialog is built with the row's
        // context and MediaType.VIDEO.
        PermissionDialogUtils.showDeleteDialog(binding.root.context, MediaType.VIDEO) {
            item?.let {
                model.delete(getActivity(), it)
            }
        }
    }

    /**
     * The cast throws ClassCastException if the row's context is not a ComponentActivity, so the
     * list must be inflated from an activity context.
     */
    private fun getActivity(): ComponentActivity = binding.root.context as ComponentActivity

    private fun setVideoInfoItem(item: AudioInfo) {
        // The only writer of videoInfoItem.
        videoInfoItem = item
    }

    companion object
}

/*
 * A list-row layout that shows one download, either its no-watermark or its watermark variant,
 * chosen by noWaterMark. bind stores the view model and the action listener, then calls selectItem
 * to pick the variant's Pair into currentItem. It styles the row for that variant and then runs
 * updateProgress followed by updateState. refresh updates only the numbers, and updateAll repeats
 * the selection, progress and state steps without restyling. noWaterMark is read every time
 * selectItem runs, so setNoWaterMark has to come before bind for the row to pick the intended
 * variant.
 */
package com.example.tiktok.ui.home

import android.content.Context
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.ActionClickListener
import app.callbacks.ButtonClickListener
import app.callbacks.TaggedClickListener
import app.catcher.CatcherViewModel
import androidx.core.content.ContextCompat
import config.DebugFlags
import app.dialog.PremiumClickListener
import app.download.ui.DownloadBindings.Companion.setStatusText
import app.download.ui.DownloadBindings.Companion.setVisibleIn
import app.download.ui.DownloadBindings.Companion.setWatermarkColor
import app.download.ui.DownloadBindings.Companion.setWatermarkText
import app.download4.DownloadInfo
import app.media.DownloadStatus
import app.media.HomeDataInfo
import app.media.ListItem
import app.media.noWatermarkStatus
import app.progress.progressOf
import app.media.watermarkStatus
import app.ui.dpToPx
import ads.nativevideo.ClickHandler
import com.facebook.appevents.k_2
import com.snapmate.tiktokdownloadernowatermark.R
import com.example.tiktok.databinding.HomeVideoViewGroupLayoutBinding
import home.adapter.HomeItemActionListener
import java.util.Locale
import recommend.AdsFailedCloseClickListener

class VideoDownloadStatusLayout(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Inflated in init and attached to this layout, so every child view below is reached through
     * it.
     */
    private val binding: HomeVideoViewGroupLayoutBinding

    @JvmField var listener: HomeItemActionListener? = null
    @JvmField var baseViewModel: CatcherViewModel? = null

    /**
     * This is an unchecked cast. It throws ClassCastException when the view's context is not a
     * ComponentActivity, such as a wrapped context.
     */
    val activity: ComponentActivity get() = context as ComponentActivity

    // Resolve the correct DownloadInfo
    @JvmField var currentItem: Pair<HomeDataInfo, DownloadInfo?>? = null

    // Whether this layout shows the no-watermark download
    @JvmField
    var noWaterMark: Boolean = true

    init {
        binding = HomeVideoViewGroupLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // Set event
        binding.downloadBtn.setOnClickListener(AdsFailedCloseClickListener(this, 5))
        // Each button delegates to a separate listener object built with this layout and an
        // integer. Nothing in this class reacts to clicks directly.
        binding.pauseResume.setOnClickListener(ButtonClickListener(this, 4))
        binding.cancel.setOnClickListener(ActionClickListener(this, 6))
        binding.play.setOnClickListener(TaggedClickListener(this, 5))
        binding.share.setOnClickListener(ClickHandler(this, 4))
        binding.delete.setOnClickListener(PremiumClickListener(this, 2))
    }
    // Set data
    fun bind(item: ListItem.VideoItem,
             viewModel: CatcherViewModel,
             onCatchItemListener: HomeItemActionListener) {
        // These are kept on public fields so that code holding this layout can reach the view
        // model and action listener of the last bound item.
        this.baseViewModel = viewModel
        this.listener = onCatchItemListener

        // Resolve based on noWaterMark
        selectItem(item)

        // Check ad
        binding.adView.visibility = if (DebugFlags.adsEnabled && noWaterMark) VISIBLE else GONE

        // Style for the watermark type
        binding.downloadBtn.apply {
            // Backgrounds, icon, text colour and card style all follow the same flag, so the two
            // variants never mix styles within one row.
            if (noWaterMark)
                setBackgroundResource(R.drawable.home_item_download_no_watermark_button_selector)
            else
                setBackgroundResource(R.drawable.home_item_download_watermark_button_selector)
        }

        binding.downloadIconImg.apply {
            if (noWaterMark)
                setImageResource(R.drawable.home_item_download_no_watermark_icon)
            else
                setImageResource(R.drawable.home_item_download_watermark_icon)
        }

        binding.downloadTxt.apply {
            setWatermarkColor(noWaterMark)
            setWatermarkText(noWaterMark)
        }

        binding.title.apply {
            setWatermarkText(noWaterMark)
            setWatermarkColor(noWaterMark)
        }

        binding.downloadingTitle.apply {
            if (noWaterMark)
                setBackgroundResource(R.drawable.home_item_card_type_no_watermark)
            else
                setBackgroundResource(R.drawable.home_item_card_type_other)
        }

        // Progress runs before state because updateState sets the final indeterminate flag. For
        // example, a PENDING item with total 500 is made determinate by updateProgress and then
        // indeterminate again by updateState.
        updateProgress()

        updateState(item)
    }

    // Set DownloadInfo of video
    fun selectItem(item: ListItem.VideoItem) {
        // Both properties are assignable to Pair<HomeDataInfo, DownloadInfo?>?, so either may be
        // null. In that case updateProgress returns early and updateState treats the size as -1.
        currentItem = if (noWaterMark) item.noWatermark else item.watermark
    }

    /**
     * This re-resolves the item and updates the bar and text, but leaves visibility, labels and
     * icons as they were. It suits updates where only the byte counts changed.
     */
    fun refresh(item: ListItem.VideoItem) {
        selectItem(item)
        updateProgress()
    }

    // Set progress
    fun updateProgress() {
        // With no variant or no DownloadInfo nothing is touched, so the views keep whatever the
        // previous binding showed.
        val download = currentItem?.second ?: return
        // A known total gives a percentage on the bar and the label. An unknown total of zero or
        // less shows only the downloaded byte count, as a short human-readable size, and leaves
        // the bar as it was.
        if (download.total > 0) {
            binding.progress.setProgress(download.progressOf())
            binding.progress.setIndeterminate(false)

            // The resource format receives the progress value and a literal "%" argument, so the
            // string resource decides where the sign is placed.
            binding.percent.text = String.format(Locale.getDefault(),
                context.getString(R.string.percent_string),
                download.progressOf(), "%")
        } else {
            binding.percent.apply {
                text = Formatter.formatShortFileSize(context, download.soFar)
            }
        }
    }

    /**
     * This is the full update path for an already styled row after its status changes.
     */
    fun updateAll(item: ListItem.VideoItem) {
        selectItem(item)
        updateProgress()
        updateState(item)
    }

    // Configure the Layout
    public fun updateState(item: ListItem.VideoItem) {
        val status = if (noWaterMark) item.noWatermarkStatus()
                                        else item.watermarkStatus()
        val stateStatus = if (noWaterMark) item.noWatermarkStatus()
                                            else item.watermarkStatus()
        val info = currentItem?.second
        // -1 stands in when no DownloadInfo is present, which forces the indeterminate branch
        // below.
        val finalSize = info?.total ?: -1L

        // Handle indeterminate based on per-type total > 0
        val isUnknownPaused =
            (stateStatus == DownloadStatus.DOWNLOADING ||
                    stateStatus == DownloadStatus.PAUSED) &&
                    finalSize > 0L

        // The bar is determinate only when the download is DOWNLOADING or PAUSED with a known
        // size. For example, DOWNLOADING with total 2048 shows real progress, while PAUSED with
        // total 0 or PENDING with any total shows indeterminate.
        if (isUnknownPaused) binding.progress.setIndeterminate(false)
        else binding.progress.setIndeterminate(true)

        k_2.d(binding.downloadingLayout, status == DownloadStatus.IDLE)
        k_2.d(binding.downloadingTitle, status == DownloadStatus.IDLE)
        // The status lists given to setVisibleIn split the controls into groups. The download
        // button gets IDLE, the progress group gets PENDING, DOWNLOADING and PAUSED, the action
        // group adds ERROR, and the finished actions get COMPLETED.
        binding.downloadBtn.apply { setVisibleIn(status, DownloadStatus.IDLE) }

        // State icon
        binding.stateIcon.apply {
            // Only COMPLETED and ERROR set an image, and any other status leaves the earlier one
            // in place. The list passed to setVisibleIn names just these two statuses.
            if (status == DownloadStatus.COMPLETED) setImageResource(R.drawable.home_item_downloaded_icon)
            else if (status == DownloadStatus.ERROR) setImageResource(R.drawable.home_item_failure_icon)
            setVisibleIn(status,
                DownloadStatus.ERROR,
                DownloadStatus.COMPLETED)
        }

        // State text
        binding.stateTxt.apply {
            // The text and colour change only for the two end states, and the visibility list
            // matches them.
            if (status == DownloadStatus.COMPLETED) {
                setText(R.string.video_has_been_downloaded)
                setTextColor(ContextCompat.getColor(context, R.color.home_color_inside_title_text))
            } else if (status == DownloadStatus.ERROR) {
                setText(R.string.download_fail)
                setTextColor(ContextCompat.getColor(context, R.color.item_catch_download_fail_color))
            }
            setVisibleIn(status,
                DownloadStatus.ERROR,
                DownloadStatus.COMPLETED)
        }

        // Status
        binding.status.apply {
            setStatusText(status)
            setVisibleIn(status,
                DownloadStatus.PENDING,
                DownloadStatus.DOWNLOADING,
                DownloadStatus.PAUSED)
        }

        // Set Progress
        binding.percent.apply {
            // PENDING is left out here although the bar lists it, so a queued download has a bar
            // with no percent label.
            setVisibleIn(status,
                DownloadStatus.DOWNLOADING,
                DownloadStatus.PAUSED)
        }

        binding.progress.apply {
            setVisibleIn(status,
                DownloadStatus.PENDING,
                DownloadStatus.DOWNLOADING,
                DownloadStatus.PAUSED)
        }

        // Button Pause and Resume
        binding.pauseResume.apply {
            // ERROR is in this group, so a failed download keeps the pause/resume button and the
            // cancel controls.
            setVisibleIn(status,
                DownloadStatus.PENDING,
                DownloadStatus.DOWNLOADING,
                DownloadStatus.PAUSED,
                DownloadStatus.ERROR)
        }

        binding.pauseResumeTxt.apply {
            setVisibleIn(status,
                DownloadStatus.PENDING,
                DownloadStatus.DOWNLOADING,
                DownloadStatus.PAUSED,
                DownloadStatus.ERROR)

            // PAUSED and ERROR show Resume, while PENDING and DOWNLOADING show Pause. Other
            // statuses also take the else branch, but the list above does not name them.
            if (status == DownloadStatus.PAUSED ||
                status == DownloadStatus.ERROR) {
                setText(R.string.resume)
                setTextColor(ContextCompat.getColor(context, R.color.home_color_inside_play_text))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_catch_item_resume_icon, 0, 0, 0)
                compoundDrawablePadding = dpToPx(context, 4f)
            } else {
                setText(R.string.pause)
                setTextColor(ContextCompat.getColor(context, R.color.item_catch_pause_color))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_item_pause_icon, 0, 0, 0)
                compoundDrawablePadding = dpToPx(context, 4f)
            }
        }

        // Button Cancel
        binding.lineVertical.apply {
            // This divider and the cancel button and text use the same four statuses as
            // pause/resume, so the action bar stays aligned.
            setVisibleIn(status,
                DownloadStatus.PENDING,
                DownloadStatus.DOWNLOADING,
                DownloadStatus.PAUSED,
                DownloadStatus.ERROR)
        }

        binding.cancel.apply {
            setVisibleIn(status,
                DownloadStatus.PENDING,
                DownloadStatus.DOWNLOADING,
                DownloadStatus.PAUSED,
                DownloadStatus.ERROR)
        }

        binding.cancelTxt.apply {
            setVisibleIn(status,
                DownloadStatus.PENDING,
                DownloadStatus.DOWNLOADING,
                DownloadStatus.PAUSED,
                DownloadStatus.ERROR)
        }

        // Button Play
        binding.play.apply {
            // The play, share and delete controls and their dividers share one list, COMPLETED, so
            // they appear and disappear together.
            setVisibleIn(status,
                DownloadStatus.COMPLETED)
        }

        binding.playTxt.apply {
            setVisibleIn(status,
                DownloadStatus.COMPLETED)
        }

        binding.lineVertical2.apply {
            setVisibleIn(status,
                DownloadStatus.COMPLETED)
        }

        // Button Share
        binding.share.apply {
            setVisibleIn(status,
                DownloadStatus.COMPLETED)
        }

        binding.shareTxt.apply {
            setVisibleIn(status,
                DownloadStatus.COMPLETED)
        }

        binding.lineVertical3.apply {
            setVisibleIn(status,
                DownloadStatus.COMPLETED)
        }

        // Button Delete
        binding.delete.apply {
            setVisibleIn(status,
                DownloadStatus.COMPLETED)
        }

        binding.deleteTxt.apply {
            setVisibleIn(status,
                DownloadStatus.COMPLETED)
        }
    }

    /**
     * This only stores the flag and does not reselect or restyle. The change takes effect at the
     * next bind, refresh or updateAll.
     */
    fun setNoWaterMark(ad: Boolean) {
        noWaterMark = ad
    }

    companion object {
        const val ZERO = 0
    }
}

/*
 * Static extension helpers that write download state onto views: a seconds countdown, watermark
 * labels and colors, status text, and visibility driven by a DownloadStatus. Each helper is an
 * extension on TextView or View, so callers apply it directly to the view they are binding.
 */
package app.download.ui

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.media.DownloadStatus
import com.snapmate.tiktokdownloadernowatermark.R
import java.util.Locale
import java.util.concurrent.TimeUnit

class DownloadBindings {

    companion object {
        @JvmField
        val instance = DownloadBindings()
        @JvmField
        val internalBindings = DownloadBindings()

        @JvmStatic
        fun TextView.setCountdownText(seconds: Long) {
            val unit = TimeUnit.SECONDS
            val hours = unit.toHours(seconds)
            val minutes = unit.toMinutes(seconds)
            // toMinutes returns the total count, so whole hours are subtracted to keep the value
            // below 60.
            val remainingMinutes = minutes - (hours * 60)
            val remainingSeconds = seconds - (hours * 3600) - (remainingMinutes * 60)
            val text = if (hours > 0) {
                String.format(Locale.getDefault(), "%02d:%02d:%02ds", hours, remainingMinutes, remainingSeconds)
            } else if (remainingMinutes > 0) {
                String.format(Locale.getDefault(), "%02d:%02ds", remainingMinutes, remainingSeconds)
            } else {
                String.format(Locale.getDefault(), "%02ds", remainingSeconds)
            }
            setText(text)
        }

        @JvmStatic
        fun TextView.setWatermarkLabel(noWatermark: Boolean) {
            if (noWatermark) {
                setText(context.getString(R.string.no_watermark))
                setTextColor(ContextCompat.getColor(context, R.color.white))
                setBackgroundResource(R.drawable.home_item_card_type_no_watermark)
            } else {
                setText(context.getString(R.string.watermark))
                setTextColor(ContextCompat.getColor(context, R.color.item_home_type_text_color))
                setBackgroundResource(R.drawable.home_item_card_type_other)
            }
        }

        @JvmStatic
        fun TextView.setWatermarkColor(noWatermark: Boolean) {
            if (noWatermark) {
                setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                setTextColor(ContextCompat.getColor(context, R.color.item_home_type_text_color))
            }
        }

        @JvmStatic
        fun TextView.setWatermarkText(noWatermark: Boolean) {
            // Uses the same two strings as setWatermarkLabel but leaves color and background
            // untouched.
            text = if (noWatermark) {
                context.resources.getString(R.string.no_watermark)
            } else {
                context.resources.getString(R.string.watermark)
            }
        }

        /**
         * Every other status shows pending.
         */
        @JvmStatic
        fun TextView.setStatusText(status: DownloadStatus) {
            when (status) {
                DownloadStatus.DOWNLOADING -> setText(R.string.downloading)
                DownloadStatus.PAUSED -> setText(R.string.paused)
                else -> setText(R.string.pending)
            }
        }

        @JvmStatic
        fun View.setVisibleFor(state: DownloadStatus, mask: Int) {
            visibility = if ((state.value and mask) != 0) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun View.setVisibleIn(state: DownloadStatus, vararg targets: DownloadStatus) {
            visibility = if (state in targets) View.VISIBLE else View.GONE
        }
    }
}

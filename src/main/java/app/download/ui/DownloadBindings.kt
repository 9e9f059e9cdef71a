package app.download.ui

import android.os.RemoteException
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.media.DownloadStatus
import bf.f0_2
import com.snapmate.tiktokdownloadernowatermark.R
import ed.lc_2
import java.util.Locale
import java.util.concurrent.TimeUnit
import kd.w0_2
import kd.y0_2
import na.p0_2
import ob.b0_2
import qa.g_2
import yc.ac0
import yc.fh1
import yc.lg_2
import yc.qm0
import yc.rd2
import yc.zg0

class DownloadBindings : w0_2, b0_2, rd2, f0_2, fh1 {

    override fun a(): Any {
        val component = we.b0_2()
        return component
    }

    override fun zza_2(): Any {
        val source = y0_2.b
        val binding = lc_2.d
        val manager = binding.zza()
        val generator = manager.zzc()
        val refreshMeters = generator
        return refreshMeters
    }

    override fun a(formatHolder: p0_2, buffer: g_2, flags: Int): Int {
        // Marks the buffer as end of stream and reports it as read
        buffer.c = 4
        return -4
    }

    /**
     * Always ready and never fails, so a caller reads at once and gets the result above.
     */
    override fun isReady(): Boolean = true

    override fun maybeThrowError() {

    }

    override fun skipData(positionUs: Long): Int = 0

    @Throws(RemoteException::class)
    override fun zza(config: Any) {
        // Throws ClassCastException unless config is an lg_2.
        val target = config as lg_2
        target.zzf()
    }

    companion object {
        /**
         * instance and internalBindings are separate objects, so identity checks between them
         * fail.
         */
        @JvmField
        val instance = DownloadBindings()
        @JvmField
        val ac0Instance = ac0(0)
        @JvmField
        val zg0Instance = zg0(0)
        @JvmField
        val qm0Instance = qm0()
        @JvmField
        val internalBindings = DownloadBindings()

        /**
         * Drops leading zero units: 3725 gives "01:02:05s", 125 gives "02:05s", 45 gives "45s".
         * Digits follow the default locale.
         */
        @JvmStatic
        fun TextView.setCountdownText(seconds: Long) {
            val unit = TimeUnit.SECONDS
            val hours = unit.toHours(seconds)
            val minutes = unit.toMinutes(seconds)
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

        /**
         * Sets text, colour and background together; the next two helpers each set only one of
         * these.
         */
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
            text = if (noWatermark) {
                context.resources.getString(R.string.no_watermark)
            } else {
                context.resources.getString(R.string.watermark)
            }
        }

        /**
         * Keyed on declaration order, so reordering DownloadStatus entries changes the label;
         * every other ordinal shows pending.
         */
        @JvmStatic
        fun TextView.setStatusText(status: DownloadStatus) {
            when (status.ordinal) {
                3 -> setText(R.string.downloading)
                4 -> setText(R.string.paused)
                else -> setText(R.string.pending)
            }
        }

        /**
         * Visible when value shares any bit with mask: value 4 with mask 6 shows, with mask 3
         * hides; mask 0 always hides.
         */
        @JvmStatic
        fun View.setVisibleFor(state: DownloadStatus, mask: Int) {
            visibility = if ((state.value and mask) != 0) View.VISIBLE else View.GONE
        }

        /**
         * With no targets the view is always hidden.
         */
        @JvmStatic
        fun View.setVisibleIn(state: DownloadStatus, vararg targets: DownloadStatus) {
            visibility = if (state in targets) View.VISIBLE else View.GONE
        }
    }
}

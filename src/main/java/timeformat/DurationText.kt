package timeformat

import android.widget.TextView
import app.ui.padNumber
import app.ui.splitDuration

object DurationText {
    /**
     * Shows a duration in seconds as m:ss, or h:mm:ss from an hour on; a negative one (unknown)
     * shows nothing.
     */
    @JvmStatic
    fun setDuration(view: TextView, duration: Long) {
        if (duration < 0) {
            view.text = ""
            return
        }
        val (days, hours, minutes, seconds) = splitDuration(duration)
        val allHours = days * 24 + hours
        view.text = if (allHours > 0) "$allHours:${padNumber(minutes)}:${padNumber(seconds)}"
        else "$minutes:${padNumber(seconds)}"
    }
}

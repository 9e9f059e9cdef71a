package app.home

import android.widget.Toast
import androidx.lifecycle.Observer

/**
 * Shows the main screen's error messages while the home tab's view is alive.
 */
class ScreenObserver(private val fragment: HomeFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        val context = fragment.context ?: return
        if (!value.isNullOrEmpty()) Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
    }
}

package settings

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.snapmate.tiktokdownloadernowatermark.R

/**
 * Asks the user to allow the app to modify system settings (needed to set a ringtone). Allow runs
 * onAllow, which opens the system screen for it; Cancel only closes the dialog.
 */
class WriteSettingsDialog(context: Context, onAllow: () -> Unit) : AlertDialog(context) {
    init {
        setTitle(R.string.write_settings_title)
        setMessage(context.getString(R.string.write_settings_message))
        setButton(BUTTON_POSITIVE, context.getString(R.string.write_settings_allow)) { _, _ -> onAllow() }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
    }
}

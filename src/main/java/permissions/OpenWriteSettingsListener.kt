package permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.example.tiktok.service.ringtone.RingtonePermissionHelper

/**
 * The Allow action of the write-settings dialog: opens the system "modify system settings" screen
 * for this app (request code 1001, which the helper finishes once the permission is held) and
 * registers the helper on the fragment lifecycle, so it sees the grant when the user comes back.
 */
class OpenWriteSettingsListener(private val helper: RingtonePermissionHelper) : () -> Unit {
    override fun invoke() {
        val fragment = helper.fragment
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            .setData(Uri.parse("package:" + fragment.requireContext().packageName))
        fragment.lifecycle.addObserver(helper)
        @Suppress("DEPRECATION")
        fragment.requireActivity().startActivityForResult(intent, 1001)
    }
}

/*
 * Calls a callback once the app is allowed to write system settings, and asks the user first when
 * it is not. Construction either fires the callback at once or shows a dialog. onStop then polls
 * for the permission, and onStart re-checks it when the fragment comes back.
 */
package com.example.tiktok.service.ringtone

import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permissions.OpenWriteSettingsListener
import settings.WriteSettingsDialog

class RingtonePermissionHelper(
    val fragment: Fragment,
    private val onPermissionGranted: () -> Unit
) : LifecycleObserver {

    private var pendingJob: Job? = null

    /**
     * Runs during construction, so the fragment must already be attached for requireContext to
     * succeed.
     */
    init {
        if (!hasWriteSettingsPermission(fragment)) {
            val dialog = WriteSettingsDialog(
                fragment.requireContext(),
                OpenWriteSettingsListener(this)
            )
            dialog.show()
        } else {
            onPermissionGranted()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val state = fragment.lifecycle.currentState
        // Only a RESUMED state with permission fires the callback. In STARTED the pending poll is
        // cancelled and the observer removed, which ends the watch.
        if (state == Lifecycle.State.RESUMED && hasWriteSettingsPermission(fragment)) {
            onPermissionGranted()
        } else if (state == Lifecycle.State.STARTED) {
            pendingJob?.cancel()
            fragment.lifecycle.removeObserver(this)
        }
    }

    private fun hasWriteSettingsPermission(fragment: Fragment): Boolean {
        // Before Marshmallow there is no runtime check, so the permission counts as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.System.canWrite(fragment.requireContext()) else true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Waits 500 ms, then checks every 500 ms until permission appears. It then stops observing
        // and finishes the activity started with request code 1001. The job belongs to the
        // fragment's lifecycleScope, so it stops with the fragment.
        pendingJob = fragment.lifecycleScope.launch {
            delay(500)
            // Check for permission periodically before removing the observer
            while (true) {
                if (hasWriteSettingsPermission(fragment)) {
                    fragment.lifecycle.removeObserver(this@RingtonePermissionHelper)
                    fragment.requireActivity().finishActivity(1001)
                    break
                }
                delay(500) // Wait before checking again
            }
        }
    }
}

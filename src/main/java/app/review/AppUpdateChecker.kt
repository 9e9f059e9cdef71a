/*
 * Checks Google Play for an app update when constructed, and starts an immediate update if one is
 * available and allowed; the companion can also request an in-app review. The activity is held
 * only weakly and is read again inside callbacks, so nothing happens if it has been collected by
 * then. requestReview reads the activity from sInstance, which must be assigned before the call,
 * or the lateinit access throws.
 */
package app.review

import android.app.Activity
import android.content.Context

import app.ui.openPlayStore

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory

import java.lang.ref.WeakReference

class AppUpdateChecker(private val activityRef: WeakReference<Activity>) {
    init {
        val activity: Context? = activityRef.get()
        if (activity != null) {
            // Uses the application context when there is one and falls back to the activity
            // itself.
            val appUpdateManager = AppUpdateManagerFactory.create(activity.applicationContext ?: activity)
            val appUpdateInfo = appUpdateManager.appUpdateInfo
            appUpdateInfo.addOnSuccessListener { info ->
                val options = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(options)) {
                    val current = activityRef.get()
                    if (current != null) {
                        // A failure to start the flow opens the store page instead of escaping
                        // from the success listener.
                        try {
                            appUpdateManager.startUpdateFlow(info, current, options)
                        } catch (e: Exception) {
                            current.openPlayStore()
                        }
                    }
                }
            }
        }
    }

    companion object {
        lateinit var sInstance: AppUpdateChecker

        fun requestReview() {
            val activity: Activity? = sInstance.activityRef.get()
            if (activity != null) {
                val manager = ReviewManagerFactory.create(activity.applicationContext ?: activity)
                val request = manager.requestReviewFlow()
                // The review is launched only when the request task succeeds; a failed request is
                // dropped without any report.
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        manager.launchReviewFlow(activity, task.result)
                    }
                }
            }
        }
    }
}

package app.review

import android.app.Activity
import android.content.ComponentName
import android.content.Context

import androidx.lifecycle.h0_2

import bf.r_2

import com.applovin.exoplayer2.handlers.g0_2
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

import df.d_2

import java.lang.ref.WeakReference

import app.support.p_2
import app.support.q

/**
 * Keeps only a weak reference so the checker never holds the activity alive. If the activity is
 * already gone, init does nothing.
 */
class AppUpdateChecker(private val activityRef: WeakReference<Activity>) {
    init {
        val activity: Context? = activityRef.get()
        if (activity != null) {
            // The shared update manager factory is created once
            val factory: q = synchronized(p_2::class.java) {
                if (p_2.c == null) {
                    p_2.c = q(ve.g_2(activity.applicationContext ?: activity))
                }
                p_2.c
            }
            val appUpdateManager = factory.c.a()
            val appUpdateInfo = appUpdateManager.a()
            appUpdateInfo.c(ff.e_2.a, g0_2(this, appUpdateManager, 1))
        }
    }

    companion object {
        lateinit var sInstance: AppUpdateChecker

        /**
         * Throws if sInstance was never assigned, and does nothing once the activity has been
         * collected.
         */
        fun requestReview() {
            val activity: Context? = sInstance.activityRef.get()
            if (activity != null) {
                PlayCoreDialogWrapperActivity.d
                r_2.a(
                    activity.packageManager,
                    ComponentName(activity.packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                    1
                )
                val manager = d_2(df.g_2(activity.applicationContext ?: activity))
                val reviewService = manager.a
                df.g_2.c.a(4, "requestInAppReview (%s)", arrayOf<Any?>(reviewService.b))
                val taskSource = h0_2(2)
                reviewService.a.b(df.e_2(reviewService, taskSource, taskSource))
                val request = taskSource.c as ff.p_2
                request.b.a(ff.g_2(ff.e_2.a, u2.g_2(manager, activity, 2)))
                request.d()
            }
        }
    }
}

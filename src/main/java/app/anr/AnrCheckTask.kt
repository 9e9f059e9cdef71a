/*
 * Runnable that performs one ANR check: it gets the ActivityManager from the application context
 * and passes it to AnrDetector.checkAnrProcesses. Java callers share the single instance held in
 * the companion.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import app.AppContext
import crashguard.CrashGuard

internal class AnrCheckTask : Runnable {
    override fun run() {
        // Returns early while CrashGuard.isObjectCrashing reports true for AnrDetector.
        if (CrashGuard.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            val activityService = AppContext.applicationContext.getSystemService(Context.ACTIVITY_SERVICE)
                as ActivityManager
            AnrDetector.checkAnrProcesses(activityService)
        } catch (e: Exception) {
            // a failed check is skipped until the next run
        } catch (t: Throwable) {
            // Exceptions are caught above and dropped, so only throwables that are not Exceptions,
            // such as Errors, reach CrashGuard, tagged with AnrDetector.
            CrashGuard.handleThrowable(t, AnrDetector::class.java)
        }
    }

    companion object {
        @JvmField
        val instance = AnrCheckTask()
    }
}

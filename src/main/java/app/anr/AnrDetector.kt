/*
 * Reports when this app's own process is listed as not responding, sending one report for each
 * distinct main-thread stack. checkAnrProcesses scans the ActivityManager's error-state list and
 * captures the main looper thread's stack as a JSON array of frame strings. It compares that array
 * with lastStackTrace so the same stack is not reported twice in a row. The scheduler and
 * detectTask are also held here.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import anrreport.AnrReport
import crashguard.CrashGuard
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import reportutil.FileUtil

internal object AnrDetector {
    /**
     * Uid of this process, used to skip error-state entries that belong to other apps.
     */
    val uid = Process.myUid()
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Stack JSON of the most recent report, kept to suppress repeats.
     */
    var lastStackTrace: String = ""

    val detectTask: Runnable = AnrCheckTask.instance

    @JvmStatic
    fun checkAnrProcesses(activityManager: ActivityManager) {
        if (CrashGuard.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            // processesInErrorState can be null when no process is in error, so the safe call
            // skips the whole scan.
            activityManager.processesInErrorState?.forEach { process ->
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING 
                    || process.uid != uid) return@forEach

                // The stack comes from the main looper thread as it is now, not from the error
                // entry, which supplies only shortMsg here.
                val mainThread = Looper.getMainLooper().thread
                val stackJson = JSONArray().apply {
                    mainThread.stackTrace.forEach { element ->
                        put(element.toString())
                    }
                }.toString()

                // lastStackTrace is updated before send(), so an identical stack is skipped next
                // time even if this send fails.
                if (stackJson != lastStackTrace && FileUtil.isSafeToReport(mainThread)) {
                    lastStackTrace = stackJson
                    AnrReport(process.shortMsg, stackJson).send()
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrDetector::class.java)
        }
    }
}

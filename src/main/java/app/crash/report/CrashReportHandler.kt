/*
 * Installed as an uncaught-exception handler, it walks the exception's cause chain looking for a
 * crash-related stack frame. If one is found, it tracks and reports the exception, then always
 * hands it to the previous handler. The nested sender turns saved report files into valid, sorted
 * reports and uploads at most five in one JSON array. The handler and sender share no fields.
 */
package app.crash.report

import com.facebook.internal.v_2
import crash.FileUtil
import errors.ExceptionTracker
import java.io.File
import org.json.JSONArray

class CrashReportHandler(val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        var containsCrashReport = false
        var last: Throwable? = e
        // Walks from the thrown exception through each cause; the break only leaves the frame scan
        // of the current throwable.
        while (last != null) {
            for (element in last.stackTrace) {
                if (FileUtil.isCrashElement(element)) {
                    containsCrashReport = true
                    break
                }
            }
            // A throwable whose cause is itself would loop forever without this check.
            if (last.cause == last) {
                break
            }
            last = last.cause
        }
        if (containsCrashReport) {
            ExceptionTracker.track(e)
            AnrReport(e, AnrReport.Type.CrashReport).report()
        }
        // Delegation happens whether or not a report was made, so the platform's normal crash
        // handling still runs.
        defaultHandler?.uncaughtException(t, e)
    }

    class CrashReportSender {
        fun uploadCrashReports() {
            // The upload is skipped entirely while v_2.w() is true.
            if (v_2.w()
            ) {
                return
            }
            val crashDir = FileUtil.crashDirectory()
            val reportFiles: Array<File> =
                if (crashDir == null) emptyArray() else crashDir.listFiles(CrashReportFilter) ?: emptyArray()
            val sortedFiles = reportFiles
                .map { file ->  AnrReport.fromFile(file) }
                .filter { it.isValid() }
                .sortedWith(CrashReportComparator)
            val validEquivalenceClasses = sortedFiles.size
            val reportsArray = JSONArray()
            // at most five reports per upload
            for (i in 0 until minOf(validEquivalenceClasses, 5)) {
                reportsArray.put(sortedFiles[i])
            }
            // The uploader receives every sorted report, even though the array holds only the
            // first five.
            FileUtil.upload("crash_reports", reportsArray, CrashReportUploader(sortedFiles))
        }
    }

    companion object {
        val TAG: String? = CrashReportHandler::class.java.canonicalName
        private var instance: CrashReportHandler? = null
        val sender = CrashReportSender()
    }
}

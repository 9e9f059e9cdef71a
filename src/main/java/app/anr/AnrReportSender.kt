/*
 * Collects saved ANR report files and turns them into AnrReport objects, dropping invalid ones. It
 * sorts them with AnrReportComparator and uploads at most the first five as a JSON array under
 * "anr_reports". AnrUploadCallback receives the whole sorted list, not just the five that were
 * uploaded.
 */
package app.anr

import anrreport.AnrFileFilter
import anrreport.AnrReport
import com.facebook.internal.v_2
import crashguard.CrashGuard
import org.json.JSONArray
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import reportutil.FileUtil

internal object AnrReportSender {
    val isSending = AtomicBoolean(false)

    @JvmStatic
    fun sendAnrReports() {
        if (CrashGuard.isObjectCrashing(AnrReportSender::class.java)) {
            return
        }
        try {
            if (v_2.w()) return
            
            val anrDir = FileUtil.anrDir()
            // A missing directory or a null listing becomes an empty array, and the upload is
            // still made with an empty payload.
            val reportFiles = anrDir?.listFiles(AnrFileFilter.instance) ?: emptyArray<File>()
            
            val sortedReports = reportFiles
                .map { AnrReport.fromFile(it) }
                .filter { it.isValid() }
                .sortedWith(AnrReportComparator.comparator)
            
            val payload = JSONArray().apply {
                // Example: with 8 valid reports, only the first 5 in comparator order are put into
                // the payload.
                sortedReports.take(5).forEach { report ->
                    put(report)
                }
            }
            
            FileUtil.uploadAnrReports("anr_reports", payload, AnrUploadCallback(sortedReports))
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(t, AnrReportSender::class.java)
        }
    }
}

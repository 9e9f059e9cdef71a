/*
 * Lazily creates a random UUID string and starts a background session check at most once per
 * process. Both public methods first ask CrashGuard whether this object is marked as crashing.
 * They pass any throwable to CrashGuard.handleThrowable rather than letting it escape, and
 * getAtomicBoolean then returns null.
 */
package app.device

import android.hardware.SensorManager
import com.applovin.exoplayer2.ui.o_2
import core.AppContext
import guard.CrashGuard
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object DeviceTracker {
    private val instance = ShakeDetector()
    private var sensorListener: SensorManager? = null
    private var viewScanner: ViewScanner? = null
    /**
     * Identifier string handed out by getAtomicBoolean; null until its first successful call.
     */
    private var sensorManager: String? = null
    private val firstRun = AtomicBoolean(true)
    private val handler = AtomicBoolean(false)

    @Volatile
    private var isCheckingSession = false

    @JvmStatic
    fun getAtomicBoolean(): String? {
        if (CrashGuard.isCrashing(DeviceTracker::class.java)) {
            return null
        }
        try {
            // The first call stores the new UUID, so every later call returns that same string.
            if (sensorManager == null) {
                sensorManager = UUID.randomUUID().toString()
            }
            return sensorManager as String
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, DeviceTracker::class.java)
            return null
        }
    }

    fun runSessionCheck(applicationId: String?) {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            // The check is started only once
            if (isCheckingSession) {
                return
            }
            // Set before the task is queued and never cleared here, so every later call returns
            // early even if the task has not run yet.
            isCheckingSession = true
            AppContext.getExecutor().execute(o_2(applicationId, 1))
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }
    }
}

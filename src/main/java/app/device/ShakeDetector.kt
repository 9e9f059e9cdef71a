/*
 * Turns raw sensor readings into a shake signal. Each reading's three axis values are divided by
 * Earth gravity and combined into one magnitude in g. When that magnitude exceeds the threshold,
 * the registered listener is cast to m0_2 and its a() is called. Both callbacks first ask
 * CrashGuard whether to skip, and they hand any thrown error back to it.
 */
package app.device

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.applovin.exoplayer2.handlers.m0_2
import crash.CrashGuard
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {

    interface ShakeListener

    var listener: ShakeListener? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashGuard.isCrashing(this)) return
        try {
            // With no listener set, readings are ignored before any math is done.
            val sheetListener = listener ?: return
            val gX = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
            val gY = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
            val gZ = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()
            // Magnitude of the vector in g: readings (9.81, 0, 0) give 1.0, and (19.6, 9.81, 9.81)
            // give about sqrt(4+1+1) ≈ 2.45, which passes the threshold.
            val totalGravity = sqrt((gX * gX) + (gY * gY) + (gZ * gZ))
            // Acceleration above 2.3 g counts as a shake
            if (totalGravity > 2.3) {
                (sheetListener as m0_2).a()
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashGuard.isCrashing(this)) return
        try {
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, this)
        }
    }
}

package app.session

import android.os.SystemClock
import app.preferences.AppPreferencesImpl
import java.time.Instant

/**
 * The server's time: the stored calibration (UTC time and the boot clock when it was taken) moved
 * on by the boot time passed since; without a calibration, the device clock.
 */
fun AppPreferencesImpl.serverNow(): Instant {
    val calibrated = utcTimeCalibrated
    val calibratedElapsed = utcTimeCalibratedElapsedMillisSinceBoot
    if (calibrated == null || calibratedElapsed == null) {
        return Instant.now()
    }
    return Instant.ofEpochMilli(calibrated + (SystemClock.elapsedRealtime() - calibratedElapsed))
}

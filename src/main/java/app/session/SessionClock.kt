package app.session

import app.preferences.AppPreferencesImpl
import java.time.Instant
import preferences.PrefKeys

/**
 * The server's time: the device clock, or the stored calibration (a UTC time and the boot clock
 * when it was taken) moved on by the boot time passed since where the device clock is a minute or
 * more off it, as PrefKeys.calibratedNow reads them.
 */
fun AppPreferencesImpl.serverNow(): Instant = PrefKeys.calibratedNow(this)

/*
 * Wraps a PendingIntent and overrides toString to print it under a fixed label.
 */
package app.map2

import android.app.PendingIntent

data class LocationSettingsPendingIntent(val pendingIntent: PendingIntent) {
    override fun toString(): String {
        return "LocationSettingsPendingIntentCenterUser(pendingIntent=$pendingIntent)"
    }
}

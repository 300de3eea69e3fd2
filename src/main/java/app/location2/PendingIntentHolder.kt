/*
 * Wraps a location-settings PendingIntent in a data class, giving it value equality and copy.
 */
package app.location2

import android.app.PendingIntent

data class LocationSettingsPendingIntentCenterUser(
    val pendingIntent: PendingIntent
)

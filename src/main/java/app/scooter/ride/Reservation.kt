/*
 * Holds a reservation countdown, measured on the elapsed-realtime clock from the moment it was
 * created.
 */
package app.scooter.ride

import android.os.SystemClock

data class Reservation(
    val secondsLeftWhenCreated: Int,
    val createdElapsedRealtime: Long,
    val vehicleId: Int?,
) {
    /**
     * Example: 90 seconds created at 10000 with the clock now at 40000 gives 60000; after expiry
     * the result clamps to 0.
     */
    fun remainingMillis(): Long {
        if (secondsLeftWhenCreated == 0) return 0L
        return (
                secondsLeftWhenCreated * 1000 - (SystemClock.elapsedRealtime() - createdElapsedRealtime)
                ).coerceAtLeast(0L)
    }
}

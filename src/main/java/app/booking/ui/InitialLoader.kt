/*
 * Runs the owner's time-window computation as a suspending load step.
 */
package app.booking.ui

internal class InitialLoader(private val owner: BookingViewModel2) {
    suspend fun load() {
        owner.computeTimeWindow()
    }
}

/*
 * Asks the ride repository for the route bounds of the request's waypoints, optionally at a
 * scheduled date and time.
 */
package app.taxi2

class RouteBoundsLoader(
    private val viewModel: TaxiRequestRideViewModel,
    private val scheduledDateTime: ScheduledDateTime?
) {
    suspend operator fun invoke(): Any? {
        val repository = this.viewModel.rideRepository
        val arrayList = ArrayList<String?>()
        val placeWaypoints = this.viewModel.requestArgs.placeWaypoints
        val size = placeWaypoints.size
        var i = 0
        // Each waypoint's token is copied in order, and null tokens are kept, so three waypoints
        // give a three-entry list.
        while (i < size) {
            arrayList.add(placeWaypoints[i].token)
            i++
        }
        // A null scheduledDateTime sends both the date and the time as null.
        return repository.fetchRouteBounds(
            places = arrayList,
            scheduledDate = this.scheduledDateTime?.date?.value,
            scheduledTime = this.scheduledDateTime?.time?.value
        )
    }
}

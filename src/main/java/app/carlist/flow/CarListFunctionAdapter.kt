package app.carlist.flow

import androidx.lifecycle.viewModelScope

/**
 * With kind 0 this starts a car search on the CarListViewModel receiver; any other kind forwards
 * the first three arguments to a Function3 receiver and drops the fourth.
 */
private class CarListFunctionAdapter(private val kind: Int, private val receiver: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val startIndex = (p1 as Number).toInt()
            val selectedIndex = p2 as Int?
            val pickupLocation = p3 as String?
            val dropoffLocation = p4 as String?

            val args = (receiver as CarListViewModel).carListArgs
            // Null locations fall back to the screen arguments.
            val pickup = pickupLocation ?: args.rentalLocation
            val dropoff = dropoffLocation ?: args.distance
            // Cancelling the previous search first keeps at most one request running, so a stale
            // result cannot overwrite a newer one.
            receiver.searchJob?.cancel(null)
            receiver.searchJob = receiver.flowFactory.launchRequest(
                receiver.viewModelScope,
                { DelayedResultPoster(receiver, startIndex, selectedIndex).run() },
                { CarListLoader(receiver, selectedIndex, pickup, dropoff, startIndex).run() },
                { response -> BookingResponseHandler(receiver, selectedIndex, pickup, dropoff).run(response) },
                CarListErrorHandler(receiver))
            Unit
        }
        else -> (receiver as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    }
}

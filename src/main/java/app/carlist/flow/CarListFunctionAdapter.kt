/*
 * For kind 0, this function reference over CarListViewModel starts a car list booking search. It
 * resolves pickup and dropoff, cancels the previous searchJob, and stores a new job from
 * flowFactory.launchRequest. That job is built from the delayed position update, the loader, the
 * response handler and the error handler. Any other kind forwards the first three arguments to the
 * receiver as a three-argument function.
 */
package app.carlist.flow

import androidx.lifecycle.viewModelScope
import app.rental.AvailableBookingResponse
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CarListFunctionAdapter(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val startIndex = (p1 as Number).toInt()
            val selectedIndex = p2 as Int?
            val pickupLocation = p3 as String?
            val dropoffLocation = p4 as String?

            val args = (receiver as CarListViewModel).carListArgs
            // A null pickup or dropoff falls back to the start or end date from carListArgs.
            val pickup = pickupLocation ?: args.startDate
            val dropoff = dropoffLocation ?: args.endDate
            receiver.searchJob?.cancel(null)
            receiver.searchJob = receiver.flowFactory.launchRequest(
                receiver.viewModelScope,
                { DelayedResultPoster(receiver, startIndex, selectedIndex).run() },
                { CarListLoader(receiver, selectedIndex, pickup, dropoff, startIndex).run() },
                { response -> BookingResponseHandler(receiver, startIndex, pickup, dropoff).run(response as AvailableBookingResponse) },
                BookingErrorHandler(receiver, null) as suspend (Throwable) -> Unit)
            Unit
        }
        else -> (receiver as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    }
}

/*
 * Wraps a reverse lookup of one location as a suspend function value, so it can be passed wherever
 * a suspend () -> ReverseGeocodeResponse is taken.
 */
package app.taxi3

import android.location.Location
import kotlin.coroutines.Continuation
import tormevan.rider.data.taxi.ReverseGeocodeResponse

class LocationLookupLoader(
    private val viewModel: TaxiWhereToGoViewModel,
    private val location: Location,
) : suspend () -> ReverseGeocodeResponse {
    /** The form that compiled callers use, with the continuation they pass (null). */
    constructor(viewModel: TaxiWhereToGoViewModel, location: Location, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(viewModel, location)

    /**
     * The route service gets longitude first, then latitude.
     */
    override suspend operator fun invoke() = viewModel.routeService.findPlace(
        location.longitude,
        location.latitude,
    )
}

package app.taxi3

import android.location.Location

class LocationLookupLoader(
    private val viewModel: TaxiWhereToGoViewModel,
    private val location: Location,
) {
    /**
     * Longitude comes before latitude here; swapping them asks for a different point.
     */
    suspend operator fun invoke() = viewModel.routeService.findPlace(
        location.longitude,
        location.latitude,
    )
}

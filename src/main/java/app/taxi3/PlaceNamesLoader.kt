/*
 * Asks the route service for classes using the tokens of the given places, in list order.
 */
package app.taxi3

import tormevan.rider.data.taxi.Place

class PlaceNamesLoader(
    private val viewModel: TaxiWhereToGoViewModel,
    private val places: List<Place>,
) {
    suspend operator fun invoke() = viewModel.routeService.fetchClasses(
        places.map { it.token }
    )
}

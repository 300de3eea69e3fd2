package app.ui.callback

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.location2.RideScreenState
import app.taxi3.PlaceListItem
import app.taxi3.RideRequestHandler
import app.taxi3.TaxiWhereToGoViewModel
import tormevan.rider.data.taxi.Place
import tormevan.rider.data.taxi.PlaceSuggestion

/**
 * The where-to-go screen's suggestion click (kind 2, the one kind its callers build): the
 * suggestion becomes the focused stop's place and text, the suggestions are cleared and the focus
 * moves to the first stop still without a place; with every stop filled the route is requested,
 * its answer going to [rideState] (RideRequestHandler kind 0).
 */
class ViewModelNavigatorCallback(
    private val kind: Int,
    private val viewModel: TaxiWhereToGoViewModel,
    private val rideState: RideScreenState,
) : (Any?) -> Unit {
    override fun invoke(suggestion: Any?) {
        suggestion as PlaceSuggestion
        val index = viewModel.queryLength.value
        if (index < 0) return
        val updated = ArrayList(viewModel.waypoints)
        updated[index] = Place(suggestion.title, suggestion.longitude, suggestion.latitude, suggestion.token)
        viewModel.suggestions.value = emptyList()
        Snapshot.withMutableSnapshot { viewModel.waypoints = updated }
        val length = suggestion.title.length
        viewModel.waypointItems[index] = PlaceListItem(TextFieldValue(suggestion.title, TextRange(length, length)))
        val firstEmpty = updated.indexOfFirst { it.token.isEmpty() }
        viewModel.queryLength.value = firstEmpty
        if (firstEmpty < 0) {
            viewModel.startRoute(RideRequestHandler(rideState, 0) as (tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs, tormevan.rider.data.taxi.TaxiClassesResponseSuccess) -> Unit)
        }
    }
}

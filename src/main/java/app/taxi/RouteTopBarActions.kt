package app.taxi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.taxi3.IconCompositionLambda
import app.taxi3.PlaceListItem
import app.theme2.Palette

/**
 * The where-to-go top bar's action: app.taxi3.IconCompositionLambda's add-a-stop button in the
 * bar's icon color, shown while fewer than [maxWaypoints] stops stand between the pick-up and the
 * destination; its click is ignored while the route request runs or no stop is focused.
 */
@Composable
fun RouteTopBarActions(
    waypoints: SnapshotStateList<PlaceListItem>,
    maxWaypoints: Int,
    isLoading: Boolean,
    focusedIndex: Int,
    onAddWaypointClick: () -> Unit,
) {
    IconCompositionLambda(waypoints, maxWaypoints, isLoading, focusedIndex, onAddWaypointClick)
        .invoke(Palette.iconTint, currentComposer, 0)
}

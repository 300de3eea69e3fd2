package app.taxi

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.taxi3.PlaceListItem
import app.theme2.Palette

/**
 * The where-to-go top bar's action: a button that adds a stop, shown while fewer than
 * [maxWaypoints] stops stand between the pick-up and the destination, and disabled while the route
 * request runs or no stop is focused.
 */
@Composable
fun RouteTopBarActions(
    waypoints: SnapshotStateList<PlaceListItem>,
    maxWaypoints: Int,
    isLoading: Boolean,
    focusedIndex: Int,
    onAddWaypointClick: () -> Unit,
) {
    if (waypoints.size - 2 < maxWaypoints) {
        IconButton(onClick = onAddWaypointClick, enabled = !isLoading && focusedIndex >= 0) {
            Icon(Icons.Filled.Add, contentDescription = null, tint = Palette.iconTint)
        }
    }
}

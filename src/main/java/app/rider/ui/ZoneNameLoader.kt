/*
 * Fetches the zone name for the view model's current args into state.
 */
package app.rider.ui

import androidx.compose.runtime.MutableState

suspend fun ZoneInfoViewModel.loadZoneName(zoneNameState: MutableState<String>) {
  zoneNameState.value = fetchZoneName(zoneInfoArgs.value)
}

/*
 * Fetches the zone name for the given args and stores it in the supplied state.
 */
package app.rider.ui

import androidx.compose.runtime.MutableState
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs

suspend fun ZoneInfoViewModel.loadZoneNameFromArgs(
  args: ZoneInfoArgs,
  zoneNameState: MutableState<String>,
) {
  zoneNameState.value = fetchZoneName(args)
}

package app.rider.ui

import androidx.compose.runtime.MutableState
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs

suspend fun ZoneInfoViewModel.loadZoneName(zoneNameState: MutableState<String>) {
  // The cast throws if zoneInfoArgs holds anything other than ZoneInfoArgs.
  zoneNameState.value = fetchZoneName(zoneInfoArgs.value as ZoneInfoArgs)
}

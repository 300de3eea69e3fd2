/*
 * Shows the location alert card at the bottom of the home map, driven by LocationAlertViewModel.
 * ScheduledRideSheet takes the given view model or one from Hilt and collects its alert state,
 * string resolver and location-enabled flag. It passes them to ScheduledRideActions, which places
 * LocationAlertContent at the bottom. A click calls onClick with whether location service counts
 * as on. A launched effect has the view model observe location service on the current lifecycle.
 */
@file:JvmName("RideComposablesKt")
// ScheduledRideSheet and ScheduledRideActions of RideComposables.kt (the location card of the home
// map), under that file's class RideComposablesKt; this copy gives way to RideComposables.kt when
// that file compiles.
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.location.alert.LocationAlertContent
import app.location.alert.LocationAlertViewModel
import androidx.compose.ui.unit.Dp as BottomInset
import app.ui.StringResolver

@Composable
@JvmName("ScheduledRideSheet")
fun ScheduledRideSheet(
    showSettings: Boolean,
    onClick: (Boolean) -> Unit,
    bottomInset: BottomInset?,
    viewModel: LocationAlertViewModel?,
) {
    // The map's location card passes null: the view model then comes from the entry's store.
    val viewModel = viewModel ?: hiltViewModel<LocationAlertViewModel>()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val locationAlert by viewModel.locationState.collectAsStateWithLifecycle()
    val stringResolver by viewModel.localizationRepository.observe().collectAsStateWithLifecycle()
    val isLocationServiceOn by viewModel.locationEnabled.collectAsStateWithLifecycle()

    // A null flag counts as off, and showSettings forces false: with showSettings true the result
    // is false whatever the flag says.
    val locationServiceOn = remember(showSettings, isLocationServiceOn) { isLocationServiceOn == true && !showSettings }
    // Keyed on locationServiceOn because the lambda captures its value when remembered; without
    // the key a click would report a stale state.
    val enableLocationService = remember(locationServiceOn, onClick) { { onClick(locationServiceOn) } }

    ScheduledRideActions(
        resolver = stringResolver,
        activateLocationService = locationServiceOn,
        enableLocationService = enableLocationService,
        isEnabled = locationAlert,
        bottomInset = bottomInset,
        descriptionKey = viewModel.useCurrentLocationKey,
    )

    // Restarts the observation when the lifecycle or view model changes, and cancels it when the
    // sheet leaves composition.
    LaunchedEffect(lifecycle, viewModel) {
        viewModel.observeLocationService(lifecycle)
    }
}

@Composable
fun ScheduledRideActions(
    resolver: StringResolver,
    activateLocationService: Boolean,
    enableLocationService: () -> Unit,
    isEnabled: Boolean?,
    bottomInset: BottomInset?,
    descriptionKey: String,
) {
    // The spacer with weight 1f takes the free height, so the card sits at the bottom.
    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.weight(1f))
        Surface(color = androidx.compose.ui.graphics.Color.Transparent) {
            LocationAlertContent(
                bottomInset = bottomInset,
                translations = resolver,
                locationEnabled = isEnabled,
                descriptionKey = descriptionKey,
                onClick = enableLocationService,
                showSettings = activateLocationService,
            )
        }
    }
}

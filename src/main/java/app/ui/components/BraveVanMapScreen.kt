/*
 * Shows the ride screen's destination button over the map and, once both a map and settings exist,
 * the live vehicle layer. While the lifecycle is STARTED, status updates go to onLocationChanged
 * and camera targets go to the view model for centring. Three remembered values tie the vehicle
 * part together: isSkipping, handed to VehicleCollectionStarter, decides whether vehicles are
 * collected and drawn and pauses view-model updates; the retry counter re-keys the distance check;
 * and the camera-idle time feeds the vehicle layer. Vehicle updates are stopped when that part
 * leaves composition.
 */
package app.ui.components

import android.location.Location
import android.os.SystemClock
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.GoogleMap as MapScope
import app.navigation.LocalNavigator as LocalAppStrings
import app.theme.Dimens
import settings.LocalSettings as LocalConfigBundle
import app.taxi.TaxiViewModel
import app.taxi.DistanceCheckHandler
import app.taxi.DelayedDismissTask
import app.taxi.VehicleCollectionStarter
import kotlinx.coroutines.CoroutineScope
import app.theme.AppTheme
import app.location2.RideScreenState
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.seconds
import tormevan.rider.data.taxi.BraveVanResponseSuccess

@Composable
fun BraveVanScreen(
    rideScreenState: RideScreenState,
    success: BraveVanResponseSuccess?,
    viewModel: TaxiViewModel?,
    paddingBottom: Int,
    onLocationChanged: (Any?) -> Unit,
) {
    // A null argument falls back to the Hilt ViewModel of the nearest ViewModelStoreOwner; the
    // local shadows the parameter.
    val viewModel = viewModel ?: hiltViewModel<TaxiViewModel>()
    val isLoading by viewModel.isLoading.collectAsState()
    // Kept as a State rather than delegated, so the collector below reads the map scope that is
    // current at each emission.
    val mapScopeState = viewModel.mapFragmentState.mapScope.collectAsState()

    val lifecycle = LocalLifecycleOwner.current.lifecycle

    DestinationBar(
        success = success,
        isLoading = isLoading,
        onBackAction = { viewModel.chooseDestination(rideScreenState) },
        mapScope = mapScopeState.value,
        paddingBottom = paddingBottom,
        onDismiss = { viewModel.mapFragmentState.clearCircles() },
    )

    // Re-runs only when the padding changes, e.g. a sheet growing from 0 to 300 px calls
    // setVisibleRadius(300).
    LaunchedEffect(paddingBottom) {
        rideScreenState.setVisibleRadius(paddingBottom)
    }

    LaunchedEffect(lifecycle, viewModel, rideScreenState) {
        // Collection is cancelled below STARTED and restarted on return, so onLocationChanged is
        // not called while the screen is stopped.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.statusFlow.collect { onLocationChanged(it) }
        }
    }

    LaunchedEffect(lifecycle, rideScreenState, viewModel) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            rideScreenState.cameraTargets.collect { targets ->
                mapScopeState.value?.let { viewModel.addToCenter(it, targets) }
            }
        }
    }

    val settings = LocalConfigBundle.current

    val mapScope = mapScopeState.value
    // Leaving this branch, e.g. when the map scope becomes null, discards the remembered state
    // below and disposes every effect inside it.
    if (mapScope != null && settings != null) {
        val lastTimeUpdate = remember { mutableLongStateOf(SystemClock.elapsedRealtime()) }
        // Starts true so no vehicles are collected or drawn until the value is flipped.
        val isSkipping = remember { mutableStateOf(true) }
        val initialCenterRetries = remember { mutableIntStateOf(0) }

        // Vehicles stay hidden while the map shows more than the settings' radius; every camera move bumps the counter
        LaunchedEffect(lifecycle, mapScope) {
            // Keyed on lifecycle and map only, so a new settings object does not restart it.
            VehicleCollectionStarter(lifecycle, mapScope, settings, isSkipping, initialCenterRetries).run()
        }

        if (!isSkipping.value) {
            // Collected only inside this branch, so the vehicle stream is not observed while
            // skipping.
            val vehiclesState = viewModel.uiStateFlow.collectAsState()
            val vehicles = remember(vehiclesState.value) {
                vehiclesState.value?.vehicles ?: emptyList()
            }
            // Refresh interval sent by the server, two seconds when missing
            val refreshInterval = remember(vehiclesState.value) {
                vehiclesState.value?.secondsTillNextRequest?.seconds ?: 2.seconds
            }

            // lastTimeUpdate is read during composition, so each new camera-idle timestamp
            // recomposes the layer with that value.
            TaxiVehiclesLayer(
                mapScope = mapScope,
                onRefresh = { viewModel.refreshVehicles() },
                onVehicleClick = { viewModel.selectVehicle(it) },
                onVehicleMoved = { vehicle, position -> viewModel.onVehicleMoved(vehicle, position) },
                vehicles = vehicles,
                onMapIdle = { viewModel.clearSelectedVehicle() },
                refreshInterval = refreshInterval,
                lastTimeUpdate = lastTimeUpdate.longValue,
            )

            // Keyed on the move count, so the camera's centre is checked against the vehicles' place after each move,
            // not only once.
            LaunchedEffect(initialCenterRetries.intValue) {
                (DistanceCheckHandler(mapScope, viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }

        // Re-runs on each flip: the view model is paused or resumed first, then DelayedDismissTask
        // runs; a further flip cancels a task still running.
        LaunchedEffect(isSkipping.value) {
            viewModel.setVehicleUpdatesPaused(isSkipping.value)
            DelayedDismissTask(viewModel, isSkipping).run()
        }

        // The Unit key means disposal happens only when this branch leaves composition, not on
        // recomposition.
        DisposableEffect(Unit) {
            onDispose { viewModel.stopVehicleUpdates() }
        }

        LaunchedEffect(mapScope) {
            // GoogleMap holds one camera-idle listener, so this replaces any earlier one on the
            // same map.
            mapScope.setOnCameraIdleListener { lastTimeUpdate.longValue = SystemClock.elapsedRealtime() }
        }
    }
}

@Composable
fun DestinationBar(
    success: BraveVanResponseSuccess?,
    isLoading: Boolean,
    onBackAction: () -> Unit,
    mapScope: MapScope?,
    paddingBottom: Int,
    onDismiss: () -> Unit,
) {
    val strings = LocalAppStrings.current
    Column {
        Spacer(Modifier.weight(1f))

        // The button shows only for a loaded response while the service operates and no ride
        // exists.
        if (success != null && !success.currentlyNotOperating && success.ride == null) {
            val text = strings["taxi.map.choose.destination"]
            // With padding 300 px at density 2 this gives 150 dp plus buttonBottomPadding; with no
            // padding, 10 dp plus the navigation bar inset.
            val bottom = if (paddingBottom > 0) {
                with(LocalDensity.current) { paddingBottom.toDp() } + Dimens.buttonBottomPadding
            } else {
                10.dp
            }
            LoadingButton(
                onClick = onBackAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 80.dp, end = 80.dp, bottom = bottom)
                    .then(if (paddingBottom <= 0) Modifier.navigationBarsPadding() else Modifier),
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary),
                text = text,
                cornerPercent = 50,
                isLoading = isLoading,
                progressColor = AppTheme.colors.onPrimary,
            )
        }
    }

    if (mapScope != null) {
        // Registered once per map scope; camera moves then call onDismiss with the scope read at
        // call time.
        LaunchedEffect(mapScope) {
            // GoogleMap keeps a single camera-move listener, so this replaces any earlier one.
            mapScope.setOnCameraMoveListener { onDismiss() }
        }
    }
}

/**
 * A null receiver gives null; e.g. {a=1, b=null} becomes a ConcurrentHashMap holding only a=1.
 */
fun Map<*, *>?.toConcurrentMap(): ConcurrentHashMap<Any, Any>? {
    // Null keys and values are skipped, ConcurrentHashMap accepts neither
    return this?.mapNotNull { (k, v) ->
        if (k != null && v != null) k to v else null
    }?.toMap(ConcurrentHashMap())
}

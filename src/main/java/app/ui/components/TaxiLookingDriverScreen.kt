/*
 * Shows the bottom sheet and map overlay while a taxi ride waits for a driver, and frames the
 * route on the map. TaxiLookingDriverScreen works out elapsed seconds from the view model's args
 * and collects the map and route flows. It passes them to TaxiRouteMapContent, which draws the
 * sheet card and reports its height through a callback. Once a map exists, TaxiRouteMapContent
 * also places waypoint markers and the route and fits the camera once. fitCameraToRoute computes
 * that framing from the waypoints and the last known location. packFloats and halve store two
 * floats in one Long and halve both.
 */
package app.ui.components

import android.content.Context
import android.os.SystemClock
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.maps.GoogleMap as MapScope
import app.location2.RideScreenState
import app.location2.TaxiViewModelCallback
import com.google.android.gms.maps.model.LatLngBounds.Builder as RouteBoundsBuilder
import app.taxi.lookingdriver.FitRouteCamera
import app.taxi.lookingdriver.collectSheetHeight
import app.taxi.DelayedInvokeTask
import app.taxi.lookingdriver.LookingDriverViewModel
import app.ui.base.LocalStringResolver
import unnamed.RideSheetContent
import app.ui.payment.AndroidUtils
import app.ui.payment.CameraUtils
import app.util.toLatLng
import com.google.android.gms.maps.model.LatLng
import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs

// Packs two floats into one long, the first in the high 32 bits.
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The mask is needed because toLong sign-extends: -1f has raw bits 0xBF800000, a negative Int,
    // which would otherwise fill the high half with ones. packFloats(1f, 2f) gives
    // 0x3F800000_40000000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

@Composable
fun TaxiLookingDriverScreen(
    state: RideScreenState,
    viewModel: LookingDriverViewModel,
    onSheetEvent: (Any?) -> Unit,
) {
    val context = LocalContext.current
    val args = viewModel.args
    // This adds whole seconds since creation to the stored count, truncating: 10 stored plus 7,500
    // ms elapsed gives 17. remember(args) computes it once per args, so it does not advance on
    // recomposition.
    val secondsPassed = remember(args) {
        args.secondsPassed + ((SystemClock.elapsedRealtime() - args.elapsedMillisSinceBootWhenCreated) / 1000).toInt()
    }
    val mapScopeState = viewModel.mapHolder.mapScope.collectAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val route by state.route.collectAsState()
    val callback = remember(state) { TaxiViewModelCallback(state, 3) }
    // The fitting lambda is rebuilt only when the view model, map state holder or context changes.
    val fitCamera = remember(viewModel, mapScopeState, context) {
        FitRouteCamera(viewModel, context, mapScopeState)
    }

    TaxiRouteMapContent(
        args = args,
        onSizeChanged = callback as (Int) -> Unit,
        secondsPassed = secondsPassed,
        mapScope = mapScopeState.value,
        route = route,
        fitCamera = fitCamera,
        onSheetEvent = onSheetEvent
    )

    // This restarts whenever the lifecycle or the ride state changes, cancelling the previous
    // collection.
    LaunchedEffect(lifecycle, state) {
        collectSheetHeight(state, lifecycle, viewModel, context, mapScopeState)
    }
}

@Composable
fun TaxiRouteMapContent(
    args: TaxiLookingDriverArgs,
    onSizeChanged: (Int) -> Unit,
    secondsPassed: Int,
    mapScope: MapScope?,
    route: List<LatLng>?,
    fitCamera: () -> Unit,
    onSheetEvent: (Any?) -> Unit
) {
    val stringResolver = LocalStringResolver.current
    Column(Modifier.fillMaxSize()) {
        // The weighted spacer takes all free height, which pushes the sheet card to the bottom.
        Spacer(Modifier.weight(1f))
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
                .onSizeChanged { onSizeChanged(it.height) },
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 14.dp)
        ) {
            RideSheetContent(stringResolver, secondsPassed, onSheetEvent)
        }
        // Markers, route and camera fitting wait until a map exists. Leaving this branch cancels
        // the effect below, and re-entering it fits the camera again.
        if (mapScope != null) {
            LaunchedEffect(Unit) {
                DelayedInvokeTask(fitCamera).run()
            }

            // The first waypoint gets the destination marker, the last the pickup marker, and the
            // rest dropoff markers. With one waypoint both ends use it and the middle is empty.
            // first() and last() throw on an empty list.
            args.placeWaypoints.also { waypointList ->
                val firstWaypoint = remember(waypointList) { waypointList.first() }
                DestinationMap(mapScope, firstWaypoint)

                val middleWaypoints = remember(waypointList) { waypointList.drop(1).dropLast(1) }
                middleWaypoints.forEach { waypoint ->
                    DropoffMap(mapScope, waypoint)
                }

                val lastWaypoint = remember(waypointList) { waypointList.last() }
                PickupMap(mapScope, lastWaypoint)
            }

            if (route != null) {
                ServiceOptions(mapScope, route)
            }
        }
    }
}

fun fitCameraToRoute(
    mapScope: MapScope,
    viewModel: LookingDriverViewModel,
    context: Context
) {
    val builder = RouteBoundsBuilder()

    // These bounds cover every waypoint plus the last known location, if there is one.
    // LatLngBounds.Builder.build throws IllegalStateException when nothing was included.
    viewModel.args.placeWaypoints.forEach { location ->
        builder.include(location)
    }

    viewModel.repository.lastLocationFlow.value?.let { location ->
        builder.include(location.toLatLng())
    }

    CameraUtils.moveCameraToBounds(
        mapScope = mapScope,
        bounds = builder.build(),
        padding = AndroidUtils.dpToPx(90f, context).toInt(),
    )
}

val Long.halve: Long
    get() {
        // Both halves NaN: the packed value is unspecified
        if (this == 9205357640488583168L) {
            SizeUtils.throwUnspecifiedSize()
        }
        // The high and low 32 bits are read back as floats, each halved, and repacked: packed
        // (100f, 40f) becomes (50f, 20f).
        return packFloats(
            Float.fromBits((this shr 32).toInt()) / 2.0f,
            Float.fromBits((this and 0xffffffffL).toInt()) / 2.0f
        )
    }

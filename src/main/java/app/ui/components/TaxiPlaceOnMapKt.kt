/*
 * Renders the map-based picker for one waypoint of a taxi route. PlaceSelectionScreen collects the
 * view model's flows, derives a BookingStep from the waypoint index and hands the values to
 * PlaceCard and PlaceRow. PlaceCard draws the step icon and a bottom card and reports the card's
 * pixel height back to the screen state. PlaceRow waits for a map and then launches map effects,
 * with a different set for the Start step than for the others. withoutNullValues is a standalone
 * map helper.
 */
@file:JvmName("TaxiPlaceOnMapKt")

package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import app.overlay.ZoneRenderer as PlaceEventHandler
import app.functions.UnexpectedBranchException
import app.location2.RideScreenState
import com.google.android.gms.maps.GoogleMap as MapScope
import app.navigation.NavigationLocals
import app.taxi.booking.BookingStep
import app.taxi.booking.lifecycleFlowLauncher
import app.taxi.booking.MapInitAction
import app.taxi.booking.MapResetAction
import app.taxi.booking.visibleStateCollector
import app.taxi.booking.lifecycleCollector
import app.taxi.booking.placeDisposeHandler
import app.taxi.booking.placeFocusEffect
import app.taxi.booking.placeStartEffect
import app.taxi.booking.stateFlowObserver
import app.taxi.booking.DestinationPickerContent as PlaceCardContent
import com.google.android.gms.maps.model.Polygon
import kotlinx.coroutines.CoroutineScope
import app.ui.StringResolver
import app.taxi.booking.TaxiChoosePlaceOnMapViewModel
import app.theme.AppTheme as ThemeProvider
import com.google.android.gms.maps.model.LatLng
import tormevan.rider.data.taxi.Place

@Composable
fun PlaceRow(map: MapScope?, state: RideScreenState, onResult: (LatLng) -> Unit, onMapLoaded: () -> Unit, step: BookingStep, place: Place?) {
    // While the map is null nothing below is composed, so none of the effects start until a map
    // arrives and PlaceRow recomposes with it.
    val mapScope: MapScope = map ?: return
    val androidContext = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so it runs once each time this composable enters composition with a map, not
    // on every recomposition.
    LaunchedEffect(Unit) { placeFocusEffect(place, mapScope, onMapLoaded) }
    if (step == BookingStep.Start) {
        // Converts 2 dp to pixels at the current density; at density 3 this gives 6 px.
        val offsetPx = with(LocalDensity.current) { 2.dp.toPx() }
        // Remembered state lets placeStartEffect and the disposal block below share one polygon
        // list across recompositions.
        val markers = remember { mutableStateOf(emptyList<Polygon>()) }
        val config = state.config
        // Keyed on lifecycleOwner and config, so a new state.config cancels this run and starts a
        // fresh one.
        LaunchedEffect(lifecycleOwner, config) { placeStartEffect(lifecycleOwner, state, mapScope, offsetPx, markers) }
        // Remembered so that lifecycleCollector, the disposal block and placeDisposeHandler all
        // act on the same handler instance.
        val eventHandler = remember { PlaceEventHandler() }
        LaunchedEffect(lifecycleOwner, config) { lifecycleCollector(lifecycleOwner, mapScope, onResult, eventHandler, androidContext, state) }
        // Runs onDispose when config changes or when the Start branch leaves composition, clearing
        // the handler and emptying the shared polygon list.
        DisposableEffect(config) {
            onDispose {
                eventHandler.clear()
                markers.value = emptyList()
            }
        }
        LaunchedEffect(Unit) { placeDisposeHandler(mapScope, eventHandler) }
    } else {
        // On Mid or End the map takes marker clicks and does nothing with them.
        LaunchedEffect(Unit, MapResetAction(mapScope, null) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(lifecycleOwner) { lifecycleFlowLauncher(lifecycleOwner, mapScope, onResult) }
    }
    // Launched in both branches, once per entry into composition.
    LaunchedEffect(Unit, MapInitAction(mapScope, null) as suspend CoroutineScope.() -> Unit)
}

@Composable
fun StepIcon(modifier: Modifier, step: BookingStep) {
    Box(modifier) {
        val taxiIcon = painterResource(2131231390)
        val colors = ThemeProvider.colors
        Icon(taxiIcon, null, tint = colors.primary)
        // Overlay marking which waypoint of the route is being chosen
        val selected = painterResource(when (step.ordinal) {
            0 -> 2131231393
            1 -> 2131231392
            2 -> 2131231391
            else -> throw UnexpectedBranchException(0)
        })
        Icon(selected, null, tint = Color.White)
    }
}

@Composable
fun PlaceSelectionScreen(viewModel: TaxiChoosePlaceOnMapViewModel, state: RideScreenState, onResult: (Any?) -> Unit) {
    val isLoading = viewModel.isLoading.collectAsState()
    val selectedPlace = viewModel.selectedPlace.collectAsState()
    val isSubmitting = viewModel.isSubmitting.collectAsState()
    val mapScopeState = viewModel.mapHolder.mapScope.collectAsState()
    val args = viewModel.args
    // Recomputed only when args change. With three waypoints, index 0 gives Start, index 2 gives
    // End and index 1 gives Mid; with one waypoint, index 0 still gives Start because that check
    // comes first.
    val step = remember(args) {
        val waypointIndex = args.waypointIndex
        if (waypointIndex != 0) {
            if (waypointIndex == args.waypoints.size - 1) {
                BookingStep.End
            } else {
                BookingStep.Mid
            }
        } else {
            BookingStep.Start
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val topOffset = state.topOffset.collectAsState()
    // Reading each collected .value here makes this screen recompose on every emission of those
    // flows.
    PlaceCard(
        { height -> state.onCardHeightChanged(height) },
        step,
        selectedPlace.value,
        isLoading.value,
        viewModel::onConfirm,
        isSubmitting.value,
        topOffset.value
    )
    PlaceRow(
        mapScopeState.value,
        state,
        viewModel::choosePlaceOnMapReverseGeocode,
        { viewModel.onMapLoaded(mapScopeState.value) },
        step,
        selectedPlace.value
    )
    // Both effects restart when the lifecycle or their second key changes.
    LaunchedEffect(lifecycle, viewModel) { stateFlowObserver(viewModel, lifecycle, onResult, state) }
    LaunchedEffect(lifecycle, state) { visibleStateCollector(state, lifecycle, viewModel, mapScopeState) }
}

@Composable
fun PlaceCard(onCardHeightChanged: (Int) -> Unit, step: BookingStep, place: Place?, isLoading: Boolean, onConfirm: () -> Unit, isSubmitting: Boolean, topOffset: Int) {
    // The cast throws ClassCastException if the provided navigator is not a StringResolver.
    val navigator = NavigationLocals.LocalNavigator.current as StringResolver
    Column {
        val topOffsetDp = with(LocalDensity.current) { topOffset.toDp() }
        // The top offset arrives in pixels and is converted to dp, then 4 dp of padding is added
        // above it.
        Spacer(Modifier.padding(top = 4.dp).height(topOffsetDp))
        // This weight and the one after the icon are equal, so the icon sits centred in the space
        // between the offset and the card.
        Spacer(Modifier.weight(1f))
        StepIcon(Modifier.padding(bottom = 60.dp).height(60.dp).align(Alignment.CenterHorizontally), step)
        Spacer(Modifier.weight(1f))
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
                .onGloballyPositioned { onCardHeightChanged(it.size.height) },
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 14.dp)
        ) {
            PlaceCardContent(navigator, place, isLoading, onConfirm, isSubmitting, step)
        }
    }
}

/**
 * Copies the entries whose value is non-null into a new map. For example, {a=1, b=null} becomes
 * {a=1}. Null keys are kept, an empty input gives an empty map, and toMap keeps the input's
 * iteration order.
 */
fun withoutNullValues(map: Map<*, *>): Map<Any?, Any> {
    val list = ArrayList<Pair<Any?, Any>>()
    for (entry in map.entries) {
        val key = entry.key
        val value = entry.value
        val pair: Pair<Any?, Any>? = if (value != null) {
            Pair(key, value)
        } else {
            null
        }
        if (pair != null) {
            list.add(pair)
        }
    }
    return list.toMap()
}

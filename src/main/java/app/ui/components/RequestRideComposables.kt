/*
 * Builds the ride-request screen from the view model's flows and the shared screen state.
 * RequestRideScreen collects those flows, starts effects for class polling, payment changes,
 * lifecycle, navigation and ride updates, then hands the values to RequestRideContent.
 * RequestRideContent keeps the chosen class id across recreation and draws the bottom sheet card,
 * whose height is reported back to the screen state. When a map and settings are both present, it
 * also places pickup, stop and destination markers, the route, and a vehicles layer shown only
 * while settings leave vehicles visible. BottomPanel is the base row; OptionalSection can wrap it
 * in swipe-to-dismiss and adds a trailing divider, and SelectableCard fills it with a title and an
 * indicator.
 */
@file:JvmName("RequestRideComposables")

package app.ui.components

import android.os.SystemClock
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation.LocalNavigator as LocalAppEnvironment
import app.location2.RideScreenState
import settings.LocalSettings
import app.taxi2.RefreshTriggerJob
import app.taxi2.OnceFlagCollector
import app.taxi2.ScheduledDateTime
import app.taxi2.TaxiRequestRideViewModel
import app.taxi2.collectSettings
import app.taxi2.toLatLng
import app.theme2.Palette
import app.theme.AppTheme as ThemeProvider
import app.ui.components2.SwipeDismissConfig
import app.ui.modifier.appClickable as clickableItem
import com.google.android.gms.maps.GoogleMap as MapScope
import com.google.android.gms.maps.model.LatLng
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import tormevan.app.R
import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess

/**
 * Draws a label beside a stacked icon on a rounded ivory strip; a null label is shown as empty
 * text.
 */
@Composable
fun LabeledIconRow(label: String?, @DrawableRes icon: Int) {
    // The outer padding comes before background, so the 24dp side margins stay outside the ivory
    // fill, while the later 12dp padding sits inside it.
    Row(
        Modifier
            .padding(start = 24.dp, top = 14.dp, end = 24.dp)
            .fillMaxWidth()
            .background(Palette.ivory, RoundedCornerShape(14.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is drawn on top of a themed location badge
        Box(contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(R.drawable.location),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = ThemeProvider.ThemeLocal.current.background,
            )
            // Both icons are 28dp and centred in the same Box, so this white icon is drawn exactly
            // over the tinted badge.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = Color.White,
            )
        }
        SubscriptionText(
            label ?: "",
            Modifier.padding(start = 8.dp),
            color = Palette.labelText,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
        )
    }
}

/**
 * Shows one sheet row through BottomPanel, optionally swipeable, followed by an optional trailing
 * composable.
 */
@Composable
fun OptionalSection(
    onClick: (() -> Unit)?,
    enabled: Boolean,
    selected: Boolean,
    swipeState: SwipeDismissConfig?,
    onToggle: (@Composable () -> Unit)? = { HorizontalDivider() },
    content: @Composable RowScope.() -> Unit,
) {
    Column {
        // Declared once so the same row composes in both branches below.
        val body: @Composable () -> Unit = {
            BottomPanel(onClick = onClick, enabled = enabled, selected = selected, content = content)
        }
        if (swipeState != null) {
            // The dismiss state and the background revealed under the row both come from the given
            // SwipeDismissConfig.
            SwipeToDismissBox(
                state = swipeState.swipeToDismissBoxState,
                backgroundContent = swipeState.background,
            ) {
                body()
            }
        } else {
            body()
        }

        // Drawn after and outside the swipe box, so the divider does not move with a swiped row;
        // passing null leaves it out.
        onToggle?.invoke()
    }
}

/**
 * A row with an optional leading icon, a title and an indicator; the default RadioButton has a
 * null onClick, so taps are handled only by the row's own click.
 */
@Composable
@JvmName("SelectableCard")
fun SelectableCard(
    title: String,
    titleColor: Color = Palette.titleText,
    onClick: (() -> Unit)?,
    enabled: Boolean = true,
    selected: Boolean = false,
    indicator: @Composable () -> Unit = { RadioButton(selected = selected, onClick = null, colors = radioButtonColors()) },
    trailing: (@Composable () -> Unit)? = { HorizontalDivider() },
    titleSize: TextUnit = 16.sp,
    titleWeight: FontWeight = FontWeight.Normal,
    titleLineHeight: TextUnit = 22.sp,
    icon: (@Composable () -> Unit)? = null,
) {
    // swipeState is fixed to null, so these cards are never swipeable.
    OptionalSection(
        onClick = onClick,
        enabled = enabled,
        selected = selected,
        swipeState = null,
        onToggle = trailing,
    ) {
        icon?.invoke()
        // weight(1f) takes all width left over, pushing the indicator to the end edge.
        SubscriptionText(
            title,
            Modifier.weight(1f),
            color = titleColor,
            fontSize = titleSize,
            fontWeight = titleWeight,
            lineHeight = titleLineHeight,
        )
        indicator()
    }
}

/**
 * Base row for the sheet; it is clickable only when onClick is given, enabled is true and selected
 * is false.
 */
@Composable
fun BottomPanel(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    enabled: Boolean,
    selected: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    // Order matters: the white background spans the full width, the 8dp padding then insets the
    // rounded clip, so whatever the click modifier draws is clipped to that inset shape; the inner
    // 16dp padding and 50dp minimum height apply to the content.
    Row(
        modifier = modifier
            .background(Color.White)
            .padding(start = 8.dp, end = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .then(
                // A selected row is not clickable
                if (onClick != null && enabled && !selected) Modifier.clickableItem { onClick() }
                else Modifier
            )
            .padding(start = 16.dp, end = 16.dp)
            .heightIn(min = 50.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

/**
 * Fills its parent in amber and places the label at the end edge, 21dp in from it.
 */
@Composable
fun WeightedLabel(label: String) {
    Row(
        Modifier
            .fillMaxSize()
            .background(Palette.amber),
    ) {
        // This weighted spacer takes all free width, which is what pushes the label to the end.
        Spacer(Modifier.weight(1f))
        SubscriptionText(
            label,
            Modifier
                .align(Alignment.CenterVertically)
                .padding(end = 21.dp),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}

@Composable
fun RequestRideScreen(
    onEvent: (Any?) -> Unit,
    state: RideScreenState,
    vm: TaxiRequestRideViewModel,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Saved flag handed to OnceFlagCollector to tell the first entry from later ones.
    val initialized = rememberSaveable { mutableStateOf(false) }

    // rememberSaveable keeps the flag across recreation: the first entry only sets it, and every
    // later one (back from another screen, or after recreation) asks the classes again.
    LaunchedEffect(Unit) {
        (OnceFlagCollector(vm, scope, initialized, state, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    val classesState = state.classesState.collectAsState()
    val classes = classesState.value
    // Until the first classes value arrives the screen is an empty box, and the early return means
    // none of the effects below, including the lifecycle collectors, start before then.
    if (classes == null) {
        Box(Modifier.fillMaxSize())
        return
    }

    // Keyed on the whole response, so a new classes value asks again after its delay even when
    // nextRequestSeconds is unchanged.
    classes.nextRequestSeconds?.let { classId ->
        LaunchedEffect(classesState.value) {
            // Runs in the scope from rememberCoroutineScope, so the delayed request is tied to
            // this screen's composition rather than to the effect.
            vm.requestClassesAfter(classId, scope, state)
        }
    }

    val paymentState = vm.selectedPlace.collectAsState()
    // Restarts whenever the selected payment changes and passes the classes value current at that
    // moment.
    LaunchedEffect(paymentState.value) {
        vm.onPaymentMethodChanged(paymentState.value, classesState.value)
    }

    val walletLoading by vm.isLoading.collectAsState()
    val currentRequestState = vm.uiState.collectAsState()
    val hasDriver by vm.isScheduled.collectAsState()
    val scheduledTime by vm.scheduledDateTimeState.collectAsState()
    val mapScopeState = vm.mapFragmentState.stateFlow.collectAsState()

    // The option is cast to TaxiClass?, so null passes but any other type throws
    // ClassCastException; a null current request is sent as an empty string.
    val onOptionChange: (Any?) -> Unit = { option ->
        vm.requestRide(option as tormevan.rider.data.taxi.TaxiClass?, paymentState.value, currentRequestState.value ?: "", state)
    }
    val onSheetHeightChange: (Int) -> Unit = { height -> state.onSheetHeightChange(height) }
    val paymentMethod = paymentState.value

    RequestRideContent(
        args = vm.requestArgs,
        classesResult = classes,
        onOptionChange = onOptionChange,
        onSheetHeightChange = onSheetHeightChange,
        paymentLabel = paymentMethod?.name ?: "",
        onPaymentMethodClick = vm::onPaymentMethodClick,
        paymentDescription = null,
        paymentIcon = null,
        onEvent = onEvent,
        walletLoading = walletLoading,
        currentRequest = currentRequestState.value ?: "",
        hasDriver = hasDriver,
        scheduledTime = scheduledTime,
        mapScope = mapScopeState.value,
        onRouteChange = { vm.fitRoute(classesState.value, context, mapScopeState.value) },
        vm = vm,
        state = state,
    )

    LaunchedEffect(lifecycle) {
        vm.observeLifecycle(lifecycle)
    }
    // Besides the lifecycle, this collector also restarts when state.events is replaced.
    LaunchedEffect(lifecycle, state.events) {
        vm.collectHomeEvents(lifecycle, state)
    }
    LaunchedEffect(lifecycle) {
        vm.collectNavigation(lifecycle, state, onEvent)
    }
    // Restarts when the state object itself changes, passing the State holders so their latest
    // values are read.
    LaunchedEffect(lifecycle, state) {
        vm.collectRideUpdates(state, lifecycle, classesState, context, mapScopeState)
    }
}

/**
 * Draws the sheet and, when a map is available, the map overlays for the current request.
 */
@Composable
fun RequestRideContent(
    args: TaxiRequestRideArgs,
    classesResult: TaxiClassesResponseSuccess,
    onOptionChange: (Any?) -> Unit,
    onSheetHeightChange: (Int) -> Unit,
    paymentLabel: String,
    onPaymentMethodClick: () -> Unit,
    paymentDescription: String?,
    paymentIcon: String?,
    onEvent: (Any?) -> Unit,
    walletLoading: Boolean,
    currentRequest: String,
    hasDriver: Boolean,
    scheduledTime: ScheduledDateTime?,
    mapScope: MapScope?,
    onRouteChange: () -> Unit,
    vm: TaxiRequestRideViewModel,
    state: RideScreenState,
) {
    val context = LocalContext.current
    val environment = LocalAppEnvironment.current
    val settings = LocalSettings.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Starts at -1, which matches no class, so the first composition always takes the fallback
    // below.
    val selectedClassId = rememberSaveable { mutableIntStateOf(-1) }
    val classes = classesResult.classes
    val selectedClass = remember(selectedClassId.intValue, classes) {
        // Example: saved id -1, classes with ids 3 and 7: no match, the id becomes 3, the key
        // changes and the next pass finds class 3 if it is enabled. If the first class is
        // disabled, the id does not change and selectedClass stays null; an empty list makes
        // first() throw NoSuchElementException.
        val found = classes.firstOrNull { it.id == selectedClassId.intValue && it.enabled }
        // Fall back to the first class when the saved one is missing or disabled
        if (found == null) {
            selectedClassId.intValue = classes.first().id
        }
        found
    }
    // Also reports the null value passed during the fallback pass.
    LaunchedEffect(selectedClass) {
        state.onClassSelected(selectedClass)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(Modifier.weight(1f))
        // Reports the card's height in pixels on every layout pass, so the screen state follows
        // sheet size changes.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
                .onGloballyPositioned { onSheetHeightChange(it.size.height) },
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            colors = CardDefaults.cardColors(
                containerColor = when {
                    // highlight wins over note when a class has both.
                    selectedClass?.highlight != null -> Palette.highlightCard
                    selectedClass?.note != null -> Palette.noteCard
                    else -> Color.White
                },
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 14.dp),
        ) {
            RequestRideSheet(
                selectedClass,
                scheduledTime,
                classesResult,
                args,
                selectedClassId,
                paymentLabel,
                paymentDescription,
                paymentIcon,
                onPaymentMethodClick,
                onEvent,
                currentRequest,
                environment,
                walletLoading,
                onOptionChange,
                hasDriver,
            )
        }
    }

    // Every map overlay and the vehicle logic below exist only while both the map and the settings
    // are non-null.
    if (mapScope != null && settings != null) {
        val route = remember(classesResult) {
            // Each waypoint is read as a pair, index 0 as latitude and index 1 as longitude; the
            // list is rebuilt only when the response changes.
            classesResult.waypoints.map { LatLng(it[0].toDouble(), it[1].toDouble()) }
        }
        // Refits the camera when either the route or the requested places change.
        LaunchedEffect(route, args.placeWaypoints) {
            onRouteChange()
        }

        val routeColor = ThemeProvider.ThemeLocal.current.background.toArgb()
        val outlineColor = Color.White.toArgb()
        val places = args.placeWaypoints
        // Needs at least one place, since first() throws on an empty list; with a single place the
        // stop list is empty and the destination equals the pickup.
        val pickup = places.first()
        // The marker is removed when the pickup or context changes and when this leaves
        // composition; a null marker is skipped.
        DisposableEffect(pickup, context) {
            val marker = mapScope.addPickupMarker(context, pickup, routeColor, outlineColor)
            onDispose { marker?.remove() }
        }

        // Intermediate stops between the pickup and the destination
        val stops = remember(places) { places.drop(1).dropLast(1).map { it.toLatLng() } }
        // Example: four places give two stops, the second and third; the first is the pickup and
        // the last the destination.
        for (stop in stops) {
            DropoffMap(mapScope, stop)
        }
        val destination = remember(places) { places.last().toLatLng() }
        DestinationMap(mapScope, destination)
        ServiceOptions(mapScope, route)

        // Uses elapsedRealtime, a monotonic clock that wall-clock changes do not shift.
        val lastVehicleUpdate = remember { mutableLongStateOf(SystemClock.elapsedRealtime()) }
        // Starts hidden, so no vehicle layer is drawn until collectSettings changes this flag.
        val vehiclesHidden = remember { mutableStateOf(true) }
        val resumeCount = remember { mutableIntStateOf(0) }
        LaunchedEffect(lifecycle, mapScope) {
            collectSettings(lifecycle, mapScope, settings, vehiclesHidden, resumeCount)
        }

        if (!vehiclesHidden.value) {
            // The route flow is collected only while vehicles are visible.
            val vehiclesState = vm.routeFlow.collectAsState()
            val refreshSeconds = vehiclesState.value?.secondsTillNextRequest
            // The key is the nullable refresh value, so a missing value and a later 2 both produce
            // 2 seconds without recomputing. Example: secondsTillNextRequest 5 gives 5s; null
            // gives 2s.
            val refreshInterval = remember(refreshSeconds) {
                (vehiclesState.value?.secondsTillNextRequest ?: 2).seconds
            }
            TaxiVehiclesLayer(
                mapScope,
                { vm.onVehiclesRefresh() },
                { vehicle -> vm.onVehicleClick(vehicle) },
                { vehicle, position -> vm.onVehicleMoved(vehicle, position) },
                vehiclesState.value?.vehicles,
                { vm.onVehiclesExpired() },
                refreshInterval,
                lastVehicleUpdate.longValue,
            )
            // Stamps the time each time the camera comes to rest while the vehicles are shown.
            // Hiding and showing again restarts this effect because it leaves composition.
            LaunchedEffect(mapScope) {
                (RefreshTriggerJob(mapScope, lastVehicleUpdate, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
        }

        // Also runs once for the initial hidden value, so the view model always receives the
        // starting visibility.
        LaunchedEffect(vehiclesHidden.value) {
            vm.onVehiclesVisibilityChanged(!vehiclesHidden.value)
        }
        // onMapLeft runs when this map section leaves composition, for example when the map or
        // settings become null or the screen is left.
        DisposableEffect(Unit) {
            onDispose { vm.onMapLeft() }
        }
    }
}

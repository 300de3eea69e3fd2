/*
 * Composes the home map screen: it collects the view model's state, then shows the sharing, taxi
 * or rental map screen chosen by the current control flow type. Each screen gets the shared
 * selected item and location permission state, and the sharing and rental screens also get the
 * sheet offset. A granted location permission runs the action most recently stored by the screen,
 * and a refusal opens location settings. The flow selector writes the chosen type to both the
 * local state and the view model, and its reported height drives the sheet offset. Launched
 * effects refocus on location, wait for session preferences, keep a taxi view model collecting
 * while another flow shows, and observe control flow selection.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")
package app.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.core.HomeScreens.Companion.FlowList as ControlFlowSelector
import app.controls.SettingsBanner
import app.map.rememberLocationPermissionState
import app.startup3.StartupFlow as ControlFlowType
import app.navigation.NavigationLocals.LocalBackStack as LocalTaxiNavController
import kotlinx.coroutines.CoroutineScope as ScreenNavigator
import bottomsheet.BottomSheetNavigator as SheetNavigator
import app.ui.payment.rentalScreen as BookingMapScreen
import app.ui.payment.MapScreenHost as RentalMapScreen
import app.ui.components.TaxiMainScreen as TaxiMapScreen
import app.taxi.TaxiNavHost
import app.location2.RideScreenState as TaxiViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The caller owns controlFlowType: this function reads it to pick the screen and writes it when
 * the selector picks a flow.
 */
@Composable
fun HomeScreenContent(
    viewModel: MapViewModel,
    lifecycleOwner: Lifecycle,
    controlFlowType: MutableState<ControlFlowType?>,
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    onNavigate: (Any?) -> Unit,
    parentEntry: NavBackStackEntry,
    navigator: ScreenNavigator,
    permissionDialogVisible: MutableState<Boolean>,
) {
    val flowSelectorState = viewModel.localizationManager.observe().collectAsState()
    val isFlowSelectorVisible = viewModel.isFlowSelectorVisible.collectAsState()
    val riderSettings = viewModel.device.dataStore.collectAsState()
    // Recomputed only when the settings value changes; it stays null until settings load, which
    // hides the selector and skips the taxi lookup below.
    val controlFlows = remember(riderSettings.value) { riderSettings.value?.controlFlows }

    Box(modifier = Modifier.fillMaxSize()) {
        // Holds the height reported by the flow selector; it is passed to the sharing and rental
        // screens and the taxi nav host, and drops to 0 while the selector is hidden.
        val sheetOffset = remember { mutableIntStateOf(0) }
        val selectedItem = viewModel.mapFragmentState.stateFlow.collectAsState()
        val shouldFocusLocation = remember { mutableStateOf(true) }
        // Composed only while shouldFocusLocation is true and an item is selected; once either
        // stops holding, the effect leaves composition and is cancelled.
        if (shouldFocusLocation.value && selectedItem.value != null) {
            val location = viewModel.mapEventsDispatcher.lastLocationFlow.collectAsState()
            // Keyed on the location value, so the collector restarts each time the last location
            // changes.
            LaunchedEffect(location.value, LocationRefreshCollector(location, selectedItem, shouldFocusLocation, null) as suspend CoroutineScope.() -> Unit)
        }
        val isPanelExpanded = rememberSaveable { mutableStateOf(false) }
        // Action to run once location access is granted; reset whenever the control flow changes
        val pendingLocationAction = remember(controlFlowType.value) { mutableStateOf<() -> Unit>({}) }
        // Remembered once so this lambda keeps one identity across recompositions; it opens
        // location settings through the navigator with the dialog visibility state.
        val onLocationDenied = remember { { navigator.openLocationSettings(permissionDialogVisible) } }
        // On a permission result, a grant runs the action last stored in pendingLocationAction and
        // a refusal opens location settings; the two view model callbacks set and reset the
        // never-ask-again flag.
        val locationPermission = rememberLocationPermissionState(
            "android.permission.ACCESS_FINE_LOCATION",
            viewModel::setNeverAskAgainLocationPermission,
            viewModel::resetNeverAskAgainLocationPermission,
            { isGranted: Boolean ->
                if (isGranted) pendingLocationAction.value() else onLocationDenied()
            },
        )
        // Starts as null until the session emits preferences, so SessionGate is launched only
        // after they have loaded.
        val preferences = viewModel.session.appPreferences.collectAsState(initial = null)
        if (preferences.value != null) {
            // Keyed on Unit, so later preference emissions do not restart it.
            LaunchedEffect(Unit, SessionGate(locationPermission, onLocationDenied, preferences, null) as suspend CoroutineScope.() -> Unit)
        }
        val sheetNavigator = remember { SheetNavigator() }
        // Built on the remembered sheet navigator, and the same navigator is passed to TaxiNavHost
        // along with this controller.
        val taxiNavController = rememberNavController(sheetNavigator)

        // A null or unlisted type shows no map screen.
        when (controlFlowType.value) {
            ControlFlowType.SHARING -> {
                RentalMapScreen(
                    viewModel::openNavigationDrawer,
                    sheetOffset.intValue,
                    selectedItem.value,
                    { viewModel.onRentalItemClick(it) },
                    locationPermission,
                    { action -> pendingLocationAction.value = action },
                    null,
                    navController,
                    backStackEntry,
                    onNavigate,
                )
            }

            ControlFlowType.TAXI -> {
                // Scoped to parentEntry, so both hiltViewModel calls in this function resolve to
                // the same instance.
                val taxiViewModel: TaxiViewModel = hiltViewModel(parentEntry)
                TaxiMapScreen(
                    viewModel::openNavigationDrawer,
                    selectedItem.value,
                    isPanelExpanded.value,
                    { isPanelExpanded.value = !isPanelExpanded.value },
                    locationPermission,
                    { action -> pendingLocationAction.value = action },
                    taxiViewModel,
                    { taxiViewModel.onBackPressed(taxiNavController) },
                    taxiNavController,
                )
                // Exposes the taxi controller through LocalTaxiNavController to everything inside
                // the taxi nav host.
                CompositionLocalProvider(LocalTaxiNavController provides taxiNavController) {
                    TaxiNavHost(taxiNavController, navController, parentEntry, sheetNavigator, sheetOffset)
                }
            }

            ControlFlowType.RENTAL -> {
                BookingMapScreen(
                    viewModel::openNavigationDrawer,
                    sheetOffset.intValue,
                    selectedItem.value,
                    { viewModel.onBookingItemClick(it) },
                    null,
                    locationPermission,
                    navController,
                    backStackEntry,
                    onNavigate,
                )
            }

            else -> {}
        }

        // While another flow is shown, the taxi view model is still set up when a taxi flow is offered
        if (controlFlowType.value != null && controlFlowType.value != ControlFlowType.TAXI) {
            // Matches the taxi flow by the literal type string, not by the ControlFlowType value.
            val taxiFlow = controlFlows?.firstOrNull { it.type == "TAXI" }
            if (taxiFlow != null) {
                val taxiViewModel: TaxiViewModel = hiltViewModel(parentEntry)
                // Restarts only if the view model instance changes; it is cancelled when TAXI is
                // selected or no taxi flow is offered, because this block then leaves composition.
                LaunchedEffect(taxiViewModel) { CollectWhileStarted(lifecycleOwner, taxiViewModel, navController, controlFlowType).collect() }
            }
        }

        // Shown only when the view model allows it, a type is set and at least two flows exist;
        // for example, a single offered flow hides it and zeroes the sheet offset.
        if (isFlowSelectorVisible.value && controlFlowType.value != null && controlFlows != null && controlFlows.size > 1) {
            ControlFlowSelector(
                flowSelectorState.value,
                controlFlows,
                controlFlowType.value,
                { type ->
                    isPanelExpanded.value = false
                    // The panel is collapsed first; changing the type then resets
                    // pendingLocationAction through its remember key before the view model is
                    // notified.
                    controlFlowType.value = type
                    viewModel.onControlFlowSelected(type)
                },
                { height -> sheetOffset.intValue = height },
            )
        } else {
            // With no selector, the offset falls back to 0, so the screens stop using its last
            // reported height.
            sheetOffset.intValue = 0
        }
    }

    // Its value is read into firstLaunch and used as an effect key, so any change made through
    // this state restarts the observer.
    val isFirstLaunch = remember { mutableStateOf(true) }
    val firstLaunch = isFirstLaunch.value
    // Restarts when the offered flows, the lifecycle or the first-launch flag change; the observer
    // gets the same controlFlowType state that the selector writes.
    LaunchedEffect(
        controlFlows,
        lifecycleOwner,
        firstLaunch,
        ObserveControlFlowSelection(controlFlows, lifecycleOwner, controlFlowType, isFirstLaunch, viewModel),
    )
    // Receives null until settings load or when they carry no banner.
    SettingsBanner(riderSettings.value?.banner)
}

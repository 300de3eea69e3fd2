/*
 * Lays out the map screen's overlay and wires it to the sharing view model. MapScreenHost turns
 * the view model's flows into lifecycle-aware state, keeps the chosen station and zone itself,
 * draws the map through VehicleMap when a camera exists, and hands everything to
 * MapOverlayContent. MapOverlayContent stacks an optional banner, a top bar, and a box holding the
 * scan, filter and compact controls, the location hint, the ride panel and at most one modal
 * sheet. It then shows the paid-parking dialog and sets the status bar color. Heights measured in
 * layout callbacks are shared through int states with an effect that re-runs applyMapInsets, and
 * moveCameraToBadge centers the camera on the first zone with a badge.
 */
package app.ui.payment

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import app.map2.ReserveEndAlert
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import backenddialog.BackendDialogViewModel
import app.map.UserLimitedState as BlockingBanner
import app.map.VerificationState as MapBanner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import common.CollectEvents
import app.ui.util.NavigationBarEffect as SetNavigationBarColor
import app.ui.util.StatusBarEffect as SetStatusBarColor
import app.ui.util.translate
import app.ui.components.AlertDialog
import app.ui.components.CircleIconButton as IconButton
import app.ui.components.PillButton
import app.ui.components.LoadingButton as PrimaryButton
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom as cameraUpdate
import dialogs.MessageDialog
import app.core.ZoneInfoSheet
import app.theme.Dimens
import app.ui.shadow.SoftShadow
import com.google.android.gms.maps.model.Polygon as ZoneGeometry
import kotlinx.coroutines.launch
import app.ui.StringResolver as Translations
import app.map2.VehicleActionsViewModel as EndRideViewModel
import app.map2.SharingViewModel as MapViewModel
import com.google.android.gms.maps.GoogleMap as MapController
import app.pricing.SelectedPricingPackage as VehicleOffer
import app.theme.LocalAppColors as LocalPalette
import app.ui.payment.RideStatusCard as MapBannerView
import app.ui.payment.RideScreen as VehicleMap
import app.ui.palette.paletteColors as themeColors
import tormevan.app.ui.screens.endride.EndRideArgs
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs
import tormevan.core.data.DialogIcon
import tormevan.core.data.map.Coordinates
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.vehicle.HiddenVehicle
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.Station
import tormevan.rider.database.zone.ZoneEntity
import app.theme.LocalAppColors as LocalColors
import app.zones.ZoneEntityState as ZoneListItem

/**
 * Turns the view model's dialog args into an alert. The confirm button and onConfirm take
 * positive; the dismiss text and onDismiss take neutral; the secondary text takes negative, whose
 * click also goes to onDismiss with that button.
 */
@Composable
internal fun BackendDialogHost(viewModel: BackendDialogViewModel = hiltViewModel()) {
    val args = viewModel.args
    // Splits the buttons by count. One button becomes positive only. Two buttons put the second as
    // positive and the first as neutral, so [Cancel, OK] gives confirm OK and dismiss Cancel.
    // Three or more take the first three in order as positive, negative and neutral. The block has
    // no key, so it is computed once from the buttons first seen.
    val (positive, negative, neutral) = remember {
        val buttons = args.buttons
        when (buttons.size) {
            1 -> Triple(buttons[0], null, null)
            2 -> Triple(buttons[1], null, buttons[0])
            else -> Triple(buttons[0], buttons[1], buttons[2])
        }
    }

    AlertDialog(
        title = args.content,
        dismissText = neutral?.text,
        onDismiss = { viewModel.onDismiss(neutral) },
        confirmText = positive.text,
        onConfirm = { viewModel.onConfirm(positive) },
        secondaryText = negative?.text,
        onSecondary = { viewModel.onDismiss(negative) }
    )
}

@Composable
internal fun LocationHint(
    permissionGranted: Boolean,
    locationEnabled: Boolean,
    onEnableClick: (Boolean) -> Unit,
    bottomPadding: Int
) {
    // False in the first composition and set true by the effect at the end, so a hint caused only
    // by disabled location starts hidden and then becomes visible.
    val delayedVisible = remember { mutableStateOf(false) }
    // Without permission the hint shows at once; a disabled location service shows it only after the first effect run
    val visible = !permissionGranted || !locationEnabled && delayedVisible.value
    // Both transitions slide by the hint's full height (the offset lambda returns it) over 300 ms,
    // so the card moves in from and out to below its own bottom edge.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(tween(300)) { it },
        exit = slideOutVertically(tween(300)) { it }
    ) {
        LocationHintCard(bottomPadding, onEnableClick, permissionGranted)
    }
    // Runs once after the first composition. Because the disabled-location case starts hidden, it
    // is animated in by the slide rather than present from the first frame.
    LaunchedEffect(Unit) { delayedVisible.value = true }
}

/**
 * Composes everything drawn over the map from plain values and callbacks. A column holds the
 * banner, the top bar and a box with the buttons, hint, ride panel and sheets. After the column, a
 * paid-parking dialog follows the end-ride view model's selected state, and the status bar color
 * is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MapOverlayContent(
    strings: Translations,
    onMenuClick: () -> Unit,
    settings: RiderSettings?,
    bottomPadding: Int,
    onLocationClick: () -> Unit,
    camera: MapController?,
    banner: MapBanner?,
    onBannerAction: (MapBanner) -> Unit,
    onScanClick: () -> Unit,
    vehicleTypes: List<String>,
    parkingPoints: List<Any>?,
    stations: List<Station>,
    showParkingPoints: Boolean,
    showStations: Boolean,
    rideVehicleIds: List<Int>,
    maxRideVehicles: Int,
    selectedVehicleTypes: List<String>,
    vehicles: List<SharingVehicle>?,
    hiddenVehicles: List<HiddenVehicle>,
    onVehicleTypeClick: (String, Boolean) -> Unit,
    onClearVehicleTypes: () -> Unit,
    onShowParkingPointsChange: (Boolean) -> Unit,
    onShowStationsChange: (Boolean) -> Unit,
    dockedVehicles: List<SharingVehicle>?,
    onNavigateToStation: (Coordinates) -> Unit,
    onStationVehicleClick: (Int) -> Unit,
    locationPermissionGranted: Boolean,
    locationEnabled: Boolean,
    onEnableLocationClick: (Boolean) -> Unit,
    selectedVehicle: SharingVehicle?,
    selectedStationId: Int?,
    onStationDismiss: () -> Unit,
    selectedZone: Pair<ZoneEntity, ZoneGeometry>?,
    onZoneDismiss: () -> Unit,
    activeRides: List<Any>,
    reservedVehicleIds: Set<Int>,
    isLoading: Boolean,
    isRideSheetVisible: Boolean,
    onGroupRideVehicleClick: (Int) -> Unit,
    onAddRideClick: () -> Unit,
    endRideViewModel: EndRideViewModel,
    paymentMethodName: String,
    onPaymentMethodClick: () -> Unit,
    paymentMethodDetails: String?,
    paymentMethodBrand: String?,
    paymentMethodIcon: String?,
    paymentNotices: List<Any>,
    onNavigate: (Any?) -> Unit,
    rideExtras: List<Any>,
    vehicleOffer: VehicleOffer?,
    viewModel: MapViewModel
) {
    // Saveable, so an open filter sheet stays open when the activity is recreated. The filter
    // button or CompactMapControls sets it true, and the sheet's dismiss lambda sets it false.
    val filterSheetVisible = rememberSaveable { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize()) {
        // Measured heights in pixels, filled from layout callbacks and read by the inset effect
        // further down; they stay 0 until the first layout pass, and the banner's is 0 again once
        // the banner goes away.
        val bannerHeight = remember(banner == null) { mutableIntStateOf(0) }
        // Written from onGloballyPositioned on the top bar row. The measurement includes the
        // status bar padding that the row only gets when no banner is shown.
        val topBarHeight = remember { mutableIntStateOf(0) }

        if (banner != null) {
            // The last lambda is the banner's height report, stored in bannerHeight for the inset
            // effect.
            MapBannerView(
                strings,
                banner,
                { onBannerAction(banner) },
                { bannerHeight.intValue = it }
            )
        }

        // ---- Top bar: menu, search and map buttons ----
        Row(
            modifier = Modifier
                .onGloballyPositioned { topBarHeight.intValue = it.size.height }
                .then(if (banner == null) Modifier.statusBarsPadding() else Modifier)
                .padding(start = 20.dp, top = 16.dp, end = 20.dp)
        ) {
            // Until settings load, the row has no children, yet it keeps its padding and is still
            // measured for the inset effect.
            if (settings != null) {
                // In the side-buttons flow, menu and location move to CompactMapControls, and a 44
                // dp spacer takes the menu button's slot so the search pill keeps its start
                // position.
                if (settings.mapSideButtonsFlow) {
                    Spacer(modifier = Modifier.size(44.dp))
                } else {
                    // Tagged "menu" for UI tests. Its colors come from LocalColors, while the
                    // other icon buttons in the row use themeColors.
                    IconButton(
                        modifier = Modifier.testTag("menu"),
                        onClick = onMenuClick,
                        icon = 2131231144,
                        tint = LocalColors.current.foreground,
                        backgroundColor = LocalColors.current.background
                    )
                }

                // Read once and used with roles swapped: the pill's container gets the foreground
                // color and its content the background color, the reverse of the icon buttons.
                val background = themeColors().background
                val foreground = themeColors().foreground
                // The weight lets the search pill take all width left between the left slot and
                // the right column.
                PillButton(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .weight(1f),
                    onClick = { onNavigate(MapDestination.Search) },
                    containerColor = foreground,
                    contentColor = background
                ) {
                    SearchButtonContent(foreground, background, strings)
                }

                // Right-hand column: the location button, then the scan icon, then a side-flow
                // spacer, each under its own condition.
                Column {
                    if (!settings.mapSideButtonsFlow) {
                        IconButton(
                            onClick = onLocationClick,
                            icon = 2131231190,
                            tint = themeColors().foreground,
                            backgroundColor = themeColors().background
                        )
                    }

                    // The top-bar scan icon needs scanButtonBottom to be exactly false, since null
                    // does not count, and fewer ride vehicles than the maximum. With a maximum of
                    // 2, one ride vehicle shows it and two hide it.
                    val showScanIcon = remember(settings, rideVehicleIds.size, maxRideVehicles) {
                        settings.scanButtonBottom == false && rideVehicleIds.size < maxRideVehicles
                    }
                    if (showScanIcon) {
                        // The 16 dp gap only separates the scan icon from the location button,
                        // which the side-buttons flow omits.
                        if (!settings.mapSideButtonsFlow) {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                        IconButton(
                            onClick = onScanClick,
                            icon = 2131231214,
                            tint = themeColors().foreground,
                            backgroundColor = themeColors().background,
                            loading = isLoading
                        )
                    }

                    // Covers the side-buttons flow when the scan icon belongs elsewhere
                    // (scanButtonBottom true or null). When scanButtonBottom is false but the ride
                    // limit is reached, the column stays empty.
                    if (settings.mapSideButtonsFlow && settings.scanButtonBottom != false) {
                        Spacer(modifier = Modifier.size(44.dp))
                    }
                }
            }
        }

        val context = LocalContext.current
        // Navigation bar height in pixels, used as the map's bottom padding when nothing else
        // occupies the bottom.
        val navigationBarsBottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
        // Pixel heights of the group and ride panels. They are passed as states to RideSheet and
        // CompactMapControls, and the two heights are also keys of mapBottomPadding so it follows
        // them.
        val groupPanelHeight = remember { mutableIntStateOf(0) }
        val ridePanelHeight = remember { mutableIntStateOf(0) }

        val noVehicle = selectedVehicle == null
        // Picks the map's bottom padding in pixels, first match wins. A positive external
        // bottomPadding comes first. A selected vehicle gives group plus ride panel heights, e.g.
        // 120 + 480 = 600. A visible ride sheet alone gives the ride panel height, and otherwise
        // the navigation bar inset applies. The key is noVehicle rather than the vehicle, so
        // switching between two vehicles does not recompute it.
        val mapBottomPadding = remember(
            noVehicle,
            isRideSheetVisible,
            groupPanelHeight.intValue,
            ridePanelHeight.intValue,
            bottomPadding,
            navigationBarsBottom
        ) {
            if (bottomPadding > 0) {
                bottomPadding
            } else if (selectedVehicle != null) {
                groupPanelHeight.intValue + ridePanelHeight.intValue
            } else if (isRideSheetVisible) {
                ridePanelHeight.intValue
            } else {
                navigationBarsBottom
            }
        }

        // Fills the space under the top bar; every control below aligns itself inside this box.
        Box(modifier = Modifier.fillMaxSize()) {
            // The filter is offered when there is more than one vehicle type, any parking point or
            // any station. It is keyed on sizes only, which is all the expression reads.
            val filterAvailable = remember(vehicleTypes.size, parkingPoints?.size, stations.size) {
                vehicleTypes.size > 1 || parkingPoints != null && parkingPoints.isNotEmpty() || stations.isNotEmpty()
            }

            // Decides the accent tint. Showing a non-empty parking point or station layer makes
            // the filter active. With two or more vehicle types, it is also active during a group
            // ride (ride vehicles present and a maximum above 1) or when any selected type is a
            // known type: types [a, b] with selection [c] stays inactive, selection [b] becomes
            // active. With fewer than two types and no shown layer, it is inactive.
            val filterActive = remember(
                showParkingPoints,
                parkingPoints?.size,
                showStations,
                stations.size,
                vehicleTypes.size,
                rideVehicleIds.size,
                maxRideVehicles,
                selectedVehicleTypes
            ) {
                if (showParkingPoints && parkingPoints != null && parkingPoints.isNotEmpty() ||
                    showStations && stations.isNotEmpty()
                ) {
                    true
                } else if (vehicleTypes.size >= 2) {
                    rideVehicleIds.isNotEmpty() && maxRideVehicles > 1 ||
                        selectedVehicleTypes.firstOrNull { vehicleTypes.contains(it) } != null
                } else {
                    false
                }
            }

            // Recomputed when settings, the selected vehicle or the ride sheet visibility change.
            val showLargeScanButton = remember(settings, selectedVehicle, isRideSheetVisible) {
                // Needs scanButtonBottom to be exactly true. With null, neither this button nor
                // the top-bar scan icon is shown.
                settings?.scanButtonBottom == true && selectedVehicle == null && !isRideSheetVisible
            }

            // ---- Large scan button ----
            if (showLargeScanButton) {
                val scanText = translate(strings, "qr.scan.text")
                // With external padding, the pixel value is converted to dp and Dimens.spacing is
                // added on top. Otherwise Dimens.bottomPadding is used, and the navigation bar
                // padding is added below.
                val buttonBottom = if (bottomPadding > 0) {
                    with(LocalDensity.current) { bottomPadding.toDp() } + Dimens.spacing
                } else {
                    Dimens.bottomPadding
                }
                PrimaryButton(
                    onClick = onScanClick,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(start = 80.dp, end = 80.dp, bottom = buttonBottom)
                        .then(if (bottomPadding > 0) Modifier else Modifier.navigationBarsPadding())
                        .then(
                            if (Build.VERSION.SDK_INT >= 28) {
                                // The drawBehind shadow is only added on API level 28 and above;
                                // older devices get the button without it.
                                Modifier.drawBehind(SoftShadow(22, 0, 4, 0.1f, Color.Black))
                            } else {
                                Modifier
                            }
                        ),
                    colors = ButtonDefaults.buttonColors(containerColor = LocalPalette.current.primary),
                    text = scanText,
                    cornerPercent = 50,
                    isLoading = isLoading,
                    textColor = LocalPalette.current.onPrimary,
                    icon = { ScanButtonIcon() }
                )
            }

            // ---- Filter button ----
            if (filterAvailable && (settings != null && !settings.mapSideButtonsFlow)) {
                // False during the first composition, so the button is drawn fully transparent for
                // that frame. After the effect, it switches to an animated-size modifier.
                val filterButtonShown = remember { mutableStateOf(false) }
                LaunchedEffect(Unit) { filterButtonShown.value = true }
                val filterModifier = if (readFlag(filterButtonShown)) {
                    Modifier.animateContentSize(tween(150))
                } else {
                    Modifier.alpha(0f)
                }
                val filterTint = if (filterActive) {
                    LocalPalette.current.accent
                } else {
                    LocalColors.current.foreground
                }
                // Two bottom paddings stack. The first lifts the button by mapBottomPadding
                // converted to dp. The second adds Dimens.spacing (external padding) or 12 dp,
                // plus 3 dp when the large scan button is shown. At density 3 with 600 px and no
                // external padding, that is 200 + 12 = 212 dp.
                IconButton(
                    modifier = filterModifier
                        .align(Alignment.BottomEnd)
                        .padding(16.dp, 16.dp, 16.dp, with(LocalDensity.current) { mapBottomPadding.toDp() })
                        .padding(
                            bottom = (if (bottomPadding > 0) Dimens.spacing else 12.dp) +
                                (if (showLargeScanButton) 3.dp else 0.dp)
                        ),
                    onClick = { filterSheetVisible.value = true },
                    icon = 2131231175,
                    tint = filterTint,
                    backgroundColor = LocalColors.current.background
                )
            }

            // The location hint is only offered while the rider has no ride vehicle and no vehicle
            // is selected.
            if (rideVehicleIds.isEmpty() && selectedVehicle == null) {
                LocationHint(locationPermissionGranted, locationEnabled, onEnableLocationClick, bottomPadding)
            }

            // ---- Compact layout controls ----
            if (settings != null && settings.mapSideButtonsFlow) {
                // Saveable height for the compact controls. The effect keyed on bottomPadding sets
                // it to that padding or to the navigation bar inset, so a change of the inset
                // alone does not update it.
                val compactPanelHeight = rememberSaveable { mutableIntStateOf(0) }
                LaunchedEffect(bottomPadding) {
                    compactPanelHeight.intValue = if (bottomPadding > 0) bottomPadding else navigationBarsBottom
                }
                BoxWithConstraints(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // Receives the filter sheet flag as state, so the compact filter control can
                    // open the same sheet as the standard button.
                    CompactMapControls(
                        selectedVehicle,
                        compactPanelHeight,
                        groupPanelHeight,
                        ridePanelHeight,
                        onMenuClick,
                        onLocationClick,
                        filterAvailable,
                        filterSheetVisible,
                        filterActive
                    )
                }
            }

            // ---- Ride panel ----
            val rideSheetReady = remember { mutableStateOf(false) }
            // As with the filter button, false only until the first composition has finished.
            LaunchedEffect(Unit) { rideSheetReady.value = true }
            // Keeps the last shown vehicle so the panel can animate out with its content
            val lastVehicle = remember { Ref<SharingVehicle>() }
            // Decides which vehicle the panel shows. A selected vehicle wins. With no selection
            // and a visible ride sheet, it shows none. With no selection and a hidden sheet, it
            // keeps the last vehicle once the first composition is past, so the exit slide still
            // shows its content. In the first composition, it shows none and resets the group
            // panel height to 0.
            val shownVehicle = if (selectedVehicle == null) {
                if (!isRideSheetVisible) {
                    if (readFlagState(rideSheetReady)) {
                        lastVehicle.value
                    } else {
                        groupPanelHeight.intValue = 0
                        null
                    }
                } else {
                    null
                }
            } else {
                selectedVehicle
            }
            // Ref is a plain holder, so this write during composition triggers no recomposition;
            // it only carries the vehicle to the next pass and into RideSheet.
            lastVehicle.value = shownVehicle

            val ridePanelVisible = selectedVehicle != null || isRideSheetVisible
            // The exit slides out over 200 ms only when a vehicle is still held. A ride sheet
            // hidden with no vehicle disappears without an animation.
            val exitTransition = if (lastVehicle.value != null) {
                slideOutVertically(tween(200)) { it }
            } else {
                ExitTransition.None
            }
            androidx.compose.animation.AnimatedVisibility(
                visible = ridePanelVisible,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically(tween(200)) { it },
                exit = exitTransition
            ) {
                // Gets the Ref rather than the vehicle, plus both height states, which feed
                // mapBottomPadding and the filter button's position.
                RideSheet(
                    lastVehicle,
                    activeRides,
                    selectedVehicle,
                    rideExtras,
                    strings,
                    endRideViewModel,
                    reservedVehicleIds,
                    rideVehicleIds,
                    isRideSheetVisible,
                    paymentMethodName,
                    onPaymentMethodClick,
                    paymentMethodDetails,
                    paymentMethodBrand,
                    paymentMethodIcon,
                    paymentNotices,
                    onNavigate,
                    vehicleOffer,
                    viewModel,
                    groupPanelHeight,
                    ridePanelHeight,
                    isLoading,
                    settings,
                    onScanClick,
                    maxRideVehicles,
                    vehicles,
                    onAddRideClick,
                    onGroupRideVehicleClick
                )
            }
        }

        // Restarts whenever the camera, the bottom padding or either measured height changes; the
        // two reader calls read the int states here so their changes restart it.
        LaunchedEffect(camera, mapBottomPadding, readStepIndex(topBarHeight), readStepCount(bannerHeight)) {
            applyMapInsets(camera, context, mapBottomPadding, onLocationClick, bannerHeight, topBarHeight)
        }

        // ---- Bottom sheets ----
        if (filterSheetVisible.value && vehicles != null) {
            val isGroupRide = remember(rideVehicleIds, maxRideVehicles) {
                rideVehicleIds.isNotEmpty() && maxRideVehicles > 1
            }
            // During a group ride, the sheet shows only the type of the first loaded vehicle whose
            // id is a ride vehicle. The result is empty when that vehicle is not loaded or has no
            // type; otherwise the rider's selection is used.
            val filterTypes = remember(selectedVehicleTypes, rideVehicleIds, vehicles) {
                var types: List<String> = emptyList()
                if (rideVehicleIds.isNotEmpty() && maxRideVehicles > 1) {
                    // During a group ride only the type of the ridden vehicle can be shown
                    val rideVehicle = vehicles.firstOrNull { rideVehicleIds.contains(it.id) }
                    if (rideVehicle != null) {
                        val type = rideVehicle.type
                        if (type != null) {
                            types = listOf(type)
                        }
                    }
                } else {
                    types = selectedVehicleTypes
                }
                types
            }
            // Null instead of a boolean when there are no parking points, so the sheet receives no
            // toggle value for an empty layer; stations are handled the same way below.
            val parkingPointsToggle = remember(showParkingPoints, parkingPoints?.isEmpty()) {
                if (parkingPoints != null && parkingPoints.isNotEmpty()) showParkingPoints else null
            }
            val stationsToggle = remember(showStations, stations.isEmpty()) {
                if (stations.isNotEmpty()) showStations else null
            }
            // Created skipping the half-expanded state. The effect after the sheet calls show()
            // once after the first composition, so the sheet opens animated.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            VehicleFilterSheet(
                { filterSheetVisible.value = false },
                sheetState,
                strings,
                vehicleTypes,
                isGroupRide,
                filterTypes,
                onVehicleTypeClick,
                onClearVehicleTypes,
                parkingPointsToggle,
                onShowParkingPointsChange,
                stationsToggle,
                onShowStationsChange
            )
            LaunchedEffect(Unit) { sheetState.show() }
        } else if (selectedStationId != null) {
            // When the id is not in the current station list, no sheet is drawn, but the id stays
            // set, so the zone sheet is not reached either.
            val station = remember(stations) { stations.firstOrNull { it.id == selectedStationId } }
            if (station != null) {
                val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                // The vehicles docked at this station, sorted by ascending id; empty while docked
                // vehicles are not loaded.
                val stationVehicles = remember(dockedVehicles) {
                    var result: List<SharingVehicle> = emptyList()
                    if (dockedVehicles != null) {
                        result = dockedVehicles
                            .filter { it.stationId == station.id }
                            .sortedWith(compareBy { it.id })
                    }
                    result
                }
                StationSheet(
                    onStationDismiss,
                    sheetState,
                    strings,
                    station,
                    { onNavigateToStation(station.coordinates) },
                    stationVehicles,
                    { onStationVehicleClick(it) }
                )
                LaunchedEffect(Unit) { sheetState.show() }
            }
        } else if (selectedZone != null && vehicles != null) {
            // Zones without parking limits give an empty list, and no availability is computed for
            // them.
            val parkingLimits = remember(selectedZone) { selectedZone.first.parkingLimits ?: emptyList() }
            var parkingAvailability: List<Pair<String, Int?>> = emptyList()
            if (parkingLimits.isNotEmpty()) {
                // Counts free places per type. Each limit starts at its spots. Every loaded
                // vehicle not in the rider's ride, and every hidden vehicle, lowers its type's
                // count by one when it lies inside the zone polygon. A count at 0, or a type
                // without a limit, is skipped, so no count goes negative. Example: a 3-spot
                // scooter limit, two scooters inside, one outside and one ridden inside leaves 1.
                parkingAvailability = remember(vehicles, rideVehicleIds, hiddenVehicles) {
                    val geometry = selectedZone.second
                    // Free places per vehicle type, reduced by every vehicle already parked inside the zone
                    val remaining = LinkedHashMap<String?, Int>()
                    for (limit in parkingLimits) {
                        remaining[limit.vehicleType] = limit.spots
                    }
                    for (vehicle in vehicles) {
                        if (!rideVehicleIds.contains(vehicle.id)) {
                            var count = remaining[vehicle.type] ?: 0
                            if (count > 0) {
                                val position = vehicle.coordinates.toLatLng()
                                // The polygon's points are fetched again for each vehicle and
                                // their last vertex is removed before the containment test.
                                val polygon = geometry.getPoints()
                                polygon.removeAt(polygon.size - 1)
                                if (isPointInPolygon(polygon, position)) {
                                    count--
                                    remaining[vehicle.type] = count
                                }
                            }
                        }
                    }
                    // Hidden vehicles are counted without the ride check that loaded vehicles get.
                    for (hidden in hiddenVehicles) {
                        var count = remaining[hidden.vehicleType] ?: 0
                        if (count > 0) {
                            val position = hidden.coordinates.toLatLng()
                            val polygon = geometry.getPoints()
                            polygon.removeAt(polygon.size - 1)
                            if (isPointInPolygon(polygon, position)) {
                                val type = hidden.vehicleType
                                count--
                                remaining[type] = count
                            }
                        }
                    }
                    // One pair per limit in the limits' order. Each type was put into the map
                    // first, so every lookup finds a count.
                    parkingLimits.map { limit ->
                        val type = limit.vehicleType
                        Pair(type, remaining[type])
                    }
                }
            }
            // Rebuilt only when another zone is selected; it copies the zone's key, type, work
            // hours, time zone and data.
            val zoneInfoArgs = remember(selectedZone) {
                val zone = selectedZone.first
                val primaryKey = zone.primaryKey
                val type = zone.type
                val workHours = zone.workHours
                val timezone = zone.timezone
                val data = zone.data
                ZoneInfoArgs(primaryKey, type, workHours, timezone, data)
            }
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            ZoneInfoSheet(zoneInfoArgs, onZoneDismiss, sheetState, parkingAvailability, null)
            LaunchedEffect(Unit) { sheetState.show() }
        }
    }

    // ---- Paid parking warning ----
    val endRideArgs = endRideViewModel.selectedState.collectAsStateWithLifecycle()
    // The warning is shown while the end-ride view model's selected state is non-null. The chosen
    // button goes to onPaidParkingWarningResult, and the fixed dialog args are remembered once.
    if (readEndRideArgs(endRideArgs) != null) {
        val args = remember {
            val icon = DialogIcon.EmojiDialogIcon(emoji = "\u26a0\ufe0f")
            DialogArgs(
                messageKey = "paid.parking.warning.message",
                icon = icon,
                titleKey = "paid.parking.warning.title",
                buttonTextKey = "confirmation.button",
                secondaryButtonKey = "close.button"
            )
        }
        MessageDialog(args, strings, { endRideViewModel.onPaidParkingWarningResult(it) })
    }

    // Transparent unless a sheet flag is set. A station id set without a matching station still
    // counts here, although no sheet is drawn.
    val statusBarColor = if (!filterSheetVisible.value && selectedStationId == null && selectedZone == null) {
        Color.Transparent
    } else {
        DefaultShadowColor
    }
    SetStatusBarColor(statusBarColor, true)
}

/**
 * Connects MapOverlayContent and VehicleMap to the view models. It collects their flows as
 * lifecycle-aware state, keeps the selected station and zone, creates the activity-result
 * launchers, and starts the effects that feed events, lifecycle and banner changes back to the
 * view model.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun MapScreenHost(
    onMenuClick: () -> Unit,
    bottomPadding: Int,
    camera: MapController?,
    onRideSheetChange: (Boolean) -> Unit,
    permissionsState: MultiplePermissionsState,
    onMessage: (() -> Unit) -> Unit,
    viewModel: MapViewModel?,
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    onNavigate: (Any?) -> Unit
) {
    // The home screen passes null: the view model then comes from the entry's store.
    val viewModel = viewModel ?: hiltViewModel<MapViewModel>()
    // On each emission of the current back stack entry flow, the view model gets this screen's own
    // entry, not the emitted one.
    CollectEvents(navController.currentBackStackEntryFlow) { viewModel.onBackStackEntryChanged(backStackEntry) }
    // Forwards every message event to the caller for as long as this host stays composed.
    LaunchedEffect(Unit) { viewModel.messages.collect { onMessage(it) } }

    val endRideViewModel: EndRideViewModel = hiltViewModel()
    val translations = viewModel.localization.observe().collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // Each flow below is collected only while the lifecycle is at least STARTED, and its current
    // value is passed down on recomposition.
    val settings = viewModel.settingsStore.dataStore.collectAsStateWithLifecycle()
    val banner = viewModel.banner.collectAsStateWithLifecycle()
    val vehicleTypes = viewModel.vehicleTypes.collectAsStateWithLifecycle()
    val parkingPoints = viewModel.mapData.parkingPlaces.collectAsStateWithLifecycle()
    val stations = viewModel.stations.collectAsStateWithLifecycle()
    val mapStations = viewModel.mapStations.collectAsStateWithLifecycle()
    val showParkingPoints = viewModel.toggleState.collectAsStateWithLifecycle()
    val showStations = viewModel.switchState.collectAsStateWithLifecycle()
    val rideVehicleIds = viewModel.rideVehicleIds.collectAsStateWithLifecycle()
    val maxRideVehicles = viewModel.requiredCountState.collectAsStateWithLifecycle()
    val selectedVehicleTypes = viewModel.visibleCategoryIds.collectAsStateWithLifecycle()
    val vehicles = viewModel.availableVehiclesState.collectAsStateWithLifecycle()
    val hiddenVehicles = viewModel.hiddenVehicles.collectAsStateWithLifecycle()
    val dockedVehicles = viewModel.dockedVehicles.collectAsStateWithLifecycle()
    val selectedVehicle = viewModel.selectedVehicle.collectAsStateWithLifecycle()
    val rideSheetVisible = viewModel.rideSheetVisible.collectAsStateWithLifecycle()
    val locationEnabled = viewModel.locationService.isEnabled.collectAsStateWithLifecycle()
    val mapItems = viewModel.zonesState.collectAsStateWithLifecycle()
    val activeRides = viewModel.activeRides.collectAsStateWithLifecycle()
    val reservedVehicleIds = viewModel.reservedVehicleIds.collectAsStateWithLifecycle()
    val isLoading = viewModel.isSharing.collectAsStateWithLifecycle()
    val paymentMethod = viewModel.paymentMethodState.collectAsStateWithLifecycle()
    val paymentNotices = viewModel.paymentNotices.collectAsStateWithLifecycle()
    val rideExtras = viewModel.rideExtras.collectAsStateWithLifecycle()
    val vehicleOffers = viewModel.selectedPricingPackagesState.collectAsStateWithLifecycle()

    // Picks the first pricing package whose modelId equals the selected vehicle's. It is null with
    // no selection or no packages, and recomputed when either changes.
    val vehicleOffer = remember(vehicleOffers.value, selectedVehicle.value) {
        vehicleOffers.value?.firstOrNull { offer ->
            val vehicle = selectedVehicle.value
            vehicle != null && offer.modelId == vehicle.modelId
        }
    }

    // The station id survives recreation through saveable state, while the zone pair is held only
    // in memory.
    val selectedStationId = rememberSaveable { mutableStateOf<Int?>(null) }
    val selectedZone = remember { mutableStateOf<Pair<ZoneEntity, ZoneGeometry>?>(null) }

    // Both launchers forward their results to the view model; the plain activity launcher is used
    // by enableLocation and the intent-sender launcher by handleMapEvents.
    val activityLauncher = rememberLauncherForActivityResult(StartActivityForResult()) {
        viewModel.onActivityResult(context, it)
    }
    val intentSenderLauncher = rememberLauncherForActivityResult(StartIntentSenderForResult()) {
        viewModel.onIntentSenderResult(it)
    }

    MapOverlayContent(
        strings = translations.value,
        onMenuClick = onMenuClick,
        settings = settings.value,
        bottomPadding = bottomPadding,
        onLocationClick = {
            scope.launch { viewModel.onLocationButtonClick(permissionsState.allPermissionsGranted) }
        },
        camera = camera,
        banner = banner.value,
        onBannerAction = { scope.launch { viewModel.onBannerAction(it, context) } },
        onScanClick = viewModel::onScanCodeButtonClick,
        vehicleTypes = vehicleTypes.value,
        parkingPoints = parkingPoints.value,
        stations = stations.value,
        showParkingPoints = showParkingPoints.value,
        showStations = showStations.value,
        rideVehicleIds = rideVehicleIds.value,
        maxRideVehicles = maxRideVehicles.value,
        selectedVehicleTypes = selectedVehicleTypes.value,
        vehicles = vehicles.value,
        hiddenVehicles = hiddenVehicles.value,
        onVehicleTypeClick = viewModel::onVehicleItemClickInFilter,
        onClearVehicleTypes = viewModel::onClearAllSelectedVehicleTypes,
        onShowParkingPointsChange = viewModel::onShowParkingPointsChange,
        onShowStationsChange = viewModel::onShowStationsChange,
        dockedVehicles = dockedVehicles.value,
        onNavigateToStation = viewModel::onNavigateButtonClickInStation,
        onStationVehicleClick = viewModel::onVehicleClickInStation,
        locationPermissionGranted = permissionsState.allPermissionsGranted,
        locationEnabled = locationEnabled.value,
        onEnableLocationClick = { enableLocation(activityLauncher, context, permissionsState, it) },
        selectedVehicle = selectedVehicle.value,
        selectedStationId = selectedStationId.value,
        onStationDismiss = { selectedStationId.value = null },
        selectedZone = selectedZone.value,
        onZoneDismiss = { selectedZone.value = null },
        activeRides = activeRides.value,
        reservedVehicleIds = reservedVehicleIds.value,
        isLoading = isLoading.value,
        isRideSheetVisible = rideSheetVisible.value,
        onGroupRideVehicleClick = viewModel::onGroupRideVehicleClick,
        onAddRideClick = viewModel::onAddRideClick,
        endRideViewModel = endRideViewModel,
        paymentMethodName = paymentMethod.value?.name ?: "",
        onPaymentMethodClick = viewModel::onPaymentMethodClick,
        // The ride's payment method id, which the sheet's start button sends; the selected method
        // carries no brand or icon, so those two lines stay empty.
        paymentMethodDetails = paymentMethod.value?.paymentMethodId,
        paymentMethodBrand = null,
        paymentMethodIcon = null,
        paymentNotices = paymentNotices.value,
        onNavigate = onNavigate,
        rideExtras = rideExtras.value,
        vehicleOffer = vehicleOffer,
        viewModel = viewModel
    )

    // Tells the parent whether the ride panel is up, re-run each time the selection or the sheet
    // flag changes.
    LaunchedEffect(selectedVehicle.value, rideSheetVisible.value) {
        onRideSheetChange(selectedVehicle.value != null || rideSheetVisible.value)
    }
    // Started once per lifecycle object; the result collectors it starts precede the reservation
    // effect further down.
    LaunchedEffect(lifecycle) { viewModel.observeLifecycle(lifecycle) }

    // ---- Map ----
    if (camera != null) {
        // The last-but-one callbacks store the tapped station id and zone pair, which open the
        // station or zone sheet in MapOverlayContent.
        VehicleMap(
            camera,
            viewModel,
            mapItems.value,
            parkingPoints.value,
            showParkingPoints.value,
            mapStations.value,
            showStations.value,
            dockedVehicles.value,
            settings.value,
            selectedVehicle.value,
            rideVehicleIds.value,
            endRideViewModel,
            { selectedStationId.value = it },
            { selectedZone.value = it },
            banner.value
        )
        // Called once each time the map enters composition with a non-null camera.
        LaunchedEffect(Unit) { viewModel.onMapShown() }
        // Gets the state objects, not their values, for the selected vehicle, vehicles and map
        // items, so event handling reads current values. It restarts when the lifecycle or the
        // event source changes.
        LaunchedEffect(lifecycle, viewModel.intentEvents) {
            handleMapEvents(
                viewModel,
                lifecycle,
                intentSenderLauncher,
                camera,
                permissionsState,
                context,
                onNavigate,
                selectedVehicle,
                vehicles,
                mapItems
            )
        }
    }

    // Keyed on whether the banner is the blocking kind, so onBannerChanged runs when that changes,
    // not on every banner change.
    val blockingBannerShown = banner.value is BlockingBanner
    LaunchedEffect(blockingBannerShown) { viewModel.onBannerChanged(banner.value) }
    // A reservation's banner that goes without the rider's cancel or start opens the reservation-ended dialog once. It
    // follows the banner while the home is started, after the result collectors that observeLifecycle started first,
    // which take a cancel's or a start's result (and lower the dialog's flag) before it.
    LaunchedEffect(lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // snapshotFlow emits the current banner and then each new value, skipping equal ones.
            // Each value runs the reservation-end check in the repeatOnLifecycle scope, and
            // collection restarts on every return to STARTED.
            snapshotFlow { banner.value }.collect { (ReserveEndAlert(viewModel, banner, null) as suspend CoroutineScope.() -> Unit)(this) }
        }
    }
    // Keeps the navigation bar transparent and passes whether no banner is shown.
    SetNavigationBarColor(Color.Transparent, banner.value == null)
}

/**
 * The readers below only return the state's value. Called during composition, they subscribe the
 * caller to that state, and called in an effect key list, they restart the effect when it changes.
 */
fun readFlag(state: MutableState<Boolean>): Boolean = state.value

fun readFlagState(state: MutableState<Boolean>): Boolean = state.value

fun readStepCount(state: MutableIntState): Int = state.intValue

fun readStepIndex(state: MutableIntState): Int = state.intValue

fun readEndRideArgs(state: State<EndRideArgs?>): EndRideArgs? = state.value

/**
 * Moves the camera without animation to zoom 10 on the badge of the first zone that has one, and
 * returns true. It returns false for a null list or when no zone has a badge.
 */
fun moveCameraToBadge(list: List<ZoneListItem>?, scope: MapController): Boolean {
    if (list != null) {
        val item = list.firstOrNull { it.zone.badge != null }
        if (item != null) {
            scope.moveCamera(cameraUpdate(item.zone.badge!!.coordinates.toLatLng(), 10f))
            return true
        }
        return false
    }
    return false
}

/*
 * Composes an add-on details sheet and the rental map screen from view-model state flows.
 * AddonInfoScreen reads its view model's args and checked state and hands plain values to
 * AddonInfoSheet, which wraps the add-on content in a titled scaffold. rentalScreen collects many
 * view-model flows and passes them, with callback lambdas, to rentalContent. When a map is
 * present, it also runs map setup, route drawing, zone layers and markers through effects keyed on
 * the map. rentalContent picks one of three layouts from the booking response, the rental and the
 * ride response, and reports the sheet status and sheet height back so the map camera can be
 * refitted.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.ui.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.addoninfo.AddonInfoContent
import app.addoninfo.AddonInfoViewModel
import app.booking.ui.BookingViewModel2 as RentViewModel
import app.booking.ui.BooleanSetterAction
import app.booking.ui.MapCameraUpdater
import app.booking.ui.RentalDates
import app.booking.ui.RentalDialog
import app.booking.ui.RentalSheetContent
import app.booking.ui.PaymentScreen as RentalTopBar
import app.navigation.LocalNavigator as LocalTranslations
import app.ui.StringResolver as Translations
import com.google.android.gms.maps.GoogleMap as MapController
import app.theme.AppTheme
import app.theme.AppColors as BrandColors
import app.ui.components.CircleIconButton as RoundIconButton
import app.core.TitledScreen as ScreenScaffold
import com.google.accompanist.permissions.MultiplePermissionsState as ScreenNavigator
import app.ui.util.NavigationBarEffect as NavigationBarColor
import common.CollectEvents as ObserveEvents
import app.ui.util.StatusBarEffect as StatusBarColor
import app.ui.util.translate
import tormevan.app.ui.screens.addoninfo.AddonInfoArgs
import app.booking.ui.MapActions as RentalVehicleSheetUiEvent
import tormevan.app.ui.screens.rentalcarlist.CarListArgs
import tormevan.core.ui.components.rememberRentSheetState
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.rent.AvailableBookingResponseSuccess
import tormevan.rider.data.rent.CurrentRideResponse
import tormevan.rider.data.rent.RentVehicleModel
import tormevan.rider.data.rent.Rental
import tormevan.rider.data.rent.RentalVehicle
import tormevan.rider.data.vehicle.Addon
import tormevan.rider.data.vehicle.SelectedPaymentMethod
import tormevan.rider.database.zone.ZoneEntity

/**
 * Stateless sheet: every value and callback comes from the caller, so the checkbox only changes
 * when onCheckedChange leads the caller to pass a new isChecked.
 */
@Composable
fun AddonInfoSheet(
    translations: Translations,
    onClose: () -> Unit,
    name: String,
    description: String,
    imageUrl: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isSelectable: Boolean,
) {
    // The title is looked up with the key "addon.info.title" in the given translations, and the
    // back button reuses onClose.
    ScreenScaffold(
        onBackClick = onClose,
        title = translate(translations, "addon.info.title"),
    ) {
        // AddonInfoContent takes description, imageUrl and name in that order, which differs from
        // this function's parameter order; all three are Strings, so swapped positions would
        // compile and silently show the wrong text. The scaffold lambda's receiver and 0.dp are
        // passed on to content.
        AddonInfoContent(description, imageUrl, name, isChecked, onCheckedChange, isSelectable).content(this, 0.dp)
    }
}

@Composable
fun AddonInfoScreen(viewModel: AddonInfoViewModel?) {
    // The route's content passes null: the view model then comes from the entry's store.
    val viewModel = viewModel ?: hiltViewModel<AddonInfoViewModel>()
    // The observed repository value becomes the translations handed to the sheet; a new emission
    // recomposes the whole sheet.
    val translations by viewModel.addonsRepository.observe().collectAsState()
    val args: AddonInfoArgs = viewModel.args
    // The add-on is read from the view model's args on each composition, so name, description and
    // image reflect whatever those args hold.
    val addon = args.addon
    val isAddonChecked by viewModel.uiState.collectAsState()

    // A null imageUrl is passed as an empty string through orEmpty, and whether the checkbox can
    // be toggled comes from args.enabled.
    AddonInfoSheet(
        translations,
        viewModel::onCloseButtonClick,
        addon.name,
        addon.description,
        addon.imageUrl.orEmpty(),
        isAddonChecked,
        viewModel::onAddonCheckChange,
        args.enabled,
    )
}

@Composable
fun rentalScreen(
    onClose: () -> Unit,
    selectedTab: Int,
    map: MapController?,
    onSheetStatusChange: (String?) -> Unit,
    viewModel: RentViewModel?,
    navigator: ScreenNavigator,
    navController: NavController,
    backStackEntry: NavBackStackEntry,
    onMenuClick: (Any?) -> Unit,
) {
    val viewModel = viewModel ?: hiltViewModel<RentViewModel>()
    // On each emission of the controller's current back-stack entry, the view model is told about
    // this screen's own backStackEntry, not the emitted entry.
    ObserveEvents(navController.currentBackStackEntryFlow) { viewModel.onBackStackChanged(backStackEntry) }
    // This value becomes rentalContent's response, which decides between the header-only layout
    // and the bottom-sheet layout when no sheet content exists.
    val currentRide by viewModel.availabilityFlow.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val dialog by viewModel.dialog.collectAsState()
    val riderSettings: RiderSettings? by viewModel.settingsProvider.dataStore.collectAsState()
    // Nullable flag: every check below uses == true or != true, so null behaves like false.
    val isBookingFlow by viewModel.pendingZone.collectAsState()
    val selectedRental by viewModel.pendingRequest.collectAsState()
    val rentalVehicle by viewModel.currentVehicle.collectAsState()
    val bookingVehicle by viewModel.bookingVehicle.collectAsState()
    val zones by viewModel.zones.collectAsState()

    // Arguments are positional and must follow rentalContent's parameter order. The menu button
    // sends true to onMenuClick, and the two BooleanSetterAction lambdas, with 0 and 1, become
    // onScanClick and onMapReady.
    rentalContent(
        onClose,
        viewModel::onBackButtonClick,
        currentRide,
        viewModel::onLocationClick,
        selectedTab,
        { onMenuClick(true) },
        { BooleanSetterAction(viewModel, navigator, 0).invoke() },
        map,
        dialog,
        { action -> viewModel.onDialogAction(action, scope, context) },
        onSheetStatusChange,
        { BooleanSetterAction(viewModel, navigator, 1).invoke() },
        viewModel::onVehicleSheetUiEvent,
        viewModel,
        onMenuClick,
        isBookingFlow,
        selectedRental,
        rentalVehicle,
        bookingVehicle,
        zones,
    )
    // Keyed on Unit, so the current location is sent once each time this screen enters
    // composition.
    LaunchedEffect(Unit) { viewModel.sendCurrentLocation() }

    // Every map-bound effect and layer below exists only while a map instance is available.
    if (map != null) {
        // Each observeLifecycle callback bumps this counter. The counter is passed to
        // MapZonesLayer as an argument, so the zone layer recomposes whenever the callback fires.
        val mapRevision = remember { mutableIntStateOf(0) }
        // Restarts, and re-registers the callback, when either the lifecycle or the map instance
        // changes.
        LaunchedEffect(lifecycle, map) {
            map.observeLifecycle(lifecycle) { mapRevision.intValue++ }
        }
        val routeOverlay = remember { mutableStateOf<Any?>(null) }
        LaunchedEffect(map) { viewModel.attachMap(map, context) }
        // The route-drawing effect is composed only outside the booking flow, so it leaves
        // composition as soon as isBookingFlow becomes true.
        if (isBookingFlow != true) {
            // Runs again whenever the map, the current vehicle or the pending request changes,
            // storing what showRentalOnMap returns.
            DisposableEffect(map, rentalVehicle, selectedRental) {
                routeOverlay.value = viewModel.showRentalOnMap(map, context, selectedRental, rentalVehicle)
                onDispose { }
            }
        }
        MapZonesLayer(
            map,
            { viewModel.mapFragmentState.lifecycleHelper },
            viewModel.mapFragmentState.zoneRenderer,
            zones,
            mapRevision.intValue,
        )
        // Clears the stored overlay value when this map block leaves composition.
        DisposableEffect(Unit) {
            onDispose { routeOverlay.value = null }
        }
        val mapZones by viewModel.mapZones.collectAsState()
        val parkingSpots by viewModel.vehicleListFlow.collectAsState()
        val carListArgs: CarListArgs? by viewModel.rentalError.collectAsState()
        // Zones are only drawn while no car list is open and no rental is shown outside the booking flow
        val zonesOnMap = if (carListArgs == null && (selectedRental == null || isBookingFlow == true)) {
            // For example, with no car list open, a non-null selectedRental and isBookingFlow
            // false, the map gets an empty zone list instead of mapZones.
            mapZones
        } else {
            emptyList()
        }
        // The selected-id list holds only the current vehicle's id, or is empty with no vehicle.
        // The primary color is null until rider settings are loaded.
        RentalMapContent(
            map,
            { viewModel.onMapClick() },
            { viewModel.onZoneClick(it) },
            { id, selected -> viewModel.onMarkerClick(id, selected) },
            { viewModel.onClusterClick(it) },
            zonesOnMap,
            riderSettings?.primaryAppColor,
            { viewModel.mapFragmentState.markerMap },
            bookingVehicle,
            viewModel.lastBookingVehicle,
            { viewModel.onVehicleClick(it) },
            rentalVehicle?.let { listOf(it.id) } ?: emptyList(),
            parkingSpots,
        )
    }
    // Both system bars are transparent; status-bar icons are dark only while no dialog is shown.
    StatusBarColor(Color.Transparent, darkIcons = dialog == null)
    NavigationBarColor(Color.Transparent, darkIcons = true)
}

/**
 * Lays out the rental UI and keeps the map camera in step with the measured header and sheet
 * sizes. Sheet content takes priority; otherwise a null ride response shows only the header, and
 * any other response shows the bottom sheet.
 */
@Composable
fun rentalContent(
    onClose: () -> Unit,
    onBackButtonClick: () -> Unit,
    response: CurrentRideResponse?,
    onLocationClick: (Boolean) -> Unit,
    selectedTab: Int,
    onMenuButtonClick: () -> Unit,
    onScanClick: () -> Unit,
    map: MapController?,
    dialog: RentalDialog?,
    onDialogAction: (Any) -> Unit,
    onSheetStatusChange: (String?) -> Unit,
    onMapReady: () -> Unit,
    onVehicleSheetUiEvent: (RentalVehicleSheetUiEvent) -> Unit,
    viewModel: RentViewModel,
    onMenuClick: (Any?) -> Unit,
    isBookingFlow: Boolean?,
    rental: Rental?,
    vehicle: RentalVehicle?,
    bookingVehicle: RentalVehicle?,
    zones: List<ZoneEntity>,
) {
    val translations = LocalTranslations.current
    // Kept as the State object, not delegated, so it can be handed to RentalTopBar and to
    // getBookingSuccess, which reads its current value on each call.
    val availableBooking = viewModel.bookingResponse.collectAsState()

    Column(Modifier.fillMaxSize()) {
        // These holders are handed to RentalTopBar and MapCameraUpdater. Their int values key the
        // camera effect at the end, so any change restarts the camera update.
        val headerHeight = remember { mutableIntStateOf(0) }
        val headerOffset = remember { mutableIntStateOf(0) }
        // Shared header, placed inside whichever layout is shown below
        val header: @Composable () -> Unit = {
            RentalTopBar(
                dialog,
                translations,
                onDialogAction,
                availableBooking,
                headerHeight,
                headerOffset,
                onBackButtonClick,
                onClose,
                onMenuButtonClick,
                onScanClick,
            )
        }
        val context = LocalContext.current
        // Sheet height in pixels, written by the layouts' height callbacks and converted to dp for
        // the location button's bottom padding.
        val sheetHeight = remember { mutableIntStateOf(0) }
        val sheetHeightDp = with(LocalDensity.current) { sheetHeight.intValue.toDp() }
        // Starts expanded. It is only given to BottomSheetContent and read for the button offset
        // in the bottom-sheet layout.
        val sheetState = rememberRentSheetState(SheetValue.Expanded)
        // Read here so the booking result can key the remember below, making sheetContent
        // recompute when the booking response changes.
        val bookingSuccess = getBookingSuccess(availableBooking)
        // In the booking flow, nothing is shown until a booking success arrives; then a "BOOK"
        // sheet is built. Outside it, a rental gives a rental sheet and no rental gives null. For
        // example, isBookingFlow null, no success and a non-null rental yields the rental sheet.
        val sheetContent = remember(bookingSuccess, rental, vehicle, bookingVehicle, isBookingFlow) {
            if (isBookingFlow == true && getBookingSuccess(availableBooking) == null) {
                null
            } else {
                val success = getBookingSuccess(availableBooking)
                if (success != null) {
                    val model = success.rentVehicleModel
                    // The status is the fixed string "BOOK", which is also what
                    // onSheetStatusChange receives from the status effect below.
                    RentalSheetContent(
                        status = "BOOK",
                        modelName = model.name,
                        vehicle = bookingVehicle,
                        isKeyless = model.damageReportEnabled,
                        price = success.specialPrice,
                    )
                } else if (rental != null) {
                    // Without a vehicle, both vehicle flags default to false, while status,
                    // keyless flag and price still come from the rental.
                    RentalSheetContent(
                        status = rental.status,
                        vehicle = vehicle,
                        isUnlocked = vehicle?.allowPause ?: false,
                        isEngineOn = vehicle?.isPaused ?: false,
                        pinCode = rental.rentalMaxExtensionDate,
                        isKeyless = rental.damageReportEnabled,
                        price = rental.specialPrice,
                    )
                } else {
                    null
                }
            }
        }

        // Three layouts: the card with sheet content, only the header when there is no ride
        // response, or the bottom sheet otherwise.
        if (sheetContent != null) {
            Box {
                header()
                val showLocationButton by viewModel.showLocationButton.collectAsState()
                // Hidden while a booking success is shown. The button sits 12 dp above the
                // measured sheet; for example, a 300 dp sheet gives 312 dp of bottom padding.
                if (showLocationButton && getBookingSuccess(availableBooking) == null) {
                    Box(Modifier.padding(end = 24.dp, bottom = sheetHeightDp + 12.dp).align(Alignment.BottomEnd)) {
                        RoundIconButton(
                            onClick = { onMenuClick("rentalUpcomingBookingsRoute") },
                            icon = 2131230919,
                            backgroundColor = AppTheme.colors.surface,
                            tint = AppTheme.colors.icon,
                        )
                        // A 5 dp badge dot is drawn on the button's corner only while a rental
                        // exists.
                        if (rental != null) {
                            Box(
                                Modifier.align(Alignment.TopEnd)
                                    .padding(12.dp)
                                    .clip(CircleShape)
                                    .background(BrandColors.badge)
                                    .size(5.dp)
                            )
                        }
                    }
                }
                val selectedAddonIds by viewModel.warningState.collectAsState()
                // Booking in progress: the view model's selected ids. Otherwise, a vehicle's
                // active add-ons as a set, or the selected ids when there is no vehicle.
                val addonIds = remember(selectedAddonIds, vehicle, getBookingSuccess(availableBooking)) {
                    if (getBookingSuccess(availableBooking) != null) {
                        selectedAddonIds
                    } else if (vehicle != null) {
                        vehicle.activeAddonIds.toSet()
                    } else {
                        selectedAddonIds
                    }
                }
                val availableAddons by viewModel.returnZoneIds.collectAsState()
                // A booking success uses its own add-ons when any are listed; otherwise the
                // available add-ons are filtered by the model's addonsIds. For example, available
                // A1, A2, A3 with model ids [A2] gives [A2]. A rental needs a vehicle to filter
                // by, or the list is empty.
                val addons = remember(availableAddons, rental, getBookingSuccess(availableBooking), vehicle) {
                    val success = getBookingSuccess(availableBooking)
                    if (success != null) {
                        if (success.addons.isNotEmpty()) {
                            success.addons
                        } else {
                            availableAddons.filter { addon: Addon -> success.rentVehicleModel.addonsIds.contains(addon.id) }
                        }
                    } else if (rental != null && vehicle != null) {
                        availableAddons.filter { addon: Addon -> vehicle.addonIds.contains(addon.id) }
                    } else {
                        emptyList()
                    }
                }
                // The model comes from the booking success first, then from the rental, and is
                // null when neither exists.
                val vehicleModel: RentVehicleModel? = remember(getBookingSuccess(availableBooking), rental) {
                    val success = getBookingSuccess(availableBooking)
                    if (success != null) {
                        success.rentVehicleModel
                    } else if (rental != null) {
                        rental.vehicleModel
                    } else {
                        null
                    }
                }
                val bookingDuration by viewModel.bookingDuration.collectAsState()
                val paymentMethod: SelectedPaymentMethod? by viewModel.errorMessage.collectAsState()
                val bookingDates by viewModel.selectedTimeSlot.collectAsState()
                val passengerCount by viewModel.rentalStep.collectAsState()
                val selectedPlanId by viewModel.currentZone.collectAsState()
                val startZoneId by viewModel.pickupZoneId.collectAsState()
                // Zone lookup by id yields null when no zone matches or the zone has no badge.
                // Only an active rental with no booking success uses the rental's pickup title
                // instead.
                val startZoneBadge = remember(rental, zones, startZoneId, getBookingSuccess(availableBooking)) {
                    if (getBookingSuccess(availableBooking) != null) {
                        zones.firstOrNull { zone: ZoneEntity -> zone.id == startZoneId }?.badge?.text
                    } else if (rental != null) {
                        rental.pickupZoneTitle
                    } else {
                        zones.firstOrNull { zone: ZoneEntity -> zone.id == startZoneId }?.badge?.text
                    }
                }
                val endZoneId by viewModel.returnZoneId.collectAsState()
                // Mirrors the start badge, using the return zone id and the rental's return title.
                val endZoneBadge = remember(rental, zones, endZoneId, getBookingSuccess(availableBooking)) {
                    if (getBookingSuccess(availableBooking) != null) {
                        zones.firstOrNull { zone: ZoneEntity -> zone.id == endZoneId }?.badge?.text
                    } else if (rental != null) {
                        rental.returnZoneTitle
                    } else {
                        zones.firstOrNull { zone: ZoneEntity -> zone.id == endZoneId }?.badge?.text
                    }
                }
                // Arguments are positional and must match RentCardBody's parameter order. The
                // height callback truncates with toInt, so 312.7 px is stored as 312.
                RentCardBody(
                    selectedTab,
                    { sheetHeight.intValue = it.toInt() },
                    sheetContent.status,
                    sheetContent.modelName,
                    addons,
                    passengerCount,
                    sheetContent.vehicle,
                    sheetContent.isUnlocked,
                    sheetContent.isEngineOn,
                    paymentMethod?.paymentMethodId,
                    null,
                    null,
                    sheetContent.pinCode,
                    sheetContent.isKeyless,
                    onVehicleSheetUiEvent,
                    if (getBookingSuccess(availableBooking) != null) {
                        bookingDates
                    } else if (rental != null) {
                        RentalDates(rental.pickupDate, rental.returnDate)
                    } else {
                        RentalDates()
                    },
                    viewModel,
                    sheetContent.price,
                    onMenuClick,
                    bookingDuration,
                    vehicleModel,
                    addonIds,
                    rental?.id,
                    selectedPlanId,
                    startZoneBadge,
                    startZoneId,
                    endZoneBadge,
                    endZoneId,
                )
            }
            // Keyed on the status, so the callback fires again only when the status actually
            // changes, not on every recomposition.
            LaunchedEffect(sheetContent.status) { onSheetStatusChange(sheetContent.status) }
        } else if (response == null) {
            header()
        } else {
            val showLocationButton by viewModel.showLocationButton.collectAsState()
            Box(Modifier.fillMaxSize()) {
                header()
                // Here the sheet reports its height already as an Int, which is stored directly.
                BottomSheetContent(
                    onLocationClick,
                    selectedTab,
                    { sheetHeight.intValue = it },
                    viewModel,
                    sheetState,
                    onMenuClick,
                )
                if (showLocationButton) {
                    // A NaN offset is mapped to 0, so the button never gets a NaN position. The
                    // value recomputes whenever the sheet's offset changes.
                    val sheetOffset = remember(sheetState.anchoredState.offset) {
                        val offset = sheetState.anchoredState.offset
                        if (offset.isNaN()) 0f else offset
                    }
                    val sheetOffsetDp = with(LocalDensity.current) { sheetOffset.toDp() }
                    // Placed 56 dp (12 + 44) above the sheet's top offset; for example, an offset
                    // of 600 dp puts the button at 544 dp, below the status-bar padding.
                    Box(
                        Modifier.statusBarsPadding()
                            .offset(y = sheetOffsetDp - 12.dp - 44.dp)
                            .padding(end = 24.dp)
                            .align(Alignment.TopEnd)
                    ) {
                        RoundIconButton(
                            onClick = { onMenuClick("rentalUpcomingBookingsRoute") },
                            icon = 2131230919,
                            backgroundColor = AppTheme.colors.surface,
                            tint = AppTheme.colors.icon,
                        )
                        if (rental != null) {
                            Box(
                                Modifier.align(Alignment.TopEnd)
                                    .padding(12.dp)
                                    .clip(CircleShape)
                                    .background(BrandColors.badge)
                                    .size(5.dp)
                            )
                        }
                    }
                }
                // On tab 0, a 90% white strip is drawn behind the navigation bar; its height comes
                // only from navigationBarsPadding.
                if (selectedTab == 0) {
                    Box(
                        Modifier.align(Alignment.BottomCenter)
                            .background(Color.White.copy(alpha = 0.9f))
                            .navigationBarsPadding()
                            .fillMaxWidth()
                    )
                }
            }
            // Reports a null status once when this layout enters composition, so listeners know no
            // sheet status applies.
            LaunchedEffect(Unit) { onSheetStatusChange(null) }
        }

        if (map != null) {
            // Runs onMapReady once per map instance.
            LaunchedEffect(map) { onMapReady() }
            // The holders themselves, not their values, are given to MapCameraUpdater, while the
            // int values key the effect. Any change in map, sheet height, header offset or header
            // height restarts the camera update.
            LaunchedEffect(map, sheetHeight.intValue, headerOffset.intValue, headerHeight.intValue) {
                MapCameraUpdater(context, map, headerHeight, headerOffset, sheetHeight).update()
            }
        }
    }
}

/**
 * Returns the current value of the state; a call made during composition makes the caller's scope
 * recompose when that value changes.
 */
fun getBookingSuccess(state: State<AvailableBookingResponseSuccess?>): AvailableBookingResponseSuccess? {
    return state.value
}

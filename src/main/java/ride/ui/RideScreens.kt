/*
 * Composable entry points for the ride flow, plus static helpers that frame the map camera and
 * wrap reflection calls. Several screens take view-model dependencies from the host activity's
 * session and build their view model through a factory, so the callbacks passed on the first call
 * for a given store are the ones kept. showRideScreen collects the map, ride and route flows,
 * copies the ride into local state and passes them to showRideDetailsSheet. That sheet draws the
 * ride details, pushes map padding back and places markers, and both call fitMapToRide to frame
 * the camera. Each reflection helper checks CrashShieldHandler first and returns null rather than
 * throwing.
 */
package ride.ui

import link.account.LinkAccount
import actions.ActionsViewModel
import android.content.Context
import android.location.Location
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import cardwidget.CardWidgetViewModel
import com.google.android.gms.maps.model.LatLng
import app.util.toLatLng as asLatLng
import app.ui.payment.AndroidUtils.dpToPx
import common.hostActivity
import app.ui.payment.CameraUtils.moveCameraToBounds
import crashshield.CrashShieldHandler
import app.location2.RideScreenState
import homescreen.HomeContent
import homescreen.HomeScreenState
import app.navigation.LocalNavigator as LocalAppNavigator
import com.google.android.gms.maps.model.LatLngBounds.Builder as BoundsBuilder
import com.google.android.gms.maps.model.Marker as MapMarker
import app.ui.components.DestinationMap as DestinationMarker
import app.ui.components.PickupMap as PickupMarker
import app.ui.components.ServiceOptions as RoutePolyline
import app.ui.components.DropoffMap as StopMarker
import mapmarkers.addDriverMarker
import com.google.android.gms.maps.GoogleMap
import app.startup2.PaymentSheetLayoutViewModel
import tormevan.core.ui.components.RentBottomSheet as BottomSheet
import tormevan.core.ui.components.rememberRentSheetState as rememberBottomSheetState
import tormevan.rider.data.taxi.BraveVan
import rider.taxi.api.RideStatus as TaxiStatus
import ridetheme.RideTheme
import routes.rideNavGraph
import screens.ActionsScreen
import screens.CardWidgetScreen
import screens.PaymentSheetLayoutScreen
import screens.VerificationScreen
import taxi.RideDetailsContent
import app.ride2.BraveVanViewModel
import app.theme.LocalAppColors
import app.theme2.Palette
import verification.VerificationViewModel
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

abstract class RideScreens {
    companion object {
        @JvmStatic
        @Composable
        fun showIconMessage(iconRes: Int, message: String, showDivider: Boolean = true) {
            Column {
                Row(
                    modifier = Modifier.padding(start = 24.dp, top = 13.dp, end = 24.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The Box stacks both icons at the same 28dp size, so iconRes draws in red on
                    // top of the fixed drawable, which is tinted with the theme's iconBackground
                    // colour.
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            painter = painterResource(2131231390),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = LocalAppColors.current.iconBackground
                        )
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = Color.Red
                        )
                    }
                    Text(
                        text = message,
                        modifier = Modifier.padding(start = 12.dp),
                        color = Palette.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W300,
                        lineHeight = 22.sp
                    )
                }
                // Pass showDivider = false for the last row of a list, so that no rule is drawn
                // below it.
                if (showDivider) {
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 10.dp, end = 24.dp),
                        color = Palette.divider
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun showHomeScreen(
            navController: NavHostController,
            homeState: HomeScreenState,
            snackbarHostState: SnackbarHostState,
            onItemEvent: (Any?, Any?, Any?) -> Unit,
            onOpenRide: (Any?) -> Unit,
            onOpenDetails: (Any?) -> Unit,
            onResult: (Any?, Any?) -> Unit,
            onSelect: (Any?) -> Unit,
            onBack: () -> Unit,
            onClose: () -> Unit,
            onRetry: () -> Unit,
            onRefresh: () -> Unit,
            onLogout: () -> Unit
        ) {
            // The scope is remembered, so it outlives recompositions and is cancelled when this
            // call leaves the composition; HomeContent receives it for its own launches.
            val scope = rememberCoroutineScope()
            RideTheme(false) {
                // Arguments are positional and in a different order from this function's
                // parameters, so any change to HomeContent's parameter list must be matched here.
                HomeContent(
                    onItemEvent, snackbarHostState, onOpenDetails, homeState, onClose, scope, onOpenRide,
                    navController, onBack, onRefresh, onResult, onSelect, onRetry, onLogout
                )
            }
        }

        @JvmStatic
        @Composable
        fun showMapPlaceholder() {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }

        @JvmStatic
        @Composable
        fun showCardWidgetScreen(activity: LinkAccount, onBack: (Int) -> Unit) {
            // Throws when the host session or its dependencies are absent, so this screen can only
            // be shown after the activity's session is set up.
            val dependencies = hostActivity().session?.viewModelDependencies
                ?: throw IllegalStateException("no viewmodel in parent activity")
            // viewModel() runs the initializer only when the store has no CardWidgetViewModel yet,
            // so on later recompositions it returns the existing instance and keeps the original
            // activity and onBack.
            val viewModel: CardWidgetViewModel = viewModel(
                factory = viewModelFactory {
                    initializer { CardWidgetViewModel(dependencies, activity, onBack) }
                }
            )
            CardWidgetScreen(viewModel)
        }

        @JvmStatic
        @Composable
        fun showLoadingList(
            serverScreens: NavHostController,
            onLeft: () -> Unit,
            onRowItem: () -> Unit,
            position: (Int) -> Unit,
            onEventClick: (Int) -> Unit,
            onDateChange: (Int) -> Unit,
            onTextChange: (Int) -> Unit,
            onAvatarDialog: () -> Unit,
            onDonateClick: () -> Unit,
            onRegisterClick: () -> Unit
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The start route "loading" must be a destination registered by rideNavGraph,
                // because NavHost cannot start on a route its graph does not contain.
                NavHost(
                    navController = serverScreens,
                    startDestination = "loading",
                    modifier = Modifier.matchParentSize()
                ) {
                    // The callbacks are passed positionally in rideNavGraph's own order, which
                    // differs from this function's parameter order.
                    rideNavGraph(
                        position, onEventClick, onDonateClick, onLeft, onDateChange,
                        onRegisterClick, onRowItem, onTextChange, onAvatarDialog
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun showActionsScreen(position: (Int) -> Unit, onDetectVia: (Int) -> Unit, onCheckVoiceMail: () -> Unit) {
            val dependencies = hostActivity().session?.viewModelDependencies
                ?: throw IllegalStateException("no viewmodel in parent activity")
            // As with the other screens, the first ActionsViewModel created for this store keeps
            // the first set of callbacks.
            val viewModel: ActionsViewModel = viewModel(
                factory = viewModelFactory {
                    initializer { ActionsViewModel(dependencies, position, onDetectVia, onCheckVoiceMail) }
                }
            )
            ActionsScreen(viewModel)
        }

        @JvmStatic
        @Composable
        fun showRideScreen(
            activity: RideScreenState,
            onBack: (Any?) -> Unit,
            rememberAutoDetectTaskStates: BraveVanViewModel
        ) {
            val context = LocalContext.current
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            val mapScope by rememberAutoDetectTaskStates.mapFragmentState.mapScope.collectAsState()
            val activeRide by activity.labelledSource.cacheFlow.collectAsState()
            // A local copy of the ride is kept, so the map callbacks below can read the latest
            // ride even when the cached response is not a success.
            var ride by remember { mutableStateOf<BraveVan?>(null) }
            val rideInfo = activeRide?.data as? tormevan.rider.data.taxi.BraveVanResponseSuccess
            // Runs only when the success payload changes. A non-success or null response sets ride
            // back to null, which hides the sheet.
            LaunchedEffect(rideInfo) {
                ride = rideInfo?.ride
            }
            val routePoints by activity.routePoints.collectAsState()
            // onRefresh reads mapScope and ride when it is invoked, not when it is created, so it
            // always frames the map with current values and does nothing until both exist.
            showRideDetailsSheet(
                onDestination = { padding -> activity.setMapPadding(padding) },
                onHelp = rememberAutoDetectTaskStates::onCallButtonClick,
                onBack = { onBack(null) },
                onRideSelected = rememberAutoDetectTaskStates::onDriverClick,
                mapController = mapScope,
                state = ride,
                rideStatuses = routePoints ?: emptyList(),
                onRefresh = {
                    val map = mapScope
                    val currentRide = ride
                    if (map != null && currentRide != null) {
                        fitMapToRide(map, currentRide, rememberAutoDetectTaskStates.lastLocation, routePoints ?: emptyList(), context)
                    }
                }
            )
            LaunchedEffect(lifecycle, activity) {
                // The block runs again each time the lifecycle reaches RESUMED, so the camera is
                // framed again after returning to the screen. If the map or ride is still null,
                // that pass does nothing.
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    val map = mapScope
                    val currentRide = ride
                    if (map != null && currentRide != null) {
                        fitMapToRide(map, currentRide, rememberAutoDetectTaskStates.lastLocation, routePoints ?: emptyList(), context)
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun showRideDetailsSheet(
            onDestination: (Int) -> Unit,
            onHelp: (String) -> Unit,
            onBack: () -> Unit,
            onRideSelected: (String) -> Unit,
            mapController: GoogleMap?,
            state: BraveVan?,
            rideStatuses: List<LatLng>,
            onRefresh: () -> Unit
        ) {
            val context = LocalContext.current
            val navigator = LocalAppNavigator.current
            // The sheet starts collapsed at its peek height.
            val sheetState = rememberBottomSheetState(SheetValue.PartiallyExpanded)
            val peekHeight = 275.dp
            // Map padding used while the sheet is collapsed
            val collapsedOffsetPx = with(LocalDensity.current) { (peekHeight - 10.dp).roundToPx() }
            // Holds the height handed to RideDetailsContent. It starts at 0, so until that value
            // changes, an expanded sheet reports zero padding.
            val sheetHeight = remember { mutableIntStateOf(0) }
            // The sheet state is remembered before this early return. When there is no ride,
            // nothing is drawn: no sheet, no padding update and no markers.
            if (state == null) return
            BottomSheet(
                sheetState = sheetState,
                peekHeight = peekHeight,
                sheetMaxWidth = 640.dp,
                shape = RoundedCornerShape(0.dp),
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                tonalElevation = 0.dp,
                shadowElevation = 0.dp
            ) {
                RideDetailsContent(sheetHeight, state, onBack, navigator, onRideSelected, onHelp)
            }
            // The key is the boolean, not currentValue itself, so a move between two non-collapsed
            // states does not re-run this. A change in sheetHeight or in density does re-run it.
            LaunchedEffect(sheetState.currentValue == SheetValue.PartiallyExpanded, sheetHeight.intValue, collapsedOffsetPx) {
                onDestination(
                    if (sheetState.currentValue == SheetValue.PartiallyExpanded) collapsedOffsetPx else sheetHeight.intValue
                )
            }
            // Markers and the polyline are drawn only once a map exists. Each helper receives the
            // map directly.
            if (mapController != null) {
                val places = state.placeWaypoints
                val status = state.statusEnum
                // Reframes the camera whenever the waypoints or the ride status change.
                LaunchedEffect(places, status) {
                    onRefresh()
                }
                if (status == TaxiStatus.RideAccepted || status == TaxiStatus.DriverArrived) {
                    // Pickup is the first waypoint and is shown only before the ride starts. The
                    // code expects placeWaypoints to be non-empty, since first() throws on an
                    // empty list.
                    PickupMarker(mapController, places.first().coordinates.toLatLng())
                }
                val currentStop = state.nextWaypointIndex
                // nextWaypointIndex is treated as 1-based. With four places and index 3, drop(2)
                // keeps places 3 and 4; a null index drops nothing and keeps every place.
                val stopPoints = remember(places, currentStop) {
                    places.drop((currentStop ?: 1) - 1).map { place -> place.coordinates.toLatLng() }
                }
                stopPoints.forEach { point ->
                    StopMarker(mapController, point)
                }
                // The last waypoint always gets the destination marker, including when it was also
                // marked as a stop above.
                DestinationMarker(mapController, places.last().coordinates.toLatLng())
                // The route line is drawn only while the driver is heading to pickup or the ride
                // is under way. For DriverArrived and other states it is omitted.
                if (status == TaxiStatus.RideAccepted || status == TaxiStatus.RideStarted) {
                    RoutePolyline(mapController, rideStatuses)
                }
                val driverMarker = remember { mutableStateOf<MapMarker?>(null) }
                // Keyed on Unit, so the marker is created once, from the ride present at first
                // composition, and is removed from the map when this leaves the composition.
                DisposableEffect(Unit) {
                    driverMarker.value = addDriverMarker(mapController, context, state)
                    onDispose { driverMarker.value?.remove() }
                }
                // A ride with no driver yet leaves the marker where it is, as fitMapToRide also
                // tolerates a missing driver.
                val driverLocation = state.driver?.location
                // Re-runs when the marker is first set and on every new driver location, moving
                // the existing marker instead of adding a new one.
                LaunchedEffect(driverMarker.value, driverLocation) {
                    if (driverLocation != null) driverMarker.value?.setPosition(driverLocation.toLatLng())
                }
            }
        }

        @JvmStatic
        @Composable
        fun showSearchScreen(
            activity: LinkAccount,
            navController: (Any?) -> Unit,
            onBack: () -> Unit,
            onNavigateToProfile: () -> Unit
        ) {
            val dependencies = hostActivity().session?.viewModelDependencies
                ?: throw IllegalStateException("no viewmodel in parent activity")
            val onClose: () -> Unit = { navController(null) }
            val viewModel: VerificationViewModel = viewModel(
                factory = viewModelFactory {
                    initializer {
                        VerificationViewModel(dependencies, activity, false, onClose, onBack, onNavigateToProfile)
                    }
                }
            )
            VerificationScreen(viewModel)
        }

        @JvmStatic
        @Composable
        fun showProfileScreen(
            activity: LinkAccount,
            onNavigateToSubscription: (Int) -> Unit,
            onLogout: (Int) -> Unit,
            onBack: (Int) -> Unit,
            statusBarColors: (Int) -> Unit,
            navBarColors: () -> Unit
        ) {
            val dependencies = hostActivity().session?.viewModelDependencies
                ?: throw IllegalStateException("no viewmodel in parent activity")
            val viewModel: PaymentSheetLayoutViewModel = viewModel(
                factory = viewModelFactory {
                    initializer {
                        PaymentSheetLayoutViewModel(dependencies, activity, onNavigateToSubscription, onLogout, onBack)
                    }
                }
            )
            PaymentSheetLayoutScreen(viewModel, statusBarColors, navBarColors)
        }

        @JvmStatic
        fun fitMapToRide(
            mapController: GoogleMap,
            ride: BraveVan,
            currentLocation: Location?,
            rerouteGeometry: List<LatLng>,
            context: Context
        ) {
            // LatLngBounds.Builder.build() throws if no point was included. The branches below
            // make sure at least one point is added before build is reached.
            val bounds = BoundsBuilder()
            ride.driver?.let { driver ->
                bounds.include(driver.location.toLatLng())
            }
            val status = ride.statusEnum
            val places = ride.placeWaypoints
            when (status) {
                // Before pickup, the frame spans the driver, the pickup point and the device
                // location when it is known.
                TaxiStatus.RideAccepted, TaxiStatus.DriverArrived -> {
                    bounds.include(places.first().coordinates.toLatLng())
                    if (currentLocation != null) {
                        bounds.include(currentLocation.asLatLng())
                    }
                }
                // During the ride, the frame covers the remaining waypoints from the 1-based
                // nextWaypointIndex onward, using the same drop rule as the stop markers.
                TaxiStatus.RideStarted -> {
                    places.drop((ride.nextWaypointIndex ?: 1) - 1).forEach { place ->
                        bounds.include(place.coordinates.toLatLng())
                    }
                }
                else -> if (ride.driver == null) return
            }
            // Route points are added only in the two states where the polyline is drawn, so the
            // camera keeps the visible line in frame.
            if (status == TaxiStatus.RideAccepted || status == TaxiStatus.RideStarted) {
                rerouteGeometry.forEach { point ->
                    bounds.include(point)
                }
            }
            // The 90dp edge padding is converted at the device density, for example to 270px at
            // density 3.0.
            moveCameraToBounds(mapController, bounds.build(), dpToPx(90.0f, context).toInt())
        }

        @JvmStatic
        fun getClass(className: String): Class<*>? {
            // If CrashShieldHandler already flags this class, the lookup is skipped and null is
            // returned.
            if (CrashShieldHandler.isObjectCrashing(RideScreens::class.java)) return null
            return try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, RideScreens::class.java)
                null
            }
        }

        @JvmStatic
        fun getDeclaredMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
            if (CrashShieldHandler.isObjectCrashing(RideScreens::class.java)) return null
            return try {
                // getDeclaredMethod finds methods of any visibility, but only those declared on
                // clazz itself, not inherited ones.
                clazz.getDeclaredMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, RideScreens::class.java)
                null
            }
        }

        @JvmStatic
        fun getMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
            if (CrashShieldHandler.isObjectCrashing(RideScreens::class.java)) return null
            return try {
                // Unlike getDeclaredMethod, getMethod finds only public methods, including
                // inherited ones.
                clazz.getMethod(methodName, *args)
            } catch (e: NoSuchMethodException) {
                null
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, RideScreens::class.java)
                null
            }
        }

        @JvmStatic
        fun invokeMethod(clazz: Class<*>, obj: Any?, method: Method, vararg args: Any?): Any? {
            if (CrashShieldHandler.isObjectCrashing(RideScreens::class.java)) return null
            try {
                // cast throws ClassCastException when obj is not a clazz instance. That exception
                // is caught by the outer handler and reported. A null obj passes through unchanged
                // for static methods.
                val receiver = if (obj != null) clazz.cast(obj) else obj
                try {
                    // IllegalAccessException and InvocationTargetException are swallowed without
                    // reporting. Other exceptions, such as IllegalArgumentException for mismatched
                    // arguments, reach the outer handler.
                    return method.invoke(receiver, *args)
                } catch (e: IllegalAccessException) {
                    // reflective failures end in a null result
                } catch (e: InvocationTargetException) {
                    // reflective failures end in a null result
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, RideScreens::class.java)
            }
            return null
        }
    }
}

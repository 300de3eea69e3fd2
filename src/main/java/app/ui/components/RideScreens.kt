/*
 * Composables for a ride-hailing flow: map overlays, a subscriptions screen and the main taxi
 * screen with its top bar. The map composables wrap marker helpers in DisposableEffect, so markers
 * follow their place or list and are removed when it changes or leaves composition.
 * SubscriptionScreen collects view model flows, hands them to SubscriptionContent, shows at most
 * one dialog and calls onResume on each resume. TaxiMainScreen works out a notice from the current
 * route, ride and taxi class, and passes it to TaxiTopBar with view model callbacks. TaxiTopBar
 * measures the banner and bar heights and turns them into top map padding.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")
package app.ui.components

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import banner.TaxiNotice
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import common.TaxiNoticeBanner
import java.util.Locale
import kotlinx.coroutines.launch
import app.ui.base.LocalStringResolver
import com.google.accompanist.permissions.MultiplePermissionsState as TaxiLaunchMode
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.subscription.SubscriptionsResponse
import app.navigation.isRoute as matchesRoute
import app.ui.StringResolver
import app.subscription.SubscriptionViewModel
import app.payment.SubscriptionsContent
import app.location2.RideScreenState as TaxiViewModel
import app.theme.AppColors as AppPalette
import app.theme.LocalAppColors
import app.ui.util.PreviewDarkSystemBars
import app.ui.util.NavigationBarEffect as NavigationBarColor
import app.ui.util.StatusBarEffect as StatusBarColor
import app.ui.util.SystemBarsColor
import app.ui.util.resolveString
import app.ui.components.DialogItem
import app.ui.components.SubscriptionDialog.SubscriptionDialog as ValidForDialog
import androidx.compose.runtime.currentComposer
import app.ui.components.CircleIconButton as RoundIconButton
import app.ui.common.SheetController

@Composable
fun PickupMap(
    map: GoogleMap,
    pickupPlace: LatLng?,
) {
    val context = LocalContext.current
    // Colors are read here during composition because the DisposableEffect block cannot read
    // CompositionLocals; they are not effect keys, so a theme change alone does not re-add the
    // marker.
    val accentColor = LocalAppColors.current.accent.toArgb()
    val whiteColor = Color.White.toArgb()

    // Keyed on pickupPlace: on each change, onDispose removes the old marker before a new one is
    // added. The helper's result is nullable, so cleanup skips removal when no marker was
    // returned.
    DisposableEffect(pickupPlace) {
        val marker = addPickupMarker(context, map, pickupPlace, accentColor, whiteColor)
        onDispose { marker?.remove() }
    }
}

/**
 * Same pattern as PickupMap, for the dropoff place: one marker tied to dropoffPlace and removed
 * when the place changes or the composable leaves composition.
 */
@Composable
fun DropoffMap(
    map: GoogleMap,
    dropoffPlace: LatLng?,
) {
    val context = LocalContext.current
    val accentColor = LocalAppColors.current.accent.toArgb()
    val whiteColor = Color.White.toArgb()

    DisposableEffect(dropoffPlace) {
        val marker = addDropoffMarker(context, map, dropoffPlace, accentColor, whiteColor)
        onDispose { marker?.remove() }
    }
}

@Composable
fun ActionButton(
    strings: StringResolver,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    caption: String?,
) {
    // White card with only the top corners rounded and a high elevation, holding a single button
    // that fills the card's width.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 14.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Button(
                onClick = onClick, enabled = enabled
            ) {
                Text(text = text)
            }
        }
    }
}

@Composable
fun ServiceOptions(
    map: GoogleMap,
    tokens: List<LatLng>,
) {
    val context = LocalContext.current

    // Keyed on the list by equality, so a new list with the same points does not rebuild the
    // markers. Every marker from the last call is removed before the next set is added.
    DisposableEffect(tokens) {
        val markers = addServiceMarkers(context, tokens, map)
        onDispose { markers.forEach { it.remove() } }
    }
}

/**
 * Same pattern as PickupMap, for the destination place.
 */
@Composable
fun DestinationMap(
    map: GoogleMap,
    destinationPlace: LatLng?,
) {
    val context = LocalContext.current
    val accentColor = LocalAppColors.current.accent.toArgb()
    val whiteColor = Color.White.toArgb()

    DisposableEffect(destinationPlace) {
        val marker = addDestinationMarker(context, map, destinationPlace, accentColor, whiteColor)
        onDispose { marker?.remove() }
    }
}

@Composable
fun SubscriptionScreen(
    viewModel: SubscriptionViewModel?,
    navController: NavController
) {
    // A passed-in view model is used as is; with null, one is taken from Hilt.
    val viewModel = viewModel ?: hiltViewModel<SubscriptionViewModel>()
    // Each flow is collected only while the lifecycle is at least STARTED, so the screen shows the
    // latest value after it comes back.
    val strings by viewModel.localizationRepository.observe().collectAsStateWithLifecycle()
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    val response by viewModel.plansState.collectAsStateWithLifecycle()
    val selectedAreaIndex by viewModel.planState.collectAsStateWithLifecycle()
    val showBanner by viewModel.processingState.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    SubscriptionContent(
        strings = strings,
        onBack = viewModel::onBackButtonClick,
        isLoading = state.isLoading,
        isEnabled = state.isSubscriptionsForAreaLoading,
        response = response,
        subscription = state.selectedSubscription,
        onPlanSelected = viewModel::onSubscriptionItemClick,
        onCancel = viewModel::onFaqClick,
        onRenew = viewModel::onPurchaseButtonClick,
        showBanner = showBanner,
        selectedAreaIndex = selectedAreaIndex,
        onAreaClick = viewModel::onAreaClick,
        onValidInClick = viewModel::onValidInClick,
        onValidForClick = viewModel::onValidForClick,
        onCancelSubscription = { viewModel.onCancelSubscriptionClick(it.id) },
        navController = navController
    )

    // At most one dialog is shown. The chain sets priority: purchase success over valid-in over
    // valid-for, even if several flags are set together.
    if (state.showPurchaseSuccessDialog) {
        SubscriptionPurchaseSuccessDialog(null, viewModel::onSubscriptionPurchaseSuccessDialogDismissRequest)
    } else if (state.showValidInDialog) {
        // One item per area name; a missing response or areas list gives an empty dialog rather
        // than no dialog.
        val areas = response?.areas?.map { DialogItem(it.name) } ?: emptyList()
        ValidInDialog(null, viewModel::onValidInDialogDismissRequest, areas)
    } else if (state.showValidForDialog) {
        // Vehicle types of the first offered subscription, translated
        val vehicleTypes = response?.subscriptions?.firstOrNull()?.vehicleTypes
        // Builds a string key from the type. For example, "Car" becomes "vehicle_type_car".
        // Locale.ROOT keeps the lowercasing the same on every device locale.
        val items = vehicleTypes?.map {
            DialogItem(resolveString(strings, "vehicle_type_" + it.lowercase(Locale.ROOT)))
        }
        // With no response or no subscriptions the list is empty, and the dialog still opens.
        ValidForDialog(null, viewModel::onValidForDismissRequest, items ?: emptyList<DialogItem>(), currentComposer, 0)
    }

    SystemBarsColor(Color.Transparent, true, false, null)
    PreviewDarkSystemBars()

    // repeatOnLifecycle runs the block each time the screen reaches RESUMED and cancels it when it
    // drops below. onResume is therefore called on every return, not just once.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.onResume()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionContent(
    strings: StringResolver,
    onBack: () -> Unit,
    isLoading: Boolean,
    isEnabled: Boolean,
    response: SubscriptionsResponse?,
    subscription: Subscription?,
    onPlanSelected: (Subscription) -> Unit,
    onCancel: () -> Unit,
    onRenew: () -> Unit,
    showBanner: Boolean,
    selectedAreaIndex: Int?,
    onAreaClick: (Int) -> Unit,
    onValidInClick: () -> Unit,
    onValidForClick: () -> Unit,
    onCancelSubscription: (Subscription) -> Unit,
    navController: NavController
) {
    val planListState = remember { SheetController() }
    // With skipPartiallyExpanded the sheet is either hidden or fully expanded, so the check below
    // only needs the Expanded value.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White
    ) {
        SubscriptionsContent(
            strings, onBack, response, onCancel, isLoading, onValidInClick, onValidForClick,
            onCancelSubscription, selectedAreaIndex, planListState, scope, navController, sheetState,
            showBanner, isEnabled, subscription, onPlanSelected, onRenew
        )
    }

    // The sheet is composed while moving toward or resting in Expanded. During a hide animation
    // currentValue stays Expanded, so the sheet remains until the animation ends. Once both values
    // are Hidden, it leaves composition.
    if (sheetState.targetValue == SheetValue.Expanded || sheetState.currentValue == SheetValue.Expanded) {
        ModalBottomSheet(
            onDismissRequest = { scope.launch { sheetState.hide() } },
            sheetState = sheetState
        ) {
            AreaSheetContent(response, scope, sheetState, onAreaClick)
        }
    }
}

@Composable
fun SectionTitle(text: String) {
    // Centered, medium-weight caption with 24dp side and 28dp top padding, in the palette's
    // secondary text color.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 28.dp, end = 24.dp),
        color = AppPalette.secondaryText,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        lineHeight = 19.sp
    )
}

@Composable
fun TaxiMainScreen(
    onMenuClick: () -> Unit,
    map: GoogleMap?,
    isMenuOpen: Boolean,
    onMenuOpened: () -> Unit,
    launchMode: TaxiLaunchMode,
    onNavigate: (() -> Unit) -> Unit,
    viewModel: TaxiViewModel,
    onBackClick: () -> Unit,
    navController: NavController
) {
    // Keyed on Unit, so the collection starts once and lasts for the whole composition. Each
    // emitted lambda is passed to onNavigate.
    LaunchedEffect(Unit) {
        viewModel.navigationRoutes.collect { onNavigate(it) }
    }
    val scope = rememberCoroutineScope()
    val ride by viewModel.ride.collectAsStateWithLifecycle()
    // Starts as null, so no notice and no route-specific buttons appear until the first back stack
    // entry arrives.
    val backStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val taxiClass by viewModel.selectedTaxiClass.collectAsStateWithLifecycle()

    // Notice shown above the top bar, depending on the current route
    val notice: TaxiNotice? = remember(ride, taxiClass, backStackEntry?.destination) {
        val destination = backStackEntry?.destination
        // No destination gives no notice. On the request-ride route, only the taxi class notice is
        // used. On the main route, a blocked ride shows Blocked whatever messages it has;
        // otherwise errorMessage wins over infoMessage. A ride with neither, or a null ride, gives
        // null, as does any other route.
        when {
            destination == null -> null
            destination.matchesRoute("taxiRequestRideRoute/{argumentPlaceholder}") ->
                taxiClass?.notice?.let { TaxiNotice.Message(it) }
            destination.matchesRoute("taxiMainRoute") -> ride?.let { currentRide ->
                if (currentRide.isBlocked) {
                    TaxiNotice.Blocked
                } else {
                    currentRide.errorMessage?.let { TaxiNotice.Error(it) }
                        ?: currentRide.infoMessage?.let { TaxiNotice.Message(it) }
                }
            }
            else -> null
        }
    }

    val scheduledRidesText by viewModel.scheduledRidesText.collectAsStateWithLifecycle()
    // The result of any started intent sender is forwarded to the view model, which also starts
    // them through collectIntentSenderRequests below.
    val launcher = rememberLauncherForActivityResult(StartIntentSenderForResult()) {
        viewModel.onIntentSenderResult(it)
    }

    TaxiTopBar(
        onMenuClick = onMenuClick,
        notice = notice,
        onBackClick = onBackClick,
        onActionClick = { viewModel.onActionButtonClick(launchMode) },
        map = map,
        mapEvents = viewModel.mapEventsFlow,
        scheduledRidesText = scheduledRidesText,
        onScheduledRidesClick = viewModel::onScheduledRidesClick,
        viewModel = viewModel,
        destination = backStackEntry?.destination
    )

    // Restarts whenever isMenuOpen changes and acts only when it becomes true. The view model call
    // runs in the outer scope, so it is not cancelled if the flag flips back. onMenuOpened runs
    // right away, without waiting for it.
    LaunchedEffect(isMenuOpen) {
        if (isMenuOpen) {
            scope.launch { viewModel.onMenuOpened() }
            onMenuOpened()
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    LaunchedEffect(lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.onResume()
        }
    }
    // Intent sender requests are collected only while STARTED, and collection restarts after each
    // return. It is also keyed on navController, so a new controller restarts it.
    LaunchedEffect(lifecycle, navController) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.collectIntentSenderRequests(navController, launcher)
        }
    }

    // The status bar is made transparent; the second argument is true only when no notice banner
    // is shown.
    StatusBarColor(Color.Transparent, notice == null)
    NavigationBarColor(Color.Transparent, true)

    // Scheduled rides are refreshed each time the screen reaches STARTED again, not only on first
    // composition.
    LaunchedEffect(lifecycle) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.refreshScheduledRides()
        }
    }
}

@Composable
fun TaxiTopBar(
    onMenuClick: () -> Unit,
    notice: TaxiNotice?,
    onBackClick: () -> Unit,
    onActionClick: () -> Unit,
    map: GoogleMap?,
    mapEvents: kotlinx.coroutines.flow.Flow<*>,
    scheduledRidesText: String?,
    onScheduledRidesClick: () -> Unit,
    viewModel: TaxiViewModel,
    destination: NavDestination?
) {
    val strings = LocalStringResolver.current
    val scope = rememberCoroutineScope()
    val activity = LocalActivity.current

    Column(modifier = Modifier.fillMaxSize()) {
        // Stays 0 while no banner is shown; it is reset to 0 when the banner goes away, so no
        // stale banner height remains in the padding.
        val noticeHeight = remember(notice == null) { mutableIntStateOf(0) }
        // The banner reports its measured height through the last callback, and that height is
        // added to the map's top padding below.
        if (notice != null) {
            TaxiNoticeBanner(
                strings,
                notice,
                { scope.launch { viewModel.onNoticeClick(notice, activity) } },
                { noticeHeight.intValue = it.height }
            )
        }

        // Measured in pixels by onSizeChanged on the row. The effect reports each new height to
        // the view model, first with 0, before any measurement.
        val topBarHeight = remember { mutableIntStateOf(0) }
        LaunchedEffect(topBarHeight.intValue) {
            viewModel.onTopBarHeightChanged(topBarHeight.intValue)
        }

        // The row takes status bar insets only when there is no notice; with a notice, the banner
        // sits above the row in the column.
        Row(
            modifier = Modifier
                .onSizeChanged { topBarHeight.intValue = it.height }
                .then(if (notice == null) Modifier.statusBarsPadding() else Modifier)
                .padding(start = 20.dp, top = 16.dp, end = 20.dp)
        ) {
            // && binds tighter than ||, so each route check is guarded by its own null test. On
            // these four routes the left button goes back; on any other route, including a null
            // destination, it opens the menu.
            if (destination != null && destination.matchesRoute("taxiChoosePlaceOnMapRoute/{argumentPlaceholder}")
                || destination != null && destination.matchesRoute("taxiRequestRideRoute/{argumentPlaceholder}")
                || destination != null && destination.matchesRoute("taxiAddComment/{argumentPlaceholder}")
                || destination != null && destination.matchesRoute("taxiCalendarRoute/{argumentPlaceholder}")
            ) {
                RoundIconButton(
                    onClick = onBackClick,
                    icon = 2131231132,
                    tint = LocalAppColors.current.iconTint,
                    backgroundColor = LocalAppColors.current.iconBackground
                )
                // This BackHandler exists only in this branch, so system back calls onBackClick
                // only on the four routes above.
                BackHandler { onBackClick() }
            } else {
                RoundIconButton(
                    modifier = Modifier.testTag("menu"),
                    onClick = onMenuClick,
                    icon = 2131231144,
                    tint = LocalAppColors.current.iconTint,
                    backgroundColor = LocalAppColors.current.iconBackground
                )
            }

            // The weighted box takes all the width between the left and right buttons, keeping the
            // action button at the far end.
            Box(modifier = Modifier.weight(1f)) {
                androidx.compose.animation.AnimatedVisibility(
                    visible = scheduledRidesText != null,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // orEmpty is needed because, while fading out, the content is still drawn
                    // after scheduledRidesText has become null.
                    ScheduledRidesButton(scheduledRidesText.orEmpty(), onScheduledRidesClick)
                }
                if (scheduledRidesText == null) {
                    Row {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }

            RoundIconButton(
                onClick = onActionClick,
                icon = 2131231190,
                tint = LocalAppColors.current.iconTint,
                backgroundColor = LocalAppColors.current.iconBackground
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        val context = LocalContext.current
        // Map padding and event handling run only once a map exists. If the map becomes null,
        // these effects leave composition and are cancelled.
        if (map != null) {
            val bottomPadding by viewModel.mapPadding.collectAsStateWithLifecycle()
            LaunchedEffect(bottomPadding, topBarHeight.intValue, noticeHeight.intValue) {
                // Top padding is the sum of banner and bar heights. For example, a 120px banner
                // and a 180px bar give 300 on top; bottomPadding from the view model is passed
                // through unchanged. Any of the three changing re-applies the padding.
                map.setPadding(0, noticeHeight.intValue + topBarHeight.intValue, 0, bottomPadding)
            }
            // Keyed on the map instance, so a new map restarts event handling with the current
            // context.
            LaunchedEffect(map) {
                handleMapEvents(mapEvents, map, context)
            }
        }
    }
}

/*
 * Renders the detail page for one past ride: a route map at the top, labelled detail rows below it
 * and an optional invoice download button, plus a bottom-sheet picker for subscription areas.
 * RideHistoryScreen collects the string resolver, the ride and the invoice-loading flag from the
 * view model and passes them into RideHistoryContent. RideHistoryContent holds local state for map
 * loading and scroll locking. A white spinner overlay covers the page until a ride is present and
 * the map reports it has loaded, and the header is drawn above everything. Each detail helper
 * stacks text rows and ends with a divider.
 */
package app.ui.components

import android.view.MotionEvent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.motionEventSpy
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.StringResolver
import app.actions.RideHistoryDetailsViewModel
import app.theme.AppColors
import app.theme.Dimens
import app.ui.base.LocalStringResolver
import app.ui.header.Header
import app.ui.header.HeaderHeight
import app.ui.components2.WeightedButton
import app.ui.util.PreviewDarkSystemBars as ScreenEffects
import app.ui.util.SystemBarsColor
import app.ui.util.resolveString
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.rememberMarkerState
import tormevan.core.data.map.Coordinates
import tormevan.rider.data.ridehistory.RideHistory

/**
 * Bottom sheet that lists areas and reports the tapped area's id; dismissal is handled by
 * onDismiss.
 */
@Composable
fun SubscriptionAreaSelector(
    areas: List<Pair<Int, String>>,
    onAreaSelected: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    val resolver = LocalStringResolver.current
    // Keyed on the resolver, so the title is translated again only when a different resolver
    // instance arrives.
    val title = remember(resolver) { resolver.translate("subscription.area.select") }
    SelectionBottomSheet(onDismissRequest = onDismiss, title = title) {
        // Each area is an (id, name) pair: the row shows the name and a tap hands on the id.
        areas.forEach { (id, name) ->
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onAreaSelected(id) },
            )
        }
    }
}

/**
 * Draws a polyline through every route point and a marker at the first and last point. The
 * caller's modifier goes to the map itself, while the outer box fills the available space.
 */
@Composable
fun RouteSection(
    modifier: Modifier,
    onMapLoaded: () -> Unit,
    points: List<LatLng>,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        GoogleMap(modifier = modifier, onMapLoaded = onMapLoaded) {
            Polyline(points = points)
            // firstOrNull and lastOrNull return null for an empty route, so no markers are drawn;
            // a one-point route gets two markers at the same spot.
            points.firstOrNull()?.let { LocationMap(it) }
            points.lastOrNull()?.let { LocationMap(it) }
        }
    }
}

/**
 * Map marker drawn as a 16dp black dot instead of the default pin.
 */
@Composable
fun LocationMap(position: LatLng) {
    // The position is only the marker state's initial value, so a later position passed to the
    // same call site does not move the marker.
    val markerState = rememberMarkerState(position = position)
    // The anchor (0.5, 1.0) puts the dot's bottom centre on the coordinate. Returning true from
    // onClick consumes the tap, so the map's default marker-click behaviour does not run.
    MarkerComposable(
        state = markerState,
        anchor = Offset(0.5f, 1.0f),
        onClick = { true },
    ) {
        Box(
            modifier = Modifier
                .size(16.dp)
                .background(Color.Black, CircleShape),
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RideHistoryContent(
    resolver: StringResolver,
    ride: RideHistory?,
    onBackClick: () -> Unit,
    onDownloadInvoiceClick: (String) -> Unit,
    isInvoiceDownloading: Boolean,
    rideType: String?,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape),
    ) {
        // Declared outside the ride check so it keeps its value while the ride loads; once set to
        // true it stays true.
        var isMapLoaded by remember { mutableStateOf(false) }
        if (ride != null) {
            // Toggled by touches on the map below, so page scrolling and map panning do not
            // compete.
            var isScrollEnabled by remember { mutableStateOf(true) }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState(), enabled = isScrollEnabled)
                    .navigationBarsPadding(),
            ) {
                // Starts at Int.MAX_VALUE so the first pass always takes the weighted,
                // fill-the-space branch before any real height has been measured.
                val mapHeight = remember { mutableIntStateOf(Int.MAX_VALUE) }
                val density = LocalDensity.current
                val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current)
                // Header height in pixels including the status bar; for example, a 56dp header at
                // density 2 is 112px, and with a 48px status bar this gives 160px.
                val headerHeight = with(density) { HeaderHeight.roundToPx() } + statusBarHeight
                // Continuing the example, 20dp at density 2 adds 40px, so the collapsed height is
                // 200px.
                val collapsedMapHeight = with(density) { 20.dp.roundToPx() } + headerHeight

                // The map fills the remaining space while it is taller than the header area,
                // otherwise it keeps a fixed height just below it.
                val mapHeightModifier = if (mapHeight.intValue > collapsedMapHeight) {
                    // Weight hands the map whatever height is left in the column after the
                    // details.
                    Modifier
                        .fillMaxHeight(1.0f)
                        .weight(1.0f)
                } else {
                    // Converts the pixel value back to dp; at density 2, 200px becomes 100dp.
                    Modifier.height(with(LocalDensity.current) { collapsedMapHeight.toDp() })
                }
                // onSizeChanged feeds the measured height back into mapHeight, which picks the
                // branch above on the next recomposition. Once the map is pinned to
                // collapsedMapHeight, its measured height equals that value, so the check stays
                // false and the fixed height holds.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .then(mapHeightModifier)
                        .onSizeChanged { mapHeight.intValue = it.height },
                ) {
                    // Route coordinates are converted to LatLng on every recomposition of this
                    // block.
                    RouteSection(
                        // Touching the map disables the page scroll so the map can be panned.
                        modifier = Modifier.motionEventSpy { event ->
                            when (event.action) {
                                MotionEvent.ACTION_DOWN -> isScrollEnabled = false
                                // CANCEL also re-enables scrolling, so a gesture that is taken
                                // away from the map does not leave the page locked.
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isScrollEnabled = true
                            }
                        },
                        onMapLoaded = { isMapLoaded = true },
                        points = ride.route.map { coordinates: Coordinates -> coordinates.toLatLng() },
                    )
                }
                // Details sit below the map inside the same scrolling column.
                RideDetails(
                    resolver = resolver,
                    ride = ride,
                    downloadRideHistoryPdf = onDownloadInvoiceClick,
                    isInvoiceDownloading = isInvoiceDownloading,
                    rideType = rideType,
                )
            }
        }
        // Placed after the column so it draws on top of it. If the ride is null, the map is never
        // composed and isMapLoaded stays false, so the spinner remains visible until a ride
        // arrives and its map loads. It then fades out over 200 ms.
        AnimatedVisibility(
            visible = ride == null || !isMapLoaded,
            exit = fadeOut(tween(200)),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
        // Drawn last so the header stays above both the map and the loading overlay.
        Header(onBackClick = onBackClick, showShadow = false)
    }
}

/** Screen entry point; the view model defaults to the Hilt-provided one. */
@Composable
fun RideHistoryScreen(viewModel: RideHistoryDetailsViewModel = hiltViewModel()) {
    // Each collected flow triggers a recomposition on emission, so a resolver change re-translates
    // every label on the page.
    val resolver by viewModel.resourceProvider.observe().collectAsState()
    val ride by viewModel.uiState.collectAsState()
    val isInvoiceDownloading by viewModel.loadingStateFlow.collectAsState()
    // rideType comes from the navigation args and is later compared with "TAXI" to choose the
    // driver or vehicle fields.
    RideHistoryContent(
        resolver = resolver,
        ride = ride,
        onBackClick = viewModel::onBackButtonPressed,
        onDownloadInvoiceClick = viewModel::onDownloadInvoiceButtonClick,
        isInvoiceDownloading = isInvoiceDownloading,
        rideType = viewModel.args.controlFlow,
    )
    SystemBarsColor(Color.Transparent, true, false, null)
    ScreenEffects()
}

/**
 * Lists start info, ride info, ride id with vehicle or driver, and the invoice button, all inside
 * a column padded 24dp on each side.
 */
@Composable
fun RideDetails(
    resolver: StringResolver,
    ride: RideHistory,
    downloadRideHistoryPdf: (String) -> Unit,
    isInvoiceDownloading: Boolean,
    rideType: String?,
) {
    Column(modifier = Modifier.padding(start = 24.dp, end = 24.dp)) {
        // Start info
        DetailRow(
            label = resolveString(resolver, "history.start.title"),
            value = ride.startInfo,
        )

        // Ride info
        DetailRows(
            label1 = resolveString(resolver, "history.ride.info.title"),
            value1 = ride.infoText,
            label2 = ride.infoValue,
            value2 = ride.infoDetail ?: "",
        )

        // Ride ID / vehicle or driver
        val vehicleTitle = remember(resolver, rideType) {
            // Only the exact string "TAXI" selects the driver label; null or any other value falls
            // back to the vehicle label.
            if (rideType == "TAXI") {
                resolver.translate("taxi.history.driver.title")
            } else {
                resolver.translate("history.vehicle.title")
            }
        }
        // Uses the same test as the label so the label and value always match; a null value is
        // shown as an empty string below.
        val vehicleValue = if (rideType == "TAXI") ride.driverInfo else ride.vehicleInfo
        DetailGrid(
            label1 = resolveString(resolver, "history.ride.id.title"),
            value1 = ride.id.toString(),
            label2 = vehicleTitle,
            value2 = vehicleValue ?: "",
        )

        // Download invoice
        val invoiceId = ride.invoiceId
        // The button is shown only for a non-null, non-empty invoice id.
        if (invoiceId != null && invoiceId.length > 0) {
            // The click reads ride.invoiceId again and forwards it only if it is still non-null.
            // isInvoiceDownloading comes from the view model's loading flow.
            WeightedButton(
                onClick = { ride.invoiceId?.let(downloadRideHistoryPdf) },
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .padding(top = 12.dp, bottom = Dimens.bottomPadding),
                text = resolveString(resolver, "history.download.invoice.button"),
                isLoading = isInvoiceDownloading,
                leadingIcon = {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp))
                },
            )
        }
    }
}

/**
 * Two rows spread edge to edge: first both labels, then both values, so label1 sits above value1
 * and label2 above value2. A null label2 or value1 shows as empty text.
 */
@Composable
fun DetailRows(
    label1: String,
    value1: String?,
    label2: String?,
    value2: String,
) {
    Column {
        BoxWithConstraints {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(text = label1)
                Text(text = label2.orEmpty())
            }
        }
        BoxWithConstraints {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(text = value1.orEmpty())
                Text(text = value2)
            }
        }
        HorizontalDivider(color = AppColors.divider)
    }
}

/**
 * Label stacked above its value, left aligned; a null value shows as empty text.
 */
@Composable
fun DetailRow(label: String, value: String?) {
    Column {
        BoxWithConstraints {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(text = label)
                Text(text = value.orEmpty())
            }
        }
        HorizontalDivider(color = AppColors.divider)
    }
}

/**
 * Unlike DetailRows, each row pairs a label with its own value: label1 with value1 on the first
 * row, and label2 with value2 on the second.
 */
@Composable
fun DetailGrid(
    label1: String,
    value1: String,
    label2: String,
    value2: String,
) {
    Column {
        BoxWithConstraints {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(text = label1)
                Text(text = value1)
            }
        }
        BoxWithConstraints {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(text = label2)
                Text(text = value2)
            }
        }
        HorizontalDivider(color = AppColors.divider)
    }
}

/*
 * Builds composable lambdas that screens pass in as slot content. Each factory takes its data and
 * callbacks up front and returns a block that runs later inside a Column, Row, Box,
 * BoxWithConstraints, lazy item or animated-visibility scope. The factories share no state. State
 * lives in the view model, the navigator, the MutableState objects passed in, or remember calls
 * made inside each block. User actions flow back out: the switch writes the caller's state and
 * then calls the view model, chip and ride taps call the given callbacks, and the map reports
 * loading before fitting its camera to the given points.
 */
package app.addresselement

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon as Material3Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import components.AppIconButton
import components.AppText
import components.EmptyPlaceholder
import designsystem.LocalDesignColors
import designsystem.button.ButtonIcon
import designsystem.button.ButtonState
import dimens.TopBarHeight
import localization.Localizer
import modifiers.appClickable
import navigation.SheetDestination
import navigation.SheetNavigator
import tormevan.rider.data.taxi.ScheduledRide
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import tormevan.rider.data.vehicle.VehicleIssue
import tormevan.rider.data.vehicle.VehicleIssuesResponse
import strings.localized
import theme.LocalAppColors
import app.theme2.Palette
import widgets.SwitchRow

/**
 * The block reads the label from viewModel.uiState on each composition, so the row appears or
 * disappears as the content's option label becomes non-null or null. checkedState and enabledState
 * belong to the caller and are shared with it.
 */
internal fun optionSwitchContent(
    viewModel: ScreenViewModel,
    checkedState: MutableState<Boolean>,
    enabledState: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    val label = viewModel.uiState.content?.option?.label
    if (label != null) {
        // The shared checked state is written before the view model is told, so the switch redraws
        // with the new value whatever onOptionToggled does. enabledState is only read here.
        SwitchRow(
            modifier = Modifier.padding(vertical = 4.dp),
            checked = checkedState.value,
            text = label,
            enabled = enabledState.value,
            onCheckedChange = { checked ->
                checkedState.value = checked
                viewModel.onOptionToggled(checked)
            },
        )
    }
}

/**
 * Draws one pill per entry in response.issues, in list order; an empty list draws nothing.
 * Selection is decided by id, so every issue whose id equals selectedIssueId is drawn as selected.
 */
internal fun vehicleIssueChips(
    response: VehicleIssuesResponse,
    selectedIssueId: Int?,
    onIssueClick: (VehicleIssue) -> Unit,
): @Composable RowScope.() -> Unit = {
    for (issue in response.issues) {
        // A null selectedIssueId never matches, so no chip is selected. For example,
        // selectedIssueId = 5 marks only issues with id 5. The remember is keyed on both values,
        // so the flag is recomputed when either changes.
        val isSelected = remember(issue, selectedIssueId) {
            selectedIssueId != null && issue.id == selectedIssueId
        }
        val backgroundColor = if (isSelected) {
            LocalAppColors.current.accent
        } else {
            Palette.chipBackground
        }
        // RoundedCornerShape(50) means 50 percent corners, which gives fully rounded ends. Clip
        // comes first so the background and the click area both follow the pill shape.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .background(backgroundColor)
                .appClickable(onClick = { onIssueClick(issue) }),
        ) {
            // Selection wins over highlighting: a selected, highlighted issue uses onAccent, so
            // the highlight colour appears only on unselected chips.
            val textColor = if (isSelected) {
                LocalAppColors.current.onAccent
            } else if (issue.isHighlighted) {
                Palette.textHighlighted
            } else {
                Palette.textDefault
            }
            // maxLines = 1 keeps every chip one line tall, and longer titles are cut off.
            AppText(
                text = issue.title,
                modifier = Modifier.padding(12.dp, 4.dp, 12.dp, 4.dp),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
                maxLines = 1,
            )
        }
    }
}

/**
 * The BoxWithConstraints receiver is needed so the block can read maxHeight for camera fitting.
 * The map has its compass, toolbar, location button, zoom controls, rotation and tilt turned off,
 * and map taps do nothing.
 */
internal fun rideMapContent(
    modifier: Modifier,
    onMapLoaded: () -> Unit,
    points: ArrayList<LatLng>,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val context = LocalContext.current
    val cameraPositionState = rememberCameraPositionState()
    val density = LocalDensity.current
    // Map content starts below the status bar and the top bar
    val topPadding = with(density) { WindowInsets.statusBars.getTop(density).toDp() } + TopBarHeight
    val contentPadding = remember(topPadding) {
        // Only the top is padded. Keying on topPadding rebuilds the PaddingValues only when the
        // status bar inset or the top bar height changes.
        PaddingValues(start = 0.dp, top = topPadding, end = 0.dp, bottom = 0.dp)
    }
    val uiSettings = remember {
        // Remembered without keys, so these settings are built once for the life of this block's
        // composition.
        MapUiSettings(
            compassEnabled = false,
            mapToolbarEnabled = false,
            myLocationButtonEnabled = false,
            rotationGesturesEnabled = false,
            tiltGesturesEnabled = false,
            zoomControlsEnabled = false,
        )
    }
    val isMapLoaded = remember { mutableStateOf(false) }
    GoogleMap(
        modifier = modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        uiSettings = uiSettings,
        onMapClick = {},
        onMapLoaded = {
            onMapLoaded()
            isMapLoaded.value = true
        },
        contentPadding = contentPadding,
    ) {
        // MapMarkers gets the same list that the camera fitting below uses, so markers and camera
        // bounds come from one source.
        MapMarkers(points)
    }
    val mapHeightPx = with(LocalDensity.current) { (maxHeight - topPadding).toPx() }
    LaunchedEffect(points, isMapLoaded.value) {
        // The effect restarts when points or isMapLoaded.value changes. It therefore runs at first
        // composition, again after onMapLoaded has called the caller's callback and set the flag,
        // and again whenever the points change. mapHeightPx is maxHeight minus topPadding in
        // pixels: for example, 800 dp minus 80 dp at density 2 gives 1440 px.
        fitCameraToPoints(points, cameraPositionState, context, mapHeightPx, isMapLoaded)
    }
}

/**
 * Ties the navigator's callbacks to the entry. onShown runs after the block enters composition
 * with this entry, onDisposed runs when it leaves or the entry changes, and the destination's
 * content is drawn for the entry in between.
 */
internal fun sheetEntryContent(
    entry: NavBackStackEntry,
    navigator: SheetNavigator,
    destination: SheetDestination,
): @Composable ColumnScope.() -> Unit = {
    LaunchedEffect(entry) {
        // Keyed on entry, so a new entry triggers onShown again, while recomposition with the same
        // entry does not.
        navigator.onShown(entry)
    }
    DisposableEffect(entry) {
        // Also keyed on entry, so when the entry changes, the old entry's onDisposed runs before
        // the new effect starts.
        onDispose { navigator.onDisposed(entry) }
    }
    destination.content(entry)
}

/**
 * fillParentMaxSize exists only in LazyItemScope. It makes the placeholder fill the lazy list's
 * viewport instead of wrapping its content.
 */
internal fun historyPlaceholderItem(
    localizer: Localizer,
    onButtonClick: () -> Unit,
    illustration: String,
): @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.fillParentMaxSize()) {
        // Arguments are positional: title, subtitle, button label, click handler, illustration.
        // The three texts are looked up by key on each composition, and illustration is passed
        // through unchanged.
        EmptyPlaceholder(
            localized(localizer, "history.placeholder.title"),
            localized(localizer, "history.placeholder.subtitle"),
            localized(localizer, "history.placeholder.button"),
            onButtonClick,
            illustration,
        )
    }
}

/**
 * Content is chosen by the enum's ordinal, not by constant name, so the order of ButtonState's
 * constants decides which branch each state takes.
 */
internal fun primaryButtonContent(
    state: ButtonState,
    text: String,
    iconRes: Int?,
): @Composable RowScope.() -> Unit = {
    // Ordinal 2 shows a progress indicator, ordinal 3 an icon, the rest the label
    when (state.ordinal) {
        2 -> {
            // An 18 dp spinner in the design content colour; text and iconRes are ignored in this
            // state.
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp).semantics { },
                color = LocalDesignColors.current.content,
                strokeWidth = 2.dp,
            )
        }
        3 -> {
            // A fixed drawable at 24 dp with no content description; text and iconRes are ignored
            // here too.
            Icon(
                painter = painterResource(2131232071),
                contentDescription = null,
                modifier = Modifier.size(24.dp).semantics { },
                tint = LocalDesignColors.current.content,
            )
        }
        else -> {
            // The label sits between ButtonIcon(null) and ButtonIcon(iconRes) and takes all
            // remaining width through weight(1f). Its text is centred within that width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ButtonIcon(null)
                // The label's alpha comes from LocalContentAlpha, so it fades along with whatever
                // content alpha the caller provides.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = LocalDesignColors.current.content.copy(alpha = LocalContentAlpha.current),
                    textAlign = TextAlign.Center,
                )
                ButtonIcon(iconRes)
            }
        }
    }
}

/**
 * A non-null scheduledTime shows a fixed scheduled title above the time. Otherwise a single title
 * is shown, chosen by taxiClasses.isScheduled.
 */
internal fun rideRequestButtonContent(
    scheduledTime: String?,
    taxiClasses: TaxiClassesResponseSuccess,
    localizer: Localizer,
): @Composable BoxScope.() -> Unit = {
    if (scheduledTime != null) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // This title is looked up through localized on every composition, unlike the
            // remembered title in the other branch.
            AppText(
                text = localized(localizer, "taxi.scheduled.ride.request"),
                color = LocalAppColors.current.onAccent,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp,
                maxLines = 1,
            )
            // The line height equals the 14 sp font size, so the time sits tightly under the
            // title.
            AppText(
                text = scheduledTime,
                color = LocalAppColors.current.onAccent,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 14.sp,
                maxLines = 1,
            )
        }
    } else {
        // Remembered per localizer and isScheduled, so translate runs only when one of them
        // changes. For example, a null scheduledTime with isScheduled true still shows the
        // scheduled key, just without a time line.
        val title = remember(localizer, taxiClasses.isScheduled) {
            if (taxiClasses.isScheduled) {
                localizer.translate("taxi.scheduled.ride.request")
            } else {
                localizer.translate("taxi.request.ride.request")
            }
        }
        AppText(
            text = title,
            color = LocalAppColors.current.onAccent,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp,
            maxLines = 1,
        )
    }
}

/**
 * A null rides list draws nothing, not even the minimum height. An empty list draws the 200 dp
 * minimum-height column holding only the bottom spacer.
 */
internal fun scheduledRidesContent(
    rides: List<ScheduledRide>?,
    onRideActionClick: (ScheduledRide) -> Unit,
    localizer: Localizer,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    if (rides != null) {
        Column(Modifier.heightIn(min = 200.dp)) {
            for (ride in rides) {
                Column(Modifier.padding(top = 12.dp, bottom = 12.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) lets the text column take all width left over after the
                        // trailing action button. Pickup, dropoff and scheduledAt each wrap to at
                        // most two lines.
                        Column(Modifier.padding(start = 24.dp).weight(1f)) {
                            AppText(
                                text = ride.pickupAddress,
                                color = Palette.textTitle,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 19.sp,
                                maxLines = 2,
                            )
                            AppText(
                                text = ride.dropoffAddress,
                                color = Palette.textTitle,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 19.sp,
                                maxLines = 2,
                            )
                            AppText(
                                text = ride.scheduledAt,
                                color = Palette.textCaption,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 16.sp,
                                maxLines = 2,
                            )
                        }
                        // Passes this ride back to the caller; the icon is a fixed drawable.
                        AppIconButton(
                            onClick = { onRideActionClick(ride) },
                            modifier = Modifier.padding(end = 12.dp),
                            painter = painterResource(2131230983),
                            tint = Palette.iconTint,
                        )
                    }
                    // Copying the property into a local val lets the null check below smart-cast
                    // it to a non-null String.
                    val comment = ride.comment
                    if (comment != null) {
                        Row(Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp)) {
                            Material3Icon(
                                painter = painterResource(2131230954),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = Palette.textComment,
                            )
                            // Keyed only on localizer, so the label is translated once per
                            // localizer and then reused on recomposition.
                            val label = remember(localizer) { localizer.translate("comment") }
                            AppText(
                                text = label,
                                modifier = Modifier.padding(start = 8.dp).weight(1f),
                                color = Palette.textComment,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 16.sp,
                                maxLines = 1,
                            )
                        }
                        // No maxLines is set, so a long comment wraps to as many lines as it
                        // needs.
                        AppText(
                            text = comment,
                            modifier = Modifier.padding(start = 24.dp, top = 2.dp, end = 24.dp).fillMaxWidth(),
                            color = Palette.textComment,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 19.sp,
                        )
                    }
                }
                // A divider follows every ride, including the last, and a 20 dp spacer closes the
                // list.
                HorizontalDivider(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    color = Palette.divider,
                )
            }
            Spacer(Modifier.height(20.dp))
        }
    }
}

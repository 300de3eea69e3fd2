/*
 * Composes the zone-information UI as either a full screen or a bottom sheet. Both read strings
 * from ZoneInfoViewModel and keep a local zoneName state that starts empty and is filled by a
 * launched effect after the first composition. ZoneInfoScreen passes the view model's args and
 * close callback to showAside, which maps the zone type to a title and description for
 * showActionRow. ZoneInfoSheet joins per-vehicle availability lines and passes them to showCard.
 * The small helpers below attach suppressed throwables, render a stack trace as text, and start or
 * stop the Facebook SDK view observer for an activity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.rider.ui.zoneInfoSheetContent as RideScreenLambda
import app.rider.ui.zoneDescriptionSlot as RiderComposable
import app.rider.ui.zoneWorkHoursSlot as WorkHoursContent
import app.rider.ui.ZoneInfoViewModel
import app.rider.ui.loadZoneNameFromArgs
import app.rider.ui.loadZoneName
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.components.showActionRow
import app.ui.components.showCard
import app.ui.payment.formatSafely
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.Modifier
import com.facebook.appevents.suggestedevents.ViewObserver
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs
import java.io.PrintWriter
import java.io.StringWriter

@Composable
fun ZoneInfoScreen(
        viewModel: ZoneInfoViewModel?,
) {
        // The route's content passes null: the view model then comes from the entry's store.
        val viewModel = viewModel ?: hiltViewModel<ZoneInfoViewModel>()
        // Collected as state, so every new resolver from the view model recomposes the screen and
        // re-keys the remembered title and description in showAside.
        val strings by viewModel.strings.collectAsState()
        // Survives recomposition; showAside first renders with an empty name until loadZoneName
        // writes into this state, which triggers a recomposition.
        val zoneName = remember { mutableStateOf("") }
        // args is read from value during composition rather than collected like strings.
        val args = viewModel.args.value
        // Remembered per view model so the same bound callback is passed to showAside on every
        // recomposition instead of a new reference each time.
        val layoutStrategy =
                remember(viewModel) { viewModel::onCloseButtonClick }

        showAside(
                strings = strings,
                args = args,
                zoneName = zoneName.value,
                onClose = layoutStrategy,
                extraText = null,
        )

        // Keyed on Unit, so it runs once when the screen enters composition; it receives the
        // MutableState itself so it can write the loaded name.
        LaunchedEffect(Unit) { viewModel.loadZoneName(zoneName) }
}

@Composable
fun showAside(
        strings: StringResolver,
        args: ZoneInfoArgs,
        zoneName: String,
        onClose: () -> Unit,
        extraText: String?,
) {

        // Keyed on strings and args, so the title and description follow both. An unknown type
        // gives an empty title and description.
        val info =
                remember(strings, args) {
                        val type = args.type
                        // A null data becomes an empty string, so the templated types always get a
                        // non-null argument; for example SpeedLimitZone with data "25" yields
                        // formatSafely(speed template, "25") as the description.
                        val data = args.data ?: ""
                        when (type) {
                                "ParkZone" ->
                                        Pair(
                                                strings.resolve("zone.parking.title"),
                                                strings.resolve("zone.parking.description")
                                        )
                                "NoParkZone" ->
                                        Pair(
                                                strings.resolve("zone.no.parking.title"),
                                                strings.resolve("zone.no.parking.description")
                                        )
                                "SpeedLimitZone" ->
                                        Pair(
                                                strings.resolve("zone.speed.title"),
                                                formatSafely(
                                                        strings.resolve("zone.speed.description"),
                                                        data
                                                )
                                        )
                                "NoGoZone" ->
                                        Pair(
                                                strings.resolve("zone.no.go.title"),
                                                strings.resolve("zone.no.go.description")
                                        )
                                "BonusZone" ->
                                        Pair(
                                                strings.resolve("zone.bonus.title"),
                                                formatSafely(
                                                        strings.resolve("zone.bonus.description"),
                                                        data
                                                )
                                        )
                                "PaidParkingZone" ->
                                        Pair(
                                                strings.resolve("zone.paid.title"),
                                                formatSafely(
                                                        strings.resolve("zone.paid.description"),
                                                        data
                                                )
                                        )
                                else -> Pair("", "")
                        }
                }
        val title = info.first
        val description = info.second
        // Derived from workHours, not from the zone type; a non-empty list turns on the work-hours
        // slot and gives the icon the slate colour, and an empty list leaves iconColor null.
        val hasParking = remember(args) { args.workHours.isNotEmpty() }
        val iconColor =
                if (hasParking) {
                        Palette.slate
                } else {
                        null
                }

        // The arguments are positional, so their order must follow showActionRow's parameter list;
        // the work-hours slot and the description slot are passed last.
        showActionRow(
                onClose,
                Modifier,
                title,
                null,
                false,
                rememberScrollState(),
                false,
                iconColor,
                WorkHoursContent(hasParking, zoneName, strings),
                RiderComposable(description, extraText),
        )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZoneInfoSheet(
        args: ZoneInfoArgs,
        onClose: () -> Unit,
        sheetState: SheetState,
        createdAt: List<Pair<String, Int?>>,
        viewModel: ZoneInfoViewModel? = null,
) {
        // The map screen passes null: the view model then comes from the entry's store.
        val viewModel = viewModel ?: hiltViewModel<ZoneInfoViewModel>()
        val strings by viewModel.strings.collectAsState()
        val zoneName = remember { mutableStateOf("") }

        // Null when createdAt is empty, so the sheet gets no availability text instead of a blank
        // one.
        val zonesDescription =
                remember(strings, createdAt) {
                        if (createdAt.isEmpty()) {
                                null
                        } else {
                                // ifEmpty can only yield null when createdAt has a single entry
                                // whose formatted text is empty, because with two or more entries
                                // the separator alone makes the result non-empty.
                                buildString {
                                        // For createdAt [("Scooter", 3), ("Bike", null)] this
                                        // resolves vehicle_type_scooter and vehicle_type_bike and
                                        // gives two formatted lines, the second with a count of 0.
                                        for ((index, item) in createdAt.withIndex()) {
                                                val (type, count) = item
                                                // The separator goes before each entry after the
                                                // first, so the text never ends with a newline.
                                                if (index > 0) append("\n")
                                                val typeKey =
                                                        "vehicle_type_${type.lowercase()}"
                                                val localizedType = strings.resolve(typeKey)
                                                append(
                                                        formatSafely(
                                                                strings.resolve(
                                                                        "zone.available.spots"
                                                                ),
                                                                localizedType.lowercase(),
                                                                count ?: 0
                                                        )
                                                )
                                        }
                                }.ifEmpty { null }
                        }
                }
        // The sheet state is passed on as secureConfigState, and tapping the card runs the same
        // onClose that the sheet content receives.
        showCard(
                onClick = onClose,
                secureConfigState = sheetState,
                content =
                        RideScreenLambda(
                                args,
                                onClose,
                                zonesDescription,
                                strings,
                                zoneName
                        ),
        )
        // Keyed on Unit, so the name is loaded once from the initial args; later changes to args
        // do not run it again.
        LaunchedEffect(Unit) { viewModel.loadZoneNameFromArgs(args, zoneName) }
}

// Kotlin's addSuppressed: adding a throwable as suppressed to itself is a no-op.
fun addSuppressedCompat(exception: Throwable, suppressed: Throwable) {
        // The identity check is needed because Throwable.addSuppressed throws
        // IllegalArgumentException when a throwable is added to itself.
        if (exception !== suppressed) {
                exception.addSuppressed(suppressed)
        }
}

/**
 * Returns the same text that printStackTrace writes to the console, including causes and
 * suppressed throwables.
 */
fun getStackTraceString(e: Throwable): String {
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        e.printStackTrace(printWriter)
        // Flushing makes sure everything printed has reached the StringWriter before its contents
        // are read.
        printWriter.flush()
        return writer.toString()
}

// The Facebook SDK's suggested-events view observer: a global layout listener on the activity's
// root view, one per activity.
fun startObservingLayout(activity: Activity) {
        ViewObserver.startTrackingActivity(activity)
}

/**
 * Pairs with startObservingLayout and should get the same activity instance so that activity's
 * layout listener is removed.
 */
fun stopObservingLayout(activity: Activity) {
        ViewObserver.stopTrackingActivity(activity)
}

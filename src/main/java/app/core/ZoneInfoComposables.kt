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
import app.rider.ui.RideScreenLambda
import app.rider.ui.RiderComposable
import app.rider.ui.WorkHoursContent
import app.rider.ui.ZoneInfoViewModel
import app.rider.ui.ZoneNameArgsLoader
import app.rider.ui.ZoneNameLoader
import app.theme2.Palette
import app.ui.ColorValue
import app.ui.components.showActionRow
import app.ui.components.showCard
import app.ui.payment.formatSafely
import crashguard.CrashGuard
import observer.LayoutObserver
import platform.SdkVersion
import reflection.ThrowableMethods
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs
import viewutil.RootViews
import java.io.PrintWriter
import java.io.StringWriter
import java.util.HashMap

@Composable
fun ZoneInfoScreen(
        viewModel: ZoneInfoViewModel = hiltViewModel(),
) {
        val strings by viewModel.strings.collectAsState()
        val zoneName = remember { mutableStateOf("") }
        val args = viewModel.args.value
        // Remembering the bound reference keeps the same onClose instance across recompositions
        // for one view model.
        val layoutStrategy =
                remember(viewModel) { viewModel::onCloseButtonClick }

        showAside(
                strings = strings,
                args = args,
                zoneName = zoneName.value,
                onClose = layoutStrategy,
                extraText = null,
        )

        // Keyed on Unit, this runs once per composition entry and fills zoneName; until then the
        // empty name is shown.
        LaunchedEffect(Unit) { ZoneNameLoader(viewModel, zoneName) }
}

@Composable
fun showAside(
        strings: StringResolver,
        args: ZoneInfoArgs,
        zoneName: String,
        onClose: () -> Unit,
        extraText: String?,
) {

        // Keyed only on strings, so if args change without strings changing, the cached title and
        // description stay stale. An unknown type gives an empty title and description.
        val info =
                remember(strings) {
                        val type = args.type
                        // A null data becomes "", so the speed, bonus and paid templates are still
                        // formatted, just with an empty value.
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
        // Any work hours mark the zone as having parking, which tints the icon slate; with none,
        // iconColor stays null.
        val hasParking = remember(args) { args.workHours.isNotEmpty() }
        val iconColor =
                if (hasParking) {
                        ColorValue(Palette.slate)
                } else {
                        null
                }

        showActionRow(
                onClose,
                null,
                title,
                null,
                false,
                null,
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
        createdAt: List<Pair<String, Int>>,
        viewModel: ZoneInfoViewModel = hiltViewModel(),
) {
        val strings by viewModel.strings.collectAsState()
        val zoneName = remember { mutableStateOf("") }

        val zonesDescription =
                remember(strings, createdAt) {
                        // An empty list gives null, so no availability text is passed on, rather
                        // than an empty string.
                        if (createdAt.isEmpty()) {
                                null
                        } else {
                                buildString {
                                        for ((index, item) in createdAt.withIndex()) {
                                                val (type, count) = item
                                                // Writes one line per vehicle type, separated by
                                                // newlines, e.g. [("Scooter", 3), ("Bike", 1)] gives
                                                // two lines, each made from the
                                                // "zone.available.spots" template with the
                                                // lowercased localized type and its count.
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
                                                                count
                                                        )
                                                )
                                        }
                                }.ifEmpty { null }
                        }
                }
        showCard(
                onClose = onClose,
                sheetState = sheetState,
                content =
                        RideScreenLambda(
                                args,
                                onClose,
                                zonesDescription,
                                strings,
                                zoneName
                        ),
        )
        // Runs once for this sheet; zoneName stays "" until the loader sets it.
        LaunchedEffect(Unit) { ZoneNameArgsLoader(viewModel, args, zoneName) }
}

// Falls back to the reflected method on API levels below 19.
fun addSuppressedCompat(exception: Throwable, suppressed: Throwable) {
        // Adding a throwable as suppressed to itself is not allowed, so that case is a no-op.
        if (exception !== suppressed) {
                val sdkVersion = SdkVersion.sdkVersion
                // A null sdkVersion takes the direct call. Below 19 the reflected method is used,
                // and if it was not found the suppressed throwable is silently dropped.
                if (sdkVersion != null && sdkVersion < 19) {
                        val addSuppressed = ThrowableMethods.addSuppressed
                        if (addSuppressed != null) {
                                addSuppressed.invoke(exception, suppressed)
                        }
                } else {
                        exception.addSuppressed(suppressed)
                }
        }
}

fun getStackTraceString(e: Throwable): String {
        // Prints the full trace, including causes and suppressed throwables, into a string; flush
        // makes sure all of it reaches the StringWriter before it is read.
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        e.printStackTrace(printWriter)
        printWriter.flush()
        return writer.toString()
}

fun startObservingLayout(activity: Activity) {
        // Observers are keyed by the activity's hashCode, so two activities with equal hash codes
        // would share one entry.
        val hashCode = activity.hashCode()
        var map: HashMap<Int, LayoutObserver>? = null
        // Reading LayoutObserver.observers is skipped once CrashGuard lists the class as crashing,
        // and a throw while reading it is passed to CrashGuard instead of escaping.
        if (!CrashGuard.crashingObjects.contains(LayoutObserver::class.java)) {
                try {
                        map = LayoutObserver.observers
                } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, LayoutObserver::class.java)
                }
        }
        // If CrashGuard has already marked LayoutObserver as crashing, or reading observers threw,
        // map is still null here and the !! throws outside any try block.
        var existing = map!!.get(hashCode)
        if (existing == null) {
                existing = LayoutObserver(activity)
                map.put(hashCode, existing)
        }
        val observer: LayoutObserver = existing
        val crashingObjects = CrashGuard.crashingObjects
        if (!crashingObjects.contains(LayoutObserver::class.java)) {
                try {
                        if (!crashingObjects.contains(observer)) {
                                try {
                                        // getAndSet(true) makes a repeated start for the same
                                        // observer a no-op, so the listener is added at most once
                                        // while tracking is set.
                                        if (!observer.isTracking.getAndSet(true)) {
                                                val view: View? =
                                                        RootViews.getRootView(observer.activityReference.get())
                                                if (view != null) {
                                                        val viewTreeObserver: ViewTreeObserver = view.viewTreeObserver
                                                        if (viewTreeObserver.isAlive) {
                                                                // The listener is added only while the
                                                                // ViewTreeObserver is alive; adding to a dead one
                                                                // throws. process() then runs once at once, without
                                                                // waiting for the next layout pass.
                                                                viewTreeObserver.addOnGlobalLayoutListener(observer)
                                                                observer.process()
                                                        }
                                                }
                                        }
                                } catch (e: Throwable) {
                                        // A failure inside one observer is reported against that
                                        // observer, so CrashGuard can skip only it; the outer
                                        // catch reports against the whole class.
                                        CrashGuard.handleThrowable(e, observer)
                                }
                        }
                } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, LayoutObserver::class.java)
                }
        }
}

fun stopObservingLayout(activity: Activity) {
        val hashCode = activity.hashCode()
        var map: HashMap<Int, LayoutObserver>? = null
        if (!CrashGuard.crashingObjects.contains(LayoutObserver::class.java)) {
                try {
                        map = LayoutObserver.observers
                } catch (e: Throwable) {
                        CrashGuard.handleThrowable(e, LayoutObserver::class.java)
                }
        }
        // The entry is removed before detaching, so even if detaching fails or is skipped, a later
        // start for this activity builds a fresh LayoutObserver.
        val observer = map!!.remove(hashCode)
        if (observer != null) {
                val crashingObjects = CrashGuard.crashingObjects
                if (!crashingObjects.contains(LayoutObserver::class.java)) {
                        try {
                                if (!crashingObjects.contains(observer)) {
                                        try {
                                                // getAndSet(false) only detaches if tracking was
                                                // set, which keeps a second stop, or a stop with no
                                                // start, from removing anything.
                                                if (observer.isTracking.getAndSet(false)) {
                                                        val view: View? =
                                                                RootViews.getRootView(observer.activityReference.get())
                                                        if (view != null) {
                                                                val viewTreeObserver: ViewTreeObserver = view.viewTreeObserver
                                                                // A dead ViewTreeObserver would throw on removal; in
                                                                // that case the listener is left as it is and only
                                                                // the map entry is dropped.
                                                                if (viewTreeObserver.isAlive) {
                                                                        viewTreeObserver.removeOnGlobalLayoutListener(observer)
                                                                }
                                                        }
                                                }
                                        } catch (e: Throwable) {
                                                CrashGuard.handleThrowable(e, observer)
                                        }
                                }
                        } catch (e: Throwable) {
                                CrashGuard.handleThrowable(e, LayoutObserver::class.java)
                        }
                }
        }
}

/*
 * Builds the screens for choosing a pickup or return zone and for showing vehicles, zones and
 * overlays on a map, plus two map helpers. LocationSheet turns the view model's zones into id and
 * name pairs, and LocationSearchContent ranks them against the typed text. A tapped row is passed
 * to selectReturnZone before the sheet closes. RideScreen creates three state holders once and
 * shares them between a lifecycle collector, the map layer composables and the map event observer.
 * A change to any holder recomposes the layers with the new value.
 */
@file:JvmName("RentComposables")

package app.ui.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import app.booking.ui.BookingViewModel2 as RentViewModel
import app.rentselect.CloseSelectLocation
import com.google.android.gms.maps.model.LatLngBounds.Builder as BoundsBuilder
import com.google.android.gms.maps.model.Circle as MapController
import com.google.android.gms.maps.model.Polygon as MapMarker
import com.google.android.gms.maps.GoogleMap as MapScope
import app.map2.LifecycleCollectorLaunch
import app.map2.SharingViewModel
import app.map2.VehicleActionsViewModel
import app.sharing.observeMapEvents
import app.ui.components.ChevronIcon
import app.ui.components.ListRow
import app.ui.components.SearchField
import androidx.lifecycle.compose.collectAsStateWithLifecycle as collectAsLifecycleState
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds
import app.map.VerificationState as RideSheetState
import app.ui.components.ScreenTopBar as SheetTopBar
import app.navigation.LocalNavigator as LocalTranslations
import app.ui.components.BottomScrollShadow as ScrollEdgeShadow
import app.ui.util.SystemBarsColor
import app.ui.util.SystemBarsEffect
import app.ui.util.translate as rememberTranslation
import app.ui.util.sheetContainer
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.database.zone.ZoneEntity
import com.google.android.gms.maps.model.Polygon

@Composable
fun LocationSheet(isPickup: Boolean, viewModel: RentViewModel, onClose: (CloseSelectLocation) -> Unit) {
    // Eager sharing starts mapping zones at once in the sheet's composition scope. The empty list is shown
    // until the first mapping arrives.
    val sheetScope = rememberCoroutineScope()
    // Keying on viewModel and isPickup builds the stateIn flow once per pair. Without remember,
    // each recomposition would start another eager collector in sheetScope.
    val zones = remember(viewModel, isPickup) {
        viewModel.zones
            .map { viewModel.toLocationOptions(it, isPickup) }
            .stateIn(sheetScope, SharingStarted.Eagerly, emptyList())
    }.collectAsLifecycleState()
    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        // A chosen zone is set on the view model, then the sheet closes; the top bar back button closes it too.
        LocationSearchContent(isPickup, zones.value, { viewModel.selectReturnZone(it.first, isPickup); onClose(CloseSelectLocation) }) { onClose(CloseSelectLocation) }
    }
    SystemBarsColor(Color.Transparent, true)
    SystemBarsEffect()
}

@Composable
fun LocationSearchContent(
    isPickup: Boolean,
    zones: List<Pair<Int, String>>,
    onZoneSelected: (Pair<Int?, String>) -> Unit,
    onBack: (Boolean) -> Unit
) {
    // The title is remembered against the translations value, so the lookup runs again only when
    // that value changes.
    val translations = LocalTranslations.current
    Column(modifier = Modifier.sheetContainer()) {
        val title = remember(translations) {
            translations.translate(if (isPickup) "rent.select.location.pickup.title" else "rent.select.location.return.title")
        }
        SheetTopBar(title = title, onBack = { onBack(false) })
        val searchHint = rememberTranslation(translations, "search")
        // rememberSaveable keeps the typed text through configuration changes, so the ranking is
        // rebuilt from the same query.
        val search = rememberSaveable { mutableStateOf("") }
        // The ranking is recomputed only when the search text, translations or zones change.
        val results = remember(search.value, translations, zones) {
            // Leading and trailing spaces are ignored. Query words split on space, comma and
            // slash, and empty pieces are dropped, so "old, town" gives ["old", "town"].
            val query = search.value.trim()
            val queryWords = query.split(" ", ",", "/").filter { it.isNotEmpty() }
            // A blank query lists every zone in its given order, after a first row with a null id
            // labelled by "rent.all". That null id is what selectReturnZone receives when this row
            // is tapped.
            if (query.isBlank()) {
                listOf(Pair<Int?, String>(null, translations.translate("rent.all"))) + zones
            } else {
                // Rank zones: exact name, name prefix and substring matches first, then word-by-word matches
                val scores = LinkedHashMap(zones.associateBy({ it.first }, { 0 }))
                for (zone in zones) {
                    val id = zone.first
                    val name = zone.second
                    val nameWords = name.split(" ", ",", "/")
                    // Variants are the name's words plus each word longer than two characters with
                    // its last character dropped. "Parks" also yields "Park", so the query word
                    // "park" matches it exactly.
                    val variants = ArrayList(nameWords)
                    for (word in nameWords) {
                        if (word.length > 2) {
                            variants.add(word.dropLast(1))
                        }
                    }
                    // These checks use the whole query and overwrite the score, with 1000 for an
                    // exact name, 500 for a prefix and 100 for a substring. Word-by-word scoring
                    // runs only when none of them match.
                    if (name.equals(query, ignoreCase = true)) {
                        scores[id] = 1000
                    } else if (name.startsWith(query, ignoreCase = true)) {
                        scores[id] = 500
                    } else if (name.contains(query, ignoreCase = true)) {
                        scores[id] = 100
                    } else {
                        for (variant in variants) {
                            for (queryWord in queryWords) {
                                if (variant.equals(queryWord, ignoreCase = true)) {
                                    // Each pair of variant and query word adds to the score: 100
                                    // plus the word's length for an equal word, 10 for a prefix
                                    // and 1 for a substring. A word and its shortened variant can
                                    // both count.
                                    scores[id] = (scores[id] ?: 0) + 100 + queryWord.length
                                } else if (variant.startsWith(queryWord, ignoreCase = true)) {
                                    scores[id] = (scores[id] ?: 0) + 10
                                } else if (variant.contains(queryWord, ignoreCase = true)) {
                                    scores[id] = (scores[id] ?: 0) + 1
                                }
                            }
                        }
                    }
                    // This bonus applies in every branch. For the query "town", "Town Hall" scores
                    // 500 + 4 = 504, while "Old Town" stays at 100 because its name does not start
                    // with "town".
                    for (queryWord in queryWords) {
                        if (name.startsWith(queryWord, ignoreCase = true)) {
                            scores[id] = (scores[id] ?: 0) + queryWord.length
                        }
                    }
                }
                // Zones still at 0 are dropped. sortedByDescending is stable, so zones with equal
                // scores keep their input order.
                zones.filter { (scores[it.first] ?: 0) > 0 }.sortedByDescending { scores[it.first] ?: 0 }
            }
        }
        SearchField(
            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 4.dp),
            text = search.value,
            hint = searchHint,
            onQueryChange = { search.value = it },
            onClear = { search.value = "" }
        )
        // The list can be empty only for a non-blank query that matches nothing, because a blank
        // query always has the "rent.all" row.
        if (results.isNotEmpty()) {
            Box {
                val scrollState = rememberScrollState()
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .navigationBarsPadding()
                        .padding(bottom = 8.dp)
                ) {
                    for (item in results) {
                        ListRow(text = item.second, onClick = { onZoneSelected(item) }, trailing = { ChevronIcon() })
                    }
                }
                // The shadow receives whether the column can still scroll further down.
                ScrollEdgeShadow(scrollState.canScrollForward)
            }
        } else {
            // imePadding keeps the centred image clear of the on-screen keyboard while the user
            // types a query with no matches.
            Column(
                modifier = Modifier.fillMaxSize().navigationBarsPadding().imePadding(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(2131230999),
                    contentDescription = null,
                    modifier = Modifier.size(200.dp)
                )
            }
        }
    }
}

@Composable
fun RideScreen(
    map: MapScope,
    viewModel: SharingViewModel,
    pricingGridContent: List<Any>?,
    pricingSections: List<Any>,
    sharingUiState: Boolean,
    promotions: List<Any>,
    isDragging: Boolean,
    hotspots: List<Any>?,
    settings: RiderSettings?,
    vehicle: SharingVehicle?,
    vehicleMarkers: List<Any>,
    authState: VehicleActionsViewModel,
    onMarkerClick: (Int?) -> Unit,
    onMapClick: (Pair<ZoneEntity, Polygon>?) -> Unit,
    sheetState: RideSheetState?
) {
    // This scope is handed to observeMapEvents rather than used here.
    val scope = rememberCoroutineScope()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // All three holders are created once per composition. The collector and the event observer get
    // the holders themselves, while the layers get only their current values, so a write through a
    // holder recomposes this screen and passes the new value down.
    val pendingDialog = remember { mutableStateOf<Boolean?>(null) }
    val selectedZoneState = remember { mutableStateOf<Boolean?>(null) }
    val cameraStateHolder = remember { mutableIntStateOf(0) }

    // The effect restarts when the lifecycle or the map changes, which cancels the previous
    // collection first.
    LaunchedEffect(lifecycle, map) {
        // The call's result is invoked with the effect's own CoroutineScope, so its work ends when
        // the effect is cancelled.
        LifecycleCollectorLaunch(lifecycle, map, viewModel, pendingDialog, selectedZoneState, cameraStateHolder)(this)
    }

    // The lambda reads lifecycleHelper at each call, not once at composition.
    renderVehicleMarker(
        map,
        { viewModel.mapFragmentState.lifecycleHelper },
        viewModel.mapFragmentState.zoneRenderer,
        pricingGridContent,
        pendingDialog.value,
        cameraStateHolder.intValue
    )
    // Each getter and setter pair lets a layer read and replace the map objects it keeps in
    // viewModel.mapFragmentState, instead of in composition state.
    PricingSectionsLayer(
        map,
        { viewModel.mapFragmentState.overlays },
        { viewModel.mapFragmentState.overlays = it },
        pricingSections,
        pendingDialog.value,
        sharingUiState
    )
    PromotionsLayer(
        map,
        { viewModel.mapFragmentState.markerMap },
        { viewModel.mapFragmentState.markerMap = it },
        promotions,
        pendingDialog.value,
        isDragging
    )

    // All three values are null when settings is null.
    val vehicleRecord = settings?.primaryAppColor
    val vehicleId = settings?.primaryAppColor
    val enabled = settings?.smallMapPinsEnabled

    HomeSheetContent(
        map,
        { viewModel.mapFragmentState.polylineMap },
        { viewModel.mapFragmentState.polylineMap = it },
        { first, second -> viewModel.addVehicleMarker(first, second) },
        { viewModel.removeVehicleMarker(it) },
        hotspots,
        pendingDialog.value,
        vehicleRecord,
        vehicleId,
        enabled,
        selectedZoneState.value,
        { viewModel.lastLocation() },
        vehicle,
        viewModel.highlightedVehicle,
        { viewModel.onHighlightedVehicleChanged(it) },
        vehicleMarkers
    )

    // Keyed only on map, so the observer is not restarted when the other arguments change.
    LaunchedEffect(map) {
        observeMapEvents(map, scope, authState, viewModel, onMapClick, sheetState, pendingDialog, onMarkerClick)
    }
}

// Moves the camera to the area within 4900 m around the controller's position
fun drawSearchRadius(map: MapScope, controller: MapController) {
    // The circle's centre is the point the four offsets are measured from.
    val center = controller.getCenter()
    val bounds = BoundsBuilder()
    // Headings are degrees clockwise from north, so the points lie 4900 m north, east, south and
    // west. The resulting bounds form a box about 9800 m across.
    for (heading in listOf(0.0, 90.0, 180.0, 270.0)) {
        bounds.include(SphericalUtil.computeOffset(center, 4900.0, heading))
    }
    // The camera jumps without animation and with no padding. newLatLngBounds without a size needs
    // the map to have been laid out already, or the move fails.
    map.moveCamera(newLatLngBounds(bounds.build(), 0))
}

/**
 * Only markers tagged with a ZoneEntity reach onSelect. Any other tag, or no tag, does nothing.
 */
fun notifyZoneSelected(marker: MapMarker, onSelect: (Pair<ZoneEntity, MapMarker>) -> Unit) {
    val tag = marker.getTag()
    if (tag is ZoneEntity) {
        onSelect(Pair(tag, marker))
    }
}

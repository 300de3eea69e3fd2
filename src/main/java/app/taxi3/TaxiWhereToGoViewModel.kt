package app.taxi3

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import com.squareup.moshi.Moshi
import app.location.LocationObserver
import app.navigation.NavigationController
import app.startup3.LocalizationRepository
import app.coroutines.CoroutineUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.taxiwheretogo.TaxiWhereToGoArgs
import tormevan.rider.data.taxi.Place
import tormevan.rider.data.taxi.PlaceSuggestion
import app.taxi2.TaxiRepository as RouteService
import java.net.URLDecoder
import rider.taxi.api.TaxiClassesResponse
import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import kotlin.reflect.KProperty

class TaxiWhereToGoViewModel(
    savedStateHandle: SavedStateHandle,
    val placeRepository: LocalizationRepository,
    @JvmField val taxiRepository: NavigationController,
    val routeService: RouteService,
    @JvmField val stateScope: CoroutineUtils,
    @JvmField val analytics: LocationObserver,
) : ViewModel() {
    // Args
    val args = Moshi.Builder().build().adapter(TaxiWhereToGoArgs::class.java).fromJson(
        URLDecoder.decode(
            savedStateHandle.get<String>("argumentPlaceholder")
                ?: throw Throwable("argumentPlaceholder not set"),
            "utf-8"
        )
    )!!

    // State
    @JvmField val emptyPlace = Place("", 0.0, 0.0, "")

    // Stored in the SavedStateHandle under the property name
    @OptIn(SavedStateHandleSaveableApi::class)
    var waypoints by savedStateHandle.saveable { mutableStateOf(listOf(emptyPlace, emptyPlace)) }
    /**
     * Each field starts with its cursor after the last character, so a name of length 4 gets
     * TextRange(4, 4).
     */
    @JvmField val waypointItems = SnapshotStateList<PlaceListItem>().apply {
        addAll(waypoints.map { PlaceListItem(TextFieldValue(it.title, TextRange(it.title.length, it.title.length))) })
    }

    @JvmField val queryLength = MutableStateFlow(0)
    val queryLengthState = queryLength.asStateFlow()
    private val _suggestions = MutableStateFlow(emptyList<PlaceSuggestion>())
    /** The suggestions as the Java steps reach them (a chosen place clears them). */
    @JvmField val suggestions = _suggestions
    @JvmField val isLoading = MutableStateFlow(false)
    @JvmField val isRouting = MutableStateFlow(false)

    // Mutable state
    @JvmField var searchJob: Job? = null
    private var suggestJob: Job? = null
    @JvmField var lastResult: Pair<String, List<PlaceSuggestion>>? = null
    @JvmField var pendingQuery: String? = null
    @JvmField var hasPendingUpdate = false
    private var routeJob: Job? = null

    /**
     * Trims trailing whitespace from the query and starts a search once it has at least
     * three characters; an unchanged query reuses the last result.
     */
    fun onQueryChanged(query: String) {
        // The previous suggestion job is cancelled first, so only the latest query can publish
        // suggestions.
        suggestJob?.cancel()
        // Trailing spaces are dropped, so "cafe " and "cafe" count as the same query and hit the
        // same cached result.
        val trimmed = query.trimEnd()
        if (trimmed.length < 3) { // No suggestions below three characters
            searchJob?.cancel()
            pendingQuery = null
            _suggestions.value = emptyList()
            isLoading.value = false
        } else if (trimmed == lastResult?.first) {
            isLoading.value = false
            _suggestions.value = lastResult!!.second
        } else {
            // Old suggestions are cleared at once so results for a different query are never shown
            // while the new search runs.
            _suggestions.value = emptyList()

            suggestJob = viewModelScope.launch {
                startSearch(trimmed)
            }
        }
    }

    fun startRoute(onRoute: (TaxiRequestRideArgs, TaxiClassesResponseSuccess) -> Unit) {
        // The waypoint list is captured now; edits made while routing do not change what onRoute
        // receives.
        val places = waypoints
        // Any search in flight is stopped so its loading flag cannot outlive the route request.
        searchJob?.cancel()
        isLoading.value = false // Cancel search loading
        isRouting.value = true
        // A newer route request replaces the older one; isRouting is cleared in onFinally.
        routeJob?.cancel()

        routeJob = stateScope.launchRequest(
            scope = viewModelScope,
            onStart = {},
            block = { PlaceNamesLoader(this@TaxiWhereToGoViewModel, places)() },
            onSuccess = TaxiClassesResultHandler(this@TaxiWhereToGoViewModel, onRoute, places, null) as suspend (TaxiClassesResponse) -> Unit,
            onFinally = {
                isRouting.value = false
            },
        )
    }

    /**
     * Focuses the stop at [index] and searches its text. A stop left with a text that no longer
     * names its place loses the place and its text.
     */
    fun onWaypointFocused(index: Int) {
        val previousIndex = queryLength.value
        queryLength.value = index
        onQueryChanged(waypointItems[index].textFieldValue.text)
        if (previousIndex >= 0 && previousIndex != index) {
            val updated = ArrayList(waypoints)
            if (updated[previousIndex].title != waypointItems[previousIndex].textFieldValue.text) {
                updated[previousIndex] = emptyPlace
                waypointItems[previousIndex] = PlaceListItem(TextFieldValue())
                Snapshot.withMutableSnapshot { waypoints = updated }
            }
        }
    }

    /** Adds an empty stop right after the start, with its own field. */
    fun onAddWaypointClick() {
        val updated = ArrayList(waypoints)
        updated.add(1, emptyPlace)
        Snapshot.withMutableSnapshot { waypoints = updated }
        waypointItems.add(1, PlaceListItem(TextFieldValue()))
        if (queryLength.value >= 1) queryLength.value = queryLength.value + 1
    }

    /**
     * The field at [index] was edited: it keeps its id, its text is searched, and a place whose
     * title the text no longer matches is emptied.
     */
    fun onWaypointTextFieldValue(index: Int, value: TextFieldValue) {
        waypointItems[index] = PlaceListItem(waypointItems[index].id, value)
        val text = value.text
        onQueryChanged(text)
        val updated = ArrayList(waypoints)
        val place = updated[index]
        if (place.token.isNotEmpty() && place.title != text) {
            updated[index] = emptyPlace
            Snapshot.withMutableSnapshot { waypoints = updated }
        }
    }

    /**
     * Removes the stop at [index]; the start is never removed and two stops always stay. Removing
     * at or before the focused stop moves the focus to the first stop without a place, or the last.
     */
    fun onRemoveWaypointClick(index: Int) {
        if (index == 0) return
        val updated = ArrayList(waypoints)
        if (updated.size <= 2) return
        updated.removeAt(index)
        if (index <= queryLength.value) {
            val firstEmpty = updated.indexOfFirst { it.token.isEmpty() }
            queryLength.value = if (firstEmpty == -1) updated.size - 1 else firstEmpty
        }
        Snapshot.withMutableSnapshot { waypoints = updated }
        waypointItems.removeAt(index)
    }

    /** Moves the stop at [from] to [to] with its field; the focus follows the stop it was on. */
    fun onMoveWaypoint(from: Int, to: Int) {
        val updated = ArrayList(waypoints)
        updated.add(to, updated.removeAt(from))
        Snapshot.withMutableSnapshot { waypoints = updated }
        waypointItems.add(to, waypointItems.removeAt(from))
        val focused = queryLength.value
        if (from == focused) {
            queryLength.value = to
        } else if (focused in from..to) {
            queryLength.value = focused - 1
        } else if (focused in to..from) {
            queryLength.value = focused + 1
        }
    }

    /** The search for [query], once the pause after the last keystroke (DelayedCallback) has passed. */
    fun onDelayElapsed(query: String) = startSearch(query)

    private fun startSearch(trimmed: String) {
        // While a search is running, the new query is only stored rather than starting a second
        // request.
        if (searchJob?.isActive == true) {
            isLoading.value = true // Low priority feedback
            pendingQuery = trimmed
        } else {
            searchJob = stateScope.launchRequest(
                scope = viewModelScope,
                onStart = {
                    isLoading.value = true // Low priority feedback
                },
                block = {
                    FilteredPlacesLoader(this@TaxiWhereToGoViewModel, trimmed)()
                },
                onSuccess = { (query, places) ->
                    when {
                        // The result belongs to an older query, so the cache is dropped and this
                        // query is searched again.
                        query != trimmed -> {
                            lastResult = null
                            searchJob = null
                            startSearch(trimmed)
                        }

                        else -> {
                            isLoading.value = false

                            // Cached with its query so an identical later query can skip the
                            // network.
                            lastResult = query to places
                            _suggestions.value = places

                            // If a query came in the meantime, just rerun a second time.
                            if (pendingQuery != null) {
                                val pending = pendingQuery
                                pendingQuery = null
                                searchJob = null
                                startSearch(pending ?: error("Pending query not set!"))
                            }
                        }
                    }
                },
                onError = {
                    isLoading.value = false
                },
            )
        }
    }

    companion object {
        /** The delegated properties of the view model, in declaration order. */
        @JvmField val delegates: Array<KProperty<*>> = arrayOf(TaxiWhereToGoViewModel::waypoints)
        @JvmField val delegatedProperties: Array<KProperty<*>> = delegates

        /** Starts a search for [query] on [viewModel], as the Java steps ask it to. */
        @JvmStatic
        fun startSearch(viewModel: TaxiWhereToGoViewModel, query: String) = viewModel.startSearch(query)
    }
}

package app.taxi3

import androidx.compose.runtime.mutableStateOf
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

    /** Moves the focus to the waypoint field at [index]; the suggestions that follow are for it. */
    fun onWaypointFocused(index: Int) {
        queryLength.value = index
    }

    /**
     * Adds an empty stop at the end of the route and focuses its field; the screen offers it while
     * the extra stops are fewer than the args' maxExtraWaypoints.
     */
    fun onAddWaypointClick() {
        waypoints = waypoints + emptyPlace
        waypointItems.add(PlaceListItem(TextFieldValue("")))
        queryLength.value = waypointItems.size - 1
    }

    /**
     * The field at [index] was edited. A changed text no longer names the chosen place, so that
     * waypoint is empty again until a suggestion or the map fills it, and the suggestions follow
     * the new text; a cursor move only updates the field.
     */
    fun onWaypointTextFieldValue(index: Int, value: TextFieldValue) {
        val item = waypointItems.getOrNull(index) ?: return
        val textChanged = item.textFieldValue.text != value.text
        waypointItems[index] = item.copy(textFieldValue = value)
        if (textChanged) {
            waypoints = waypoints.toMutableList().also { it[index] = emptyPlace }
            onQueryChanged(value.text)
        }
    }

    /** Removes the stop at [index]; the focus stays on the same field or the last one left. */
    fun onRemoveWaypointClick(index: Int) {
        if (index !in waypointItems.indices) return
        waypoints = waypoints.toMutableList().also { it.removeAt(index) }
        waypointItems.removeAt(index)
        val focused = queryLength.value
        queryLength.value = when {
            focused > index -> focused - 1
            focused >= waypointItems.size -> waypointItems.size - 1
            else -> focused
        }
    }

    /** Moves the stop at [from] to [to] (dragged in the list); a focused field keeps its focus. */
    fun onMoveWaypoint(from: Int, to: Int) {
        if (from !in waypointItems.indices || to !in waypointItems.indices || from == to) return
        waypoints = waypoints.toMutableList().also { it.add(to, it.removeAt(from)) }
        waypointItems.add(to, waypointItems.removeAt(from))
        val focused = queryLength.value
        queryLength.value = when {
            focused == from -> to
            from < focused && focused <= to -> focused - 1
            to <= focused && focused < from -> focused + 1
            else -> focused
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
                            startSearch(trimmed)
                        }

                        else -> {
                            isLoading.value = false

                            // Cached with its query so an identical later query can skip the
                            // network.
                            lastResult = query to places
                            _suggestions.value = places

                            // If a query came in the meantime, just rerun a second time.
                            if (hasPendingUpdate) {
                                val pending = pendingQuery
                                hasPendingUpdate = false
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

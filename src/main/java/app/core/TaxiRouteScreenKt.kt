/*
 * Builds the taxi route-editing screen and gives a helper for reading an already finished Future.
 * RouteViewModelScreen gets a TaxiWhereToGoViewModel, which is either passed in or obtained
 * through Hilt. It turns the view model's flows into Compose state and builds the callbacks once.
 * It passes everything to the stateless RouteScreen, which lays out a top bar, a DestinationSheet
 * and a click-blocking overlay. The same composable starts the view model's map-result and
 * lifecycle-bound collectors. It also clears focus whenever routing becomes active.
 * awaitUninterruptibly needs a Future that is already done and keeps retrying get() through
 * interrupts.
 */
@file:JvmName("TaxiRouteScreenKt")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import app.ui.StringResolver
import app.navigation.isRoute
import app.location2.RideScreenState
import app.taxi3.PlaceSelectionAction
import app.taxi3.PlaceListItem
import tormevan.rider.data.taxi.PlaceSuggestion
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.compat.bridge.WindowInsetsPadding
import app.taxi3.DestinationSheet
import app.taxi.RouteTopBarActions
import app.taxi3.TaxiWhereToGoViewModel
import app.taxi.collectWhileCreated
import app.taxi.collectWhileResumed
import app.taxi.observeMapResults
import app.ui.callback.ViewModelNavigatorCallback
import app.ui.components2.WeightedButton
import app.ui.modifier.consumeClicks
import androidx.compose.foundation.layout.statusBarsPadding
import app.ui.util.PreviewDarkSystemBars
import app.ui.util.SystemBarsEffect
import com.google.common.base.Strings
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

@Composable
fun RouteScreen(
    stringResolver: StringResolver,
    suggestions: List<PlaceSuggestion>,
    suggestionsVisible: Boolean,
    onSuggestionClick: (Any?) -> Unit,
    isLoading: Boolean,
    onSelectPlace: () -> Unit,
    onWaypointFocused: (Int) -> Unit,
    onConfirmRoute: () -> Unit,
    onBackClick: () -> Unit,
    maxWaypoints: Int,
    onAddWaypointClick: () -> Unit,
    waypoints: SnapshotStateList<PlaceListItem>,
    onWaypointTextFieldValue: (Int, TextFieldValue) -> Unit,
    onRemoveWaypointClick: (Int) -> Unit,
    onMoveWaypoint: (Int, Int) -> Unit,
    focusedIndex: Int,
    isOutsideWhereToGo: Boolean,
) {
    // The keyboard controller is not used here directly but is passed down to DestinationSheet.
    val keyboardController = LocalSoftwareKeyboardController.current

    // background comes before statusBarsPadding, so the white is drawn under the status-bar inset
    // as well as the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .consumeClicks()
            .statusBarsPadding()
    ) {
        // Keyed on the resolver instance, so the title is looked up again only when a different
        // resolver arrives, not on every recomposition.
        val s1: String = remember(stringResolver) { stringResolver.resolve("taxi.your.route") }

        WeightedButton(
            text = s1,
            onClick = onBackClick
        ) {
            // The trailing content of the top bar gets the waypoint list, the waypoint limit, the
            // loading flag and the focused index, so its actions can follow the current route
            // state.
            RouteTopBarActions(waypoints, maxWaypoints, isLoading, focusedIndex, onAddWaypointClick)
        }

        // weight(1f) makes this Box take all the Column height left below the top bar.
        Box(modifier = Modifier.weight(1f)) {
            // Navigation-bar padding is built first and then wrapped by IME padding, so the sheet
            // stays above both the system bar and the keyboard.
            BoxWithConstraints(modifier = WindowInsetsPadding.imePadding(WindowInsetsPadding.navigationBarsPadding(Modifier))) {
                DestinationSheet(
                    waypoints,
                    onMoveWaypoint,
                    stringResolver,
                    onWaypointTextFieldValue,
                    focusedIndex,
                    onSelectPlace,
                    onWaypointFocused,
                    onRemoveWaypointClick,
                    isOutsideWhereToGo,
                    onConfirmRoute,
                    suggestionsVisible,
                    isLoading,
                    suggestions,
                    keyboardController,
                    onSuggestionClick
                )
            }

            // White filler at the bottom, sized by the navigation bar insets
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            )

            // Placed last in the Box, so it is drawn above the sheet and the filler and covers the
            // whole area while isLoading is true.
            if (isLoading) {
                Box(modifier = Modifier.consumeClicks().fillMaxSize())
            }
        }
    }
}

/**
 * Connects the view model to RouteScreen: it collects state, remembers callbacks and starts
 * background collectors tied to composition and lifecycle.
 */
@Composable
fun RouteViewModelScreen(
    rideState: RideScreenState,
    viewModel: TaxiWhereToGoViewModel?,
    backStackEntry: NavBackStackEntry?,
) {
    // The local val shadows the parameter, so a null argument falls back to the Hilt-scoped
    // instance.
    val viewModel = viewModel ?: hiltViewModel<TaxiWhereToGoViewModel>()
    // The flows are passed on by position, not by name: isLoading feeds suggestionsVisible,
    // isRouting feeds isLoading, and queryLengthState feeds focusedIndex.
    val stringResolverState = viewModel.placeRepository.observe().collectAsState()
    val suggestionsState = viewModel.suggestions.collectAsState()
    val suggestionsVisibleState = viewModel.isLoading.collectAsState()
    val isLoadingState = viewModel.isRouting.collectAsState()
    val focusedIndexState = viewModel.queryLengthState.collectAsState()
    val focusManager = LocalFocusManager.current

    // False only when the given entry is the where-to-go destination
    val isOutsideWhereToGo: Boolean =
        backStackEntry?.destination?.let { !it.isRoute("taxiWhereToGoRoute/{argumentPlaceholder}") } ?: true

    // Keyed on viewModel and rideState, so the same callback object is reused across
    // recompositions and rebuilt only when either one changes.
    val onSuggestionClick: (Any?) -> Unit = remember(viewModel, rideState) {
        ViewModelNavigatorCallback(2, viewModel, rideState)
    }
    val onSelectPlace: () -> Unit = remember(viewModel, rideState) {
        // The same PlaceSelectionAction class is built with 0 here and 1 for onConfirmRoute, and
        // the back action uses a separate two-argument form.
        PlaceSelectionAction(viewModel, rideState, 0)
    }
    // Bound method references hold no extra state, so they are created directly without remember.
    val onWaypointFocused: (Int) -> Unit = viewModel::onWaypointFocused
    val onConfirmRoute: () -> Unit = remember(viewModel, rideState) {
        PlaceSelectionAction(viewModel, rideState, 1)
    }
    val onBackClick: () -> Unit = remember(rideState, viewModel) {
        PlaceSelectionAction(rideState, viewModel)
    }
    val maxWaypoints = viewModel.args.maxExtraWaypoints
    val onAddWaypointClick: () -> Unit = viewModel::onAddWaypointClick
    val onWaypointTextFieldValue: (Int, TextFieldValue) -> Unit = viewModel::onWaypointTextFieldValue
    val onRemoveWaypointClick: (Int) -> Unit = viewModel::onRemoveWaypointClick
    val onMoveWaypoint: (Int, Int) -> Unit = viewModel::onMoveWaypoint

    RouteScreen(
        stringResolverState.value,
        suggestionsState.value,
        suggestionsVisibleState.value,
        onSuggestionClick,
        isLoadingState.value,
        onSelectPlace,
        onWaypointFocused,
        onConfirmRoute,
        onBackClick,
        maxWaypoints,
        onAddWaypointClick,
        viewModel.waypointItems,
        onWaypointTextFieldValue,
        onRemoveWaypointClick,
        onMoveWaypoint,
        focusedIndexState.value,
        isOutsideWhereToGo
    )

    // The Unit key runs this once while the screen stays in composition, and it is cancelled when
    // the screen leaves.
    LaunchedEffect(Unit) {
        observeMapResults(viewModel)
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Both collectors restart only if the owner's lifecycle object changes; each runs in its own
    // coroutine.
    LaunchedEffect(lifecycle) {
        collectWhileCreated(lifecycle, viewModel)
    }
    LaunchedEffect(lifecycle) {
        collectWhileResumed(lifecycle, viewModel)
    }

    // Restarts on every change of the routing flag. For example, false→true clears focus, while
    // true→false runs but does nothing.
    LaunchedEffect(isLoadingState.value) {
        if (isLoadingState.value) {
            focusManager.clearFocus()
        }
    }

    PreviewDarkSystemBars(Color.Transparent, true)
    PreviewDarkSystemBars()
}

/**
 * Reads the result of a completed Future without letting an interrupt stop the wait. Any interrupt
 * is re-applied to the thread afterwards.
 */
@Throws(ExecutionException::class)
fun awaitUninterruptibly(future: Future<*>) {
    var interrupted = false

    // Precondition: calling this on an unfinished future fails at once instead of blocking.
    if (!future.isDone) {
        throw IllegalStateException(
            Strings.lenientFormat(
                "Future was expected to be done: %s",
                future
            )
        )
    }

    // get() is retried after each InterruptedException. Only a normal return or any other
    // Throwable ends the loop.
    while (true) {
        try {
            future.get()
            break
        } catch (interruptedException: InterruptedException) {
            interrupted = true
        } catch (throwable: Throwable) {
            // The interrupt flag is restored before rethrowing, so a swallowed interrupt is not
            // lost when get() fails, for example with ExecutionException.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            throw throwable
        }
    }

    // The interrupt flag is set again after a successful get() if any interrupt was caught during
    // the retries.
    if (interrupted) {
        Thread.currentThread().interrupt()
    }
}

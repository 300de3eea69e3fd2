/*
 * Implements a single FlowCollector whose emit behaviour is chosen by an integer case id. That one
 * class serves many unrelated collectors: interaction tracking, key-distinct and drop-while
 * filters, running accumulations, place search, back-gesture progress, and taxi navigation and
 * ride-event handling. The untyped fields state, scope and target hold whatever a case needs and
 * are cast back inside emit. The secondary constructors fix the case id and place their arguments
 * in the slots that case reads. Several cases keep data across emissions in Ref holders or a
 * mutable list, so each instance belongs to one collection.
 */
package app.render

import android.content.Context
import android.os.SystemClock
import androidx.activity.BackEventCompat
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.navigation.NavigateTo
import com.google.android.gms.maps.model.LatLng
import dialogs.toDialogEvent
import driversearch.CloseScreen
import driversearch.DriverSearchFailed
import driversearch.DriverSearchStarted
import driversearch.OpenLookingDriver
import driversearch.TaxiOrderViewModel
import holders.JobHolder
import java.net.URLEncoder
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import placesearch.SearchPlacesBlock
import tormevan.app.ui.screens.home.taxi.chooseonmap.TaxiChoosePlaceOnMapArgs
import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs
import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs
import tormevan.app.ui.screens.home.taxi.ride.BraveVanArgs
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import riderequest.ClearEvent
import riderequest.OpenRequestRide
import riderequest.RequestRideFailed
import riderequest.RequestRideSucceeded
import riderequest.RequestRideViewModel
import rideroutes.navigateToBraveVan
import routes.handlePendingResult
import routes.navigateToTaxiLookingDriver
import routes.navigateToTaxiRequestRide
import screens.ScreenNavigator
import search.PlaceSearchViewModel
import taxihome.CloseCalendarEvent
import taxihome.CloseCancelRideEvent
import taxihome.CloseLookingDriverEvent
import taxihome.IntentSenderEvent
import taxihome.PopToMainEvent
import taxihome.TaxiViewModel
import bravevan.RideScreenActions

/**
 * The primary constructor accepts any values, so a caller using it directly must pair each caseId
 * with the field types its branch casts to, or the first cast in emit throws ClassCastException.
 */
class SwitchContinuation(
    val state: Any?,
    val scope: Any?,
    val target: Any?,
    val caseId: Int,
) : FlowCollector<Any?> {

    /**
     * Builds case 8, which on every emission sets the flag to true and launches navigation through
     * the navigator.
     */
    constructor(scope: CoroutineScope, state: MutableState<Boolean>, target: ScreenNavigator) :
        this(state, scope, target, 8)

    /**
     * Builds case 2, with the Boolean ref recording whether the predicate has already failed once.
     */
    constructor(state: Ref.BooleanRef, scope: FlowCollector<Any?>, target: suspend (Any?) -> Boolean) :
        this(state, scope, target, 2)

    /**
     * Builds case 11, storing the accumulator ref, the combining function and the downstream
     * collector.
     */
    constructor(state: Ref.ObjectRef<Any?>, scope: suspend (Any?, Any?) -> Any?, target: FlowCollector<Any?>) :
        this(state, scope, target, 11)

    /**
     * Builds case 6, where each value that satisfies the predicate leads to one call on scope with
     * the String target.
     */
    constructor(state: suspend (Any?) -> Boolean, scope: androidx.lifecycle.n0_2, target: String) :
        this(state, scope, target, 6)

    /**
     * Builds case 4: the context becomes state, the result of folding Gh.a_2.e over it from 0
     * becomes scope, and target is built from the downstream collector.
     */
    constructor(downstream: FlowCollector<Any?>, state: CoroutineContext) :
        this(state, state.fold(0, Gh.a_2.e), Fh.F_2(downstream, null), 4)

    /**
     * Any caseId not listed, including negative ones, falls to the else branch, which handles
     * driver-search events.
     */
    override suspend fun emit(value: Any?) {

        when (caseId) {

            // End events carry the start event they close, so removal matches by that reference;
            // an Interaction of another kind changes nothing but still relaunches the animator.
            0 -> {

                val event = value as Interaction

                val list = state as ArrayList<Interaction>

                // Tracks the active interactions; the latest one is handed to the animation
                when (event) {
                    is HoverInteraction.Enter -> list.add(event)
                    is HoverInteraction.Exit -> list.remove(event.enter)
                    is FocusInteraction.Focus -> list.add(event)
                    is FocusInteraction.Unfocus -> list.remove(event.focus)
                    is PressInteraction.Press -> list.add(event)
                    is PressInteraction.Release -> list.remove(event.press)
                    is PressInteraction.Cancel -> list.remove(event.press)
                }

                // Gives null when nothing is active: after Press then Release the list is empty
                // and the animator is launched with null.
                val latest = list.lastOrNull()

                (scope as CoroutineScope).launch(
                    block = SwitchBlock(target as IndicationAnimator, latest)
                )
            }

            1 -> {

                // Forwards the value only when its key differs from the previous key
                val key = (state as Eh.g_2).b_4.invoke(value)
                val previousKey = scope as Ref.ObjectRef<Any?>
                val previous = previousKey.element
                // Once a value with key 1 has been stored, a following key 1 is dropped and key 2
                // passes. An identity match with Fh.b.b forwards the value without comparing.
                if (previous === Fh.b.b || previous != key) {
                    // The key is recorded before the downstream emit, so it stays updated even if
                    // that emit throws.
                    previousKey.element = key
                    (target as FlowCollector<Any?>).emit(value)
                }
            }

            2 -> {

                // Drops values until the predicate fails for the first time
                val matched = state as Ref.BooleanRef
                val collector = scope as FlowCollector<Any?>
                // Once the flag is set, the predicate is never called again; with predicate x < 3
                // on 1, 4, 2, only 4 and 2 are emitted.
                if (matched.element) {
                    collector.emit(value)
                } else if (!(target as suspend (Any?) -> Boolean).invoke(value)) {
                    matched.element = true
                    collector.emit(value)
                }
            }

            3 -> {

                // The shared count is incremented before the test, so a ref starting at 0 reaches
                // 1 on the first value and takes the Eh.C_2.d path.
                val consumed = ++(state as Ref.IntRef).element
                val collector = scope as FlowCollector<Any?>
                if (consumed >= 1) {
                    Eh.C_2.d(collector, value, target)
                } else {
                    collector.emit(value)
                }
            }

            4 -> {

                // Case 4 only hands the value to Fh.b.c with the stored context, the folded value
                // and the target built in the constructor.
                Fh.b.c(state as CoroutineContext, value, scope, target as Fh.F_2)
            }

            5 -> {

                val query = value as String?
                if (query != null) {
                    // Each non-null query cancels the running search, even one too short to start
                    // another; typing "abcd" then deleting to "abc" cancels the first search and
                    // leaves that cancelled job in the holder. A null query leaves any search
                    // running.
                    val holder = state as JobHolder
                    (holder.job as Job?)?.cancel(null)
                    // Searches only for queries longer than three characters
                    if (query.length > 3) {
                        holder.job = (scope as CoroutineScope).launch(
                            block = SearchPlacesBlock(target as PlaceSearchViewModel, query)
                        )
                    }
                }
            }

            6 -> {

                if ((state as suspend (Any?) -> Boolean).invoke(value)) {
                    (scope as androidx.lifecycle.n0_2).d(null, target as String)
                }
            }

            7 -> {

                // False disables without evaluating anything; true defers to the lambda held in
                // target, read at emit time, so replacing it affects the next emission.
                val enabled = if (value as Boolean) {
                    val condition = (target as MutableState<*>).value as (Any?, Any?) -> Any?
                    val holder = scope as b0.w0
                    condition(holder.a.v0(), holder.d.value) as Boolean
                } else {
                    false
                }
                (state as D0.r0_2).setValue(enabled)
            }

            8 -> {

                (state as MutableState<Boolean>).value = true

                (scope as CoroutineScope).launch(
                    block = NavigateTo(target as ScreenNavigator)
                )
            }

            9 -> {

                val backEvent = value as BackEventCompat
                // Nothing changes with one entry or fewer; with two entries and progress 0.4, the
                // flag becomes true and 0.4 is stored.
                if (((state as MutableState<*>).value as List<*>).size > 1) {
                    (scope as MutableState<Boolean>).value = true
                    (target as MutableFloatState).floatValue = backEvent.progress
                }
            }

            10 -> {

                // Case 10 turns each screen event into an action on the NavController; values of
                // other types are ignored.
                val navController = scope as NavController

                when (value) {
                    is IntentSenderEvent -> {
                        // No fill-in intent and zero flag masks are passed, so the sender is
                        // started as is.
                        val request = IntentSenderRequest(value.pendingIntent.intentSender, null, 0, 0)
                        (state as ActivityResultLauncher<IntentSenderRequest>).launch(request, null)
                    }
                    is PopToMainEvent -> navController.popBackStack("taxiMainRoute", false)
                    is TaxiChoosePlaceOnMapArgs -> {
                        // The arguments are serialized to JSON, and % and + are escaped before URL
                        // encoding; a + becomes %2B, then %252B after encoding.
                        val json = Rc.B_2(Rc.y_2(0)).a(TaxiChoosePlaceOnMapArgs::class.java).d(value)
                        navController.navigate(
                            "taxiChoosePlaceOnMapRoute/{argumentPlaceholder}".replace(
                                "{argumentPlaceholder}",
                                URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8")
                            ),
                            navOptions { launchSingleTop = true }
                        )
                    }
                    is TaxiRequestRideArgs -> navController.navigateToTaxiRequestRide(
                        value,
                        navOptions { launchSingleTop = true }
                    )
                    is TaxiLookingDriverArgs -> navController.navigateToTaxiLookingDriver(value)
                    is CloseLookingDriverEvent -> {
                        // Takes the current back-stack snapshot and looks for an entry for which
                        // I4.s_2.e returns true with the looking-driver route, so the reset and
                        // pop happen only when one exists.
                        val entry = navController.currentBackStack.first().firstOrNull {
                            I4.s_2.e(it.destination, "taxiLookingDriverRoute/{argumentPlaceholder}")
                        }
                        if (entry != null) {
                            (target as TaxiViewModel).resetDriverSearch()
                            // The pop is inclusive, so the looking-driver screen itself is
                            // removed, not just the screens above it.
                            navController.popBackStack("taxiLookingDriverRoute/{argumentPlaceholder}", true)
                        }
                    }
                    is BraveVanArgs -> {
                        val entry = navController.currentBackStack.first().firstOrNull {
                            I4.s_2.e(it.destination, "braveVanRoute/{argumentPlaceholder}")
                        }
                        // Single-top keeps a second copy of the ride screen from stacking when it
                        // is already on top.
                        navController.navigateToBraveVan(value, navOptions {
                            launchSingleTop = true
                            // Without a ride screen on the back stack, clear it up to the taxi graph
                            if (entry == null) {
                                popUpTo("taxiRootGraph")
                            }
                        })
                    }
                    is CloseCalendarEvent ->
                        navController.popBackStack("taxiCalendarRoute/{argumentPlaceholder}", true)
                    is CloseCancelRideEvent ->
                        navController.popBackStack("cancelBraveVanRoute/{argumentPlaceholder}", true)
                }
            }

            11 -> {

                // The first value seeds the accumulator, later ones are combined with it
                val accumulator = state as Ref.ObjectRef<Any?>
                val current = accumulator.element
                // Runs by identity against j4.v_2.a; with addition over 1, 2, 3 and the ref
                // starting at that object, the emitted values are 1, 3, 6.
                accumulator.element = if (current !== j4.v_2.a) {
                    (scope as suspend (Any?, Any?) -> Any?).invoke(current, value)
                } else {
                    value
                }
                (target as FlowCollector<Any?>).emit(accumulator.element)
            }

            12 -> {

                val accumulator = state as Ref.ObjectRef<Any?>
                // There is no special first value: the function always receives what the ref
                // holds, so its initial element acts as the seed, and every intermediate result is
                // emitted.
                accumulator.element = (scope as Eh.c0_2).invoke(accumulator.element, value)
                (target as FlowCollector<Any?>).emit(accumulator.element)
            }

            13 -> {

                val viewModel = scope as TaxiViewModel
                val onEvent = state as (Any?) -> Unit
                // On failure, the event is cleared and the pending request dropped before any
                // dialog is queued; a failure without dialog args shows nothing.
                if (value is RequestRideFailed) {
                    onEvent(ClearEvent)
                    viewModel.clearPendingRequest()
                    val dialogArgs = value.dialogArgs
                    if (dialogArgs != null) {
                        (target as RequestRideViewModel).dialogQueue.show(toDialogEvent(dialogArgs))
                    }
                } else if (value is RequestRideSucceeded) {
                    // Opens the request screen first, then publishes the taxi classes returned
                    // with the success.
                    onEvent(OpenRequestRide(TaxiRequestRideArgs(value.requestData)))
                    viewModel.taxiClasses.value = value.taxiClasses
                }
            }

            14 -> {

                // The emitted value is unused, so the emission only triggers a read of the pending
                // result at that moment; null does nothing.
                val pending = (target as MutableState<*>).value as U7.g_2?
                if (pending != null) {
                    handlePendingResult(pending, state as RideScreenActions, scope as Context)
                }
            }

            else -> {

                val viewModel = state as TaxiViewModel
                val taxiClasses = viewModel.taxiClasses
                val onEvent = scope as (Any?) -> Unit
                if (value is DriverSearchStarted) {
                    viewModel.rideId = value.rideId
                    viewModel.driverSearchState.reset()
                    // The cast requires a success response to be stored when a search starts; each
                    // point lists latitude then longitude, so [41.7, 44.8] becomes LatLng(41.7,
                    // 44.8).
                    val route = (taxiClasses.value as TaxiClassesResponseSuccess).route
                    viewModel.routePoints.value = route.map { point ->
                        LatLng((point[0] as Number).toDouble(), (point[1] as Number).toDouble())
                    }
                    val places = (target as TaxiOrderViewModel).orderState.places.map { it.toPoint() }
                    // The elapsedRealtime timestamp is measured since boot when the event is
                    // handled, so wall-clock changes do not affect it.
                    val args = TaxiLookingDriverArgs(value.rideId, places, 0, SystemClock.elapsedRealtime())
                    onEvent(OpenLookingDriver(args))
                } else if (value is DriverSearchFailed) {
                    // The search is reset and the taxi classes are cleared before the screen-close
                    // event is sent.
                    viewModel.resetDriverSearch()
                    taxiClasses.value = null
                    onEvent(CloseScreen)
                } else if (value is QuestionnaireArgs) {
                    // Questionnaire and ID-verification arguments are passed to onEvent unchanged;
                    // any other value is ignored.
                    onEvent(value)
                } else if (value is IdVerificationRequiredArgs) {
                    onEvent(value)
                }
            }

        }

    }

}

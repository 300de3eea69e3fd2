/*
 * ActionDispatcher packs many small UI callbacks into one no-argument function object, selected by
 * caseIndex and fed two untyped slots, target and payload. invoke casts both slots to the types
 * that case expects, then acts. Depending on the case, it calls a callback, writes observable
 * state, navigates, consumes navigation results left in a back stack entry's saved state, or
 * launches coroutine work. Most cases return Unit, while a few return a computed value or the
 * result of the call they delegate to. A target or payload that does not match its case fails with
 * a ClassCastException when invoked, not when constructed.
 */
package app.ui.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import app.availability.AvailabilityProvider
import app.bankform.BankFormArguments
import app.bankform.BankFormState
import app.bankhost.FormHost
import app.booking.BookingAction
import app.booking.BookingLoadRequest
import app.booking.BookingLoadResult
import app.booking.BookingLoadStart
import app.booking.BookingViewModel
import app.booking.RentalPeriod
import app.carlist.flow.CarListResult
import app.compose.ComposableLambda
import app.ui.state.Builders
import app.coroutines.Scope
import app.dialog.ContentLambda
import app.endride.EndRideResult
import app.events.EventSink
import app.form.FormViewModel
import app.formevents.SinkEvent
import app.formparams.FormParams
import app.geometry.Position
import app.input.Dismissed
import app.input.EventHandler
import app.input.InputState
import app.input.ValueSubmitted
import app.jobs.StateUpdateJob
import app.keyboard.DelegatingKeyboardController
import app.keyboard.KeyboardController
import app.loading.LoadingHelper
import app.map.DragState
import app.navhost.BackStackEntry
import app.navhost.NavigationHost
import app.navigation.NavigationCommand
import app.navigation.NavigationResult
import app.navigation.RouteMatcher
import app.options.SelectedOption
import app.polling.PollingState
import app.polling.PollingUiState
import timer.PollingViewModel
import app.velnolia.BookingExtendedCalendarResult
import app.ride.StartRideError
import app.selection.SelectionResult
import app.selection.SelectionScreenViewModel
import app.sharing.SharingResultHandler
import app.map2.SharingViewModel
import app.snapshot.MutableSnapshot
import app.snapshot.Snapshot
import app.snapshot.Snapshots
import app.startup3.OptionItem
import app.state.FloatStateImpl
import app.state.LongStateImpl
import app.state.MutableState
import app.taxi.TaxiViewModel
import app.textinput.InputSession
import app.util.EventSinks
import app.web.WebLinkViewModel
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import io.intercom.android.sdk.blocks.ConversationRatingCard
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt
import tormevan.app.ui.screens.selection.SelectionItem
import tormevan.rider.data.payment.RenlaLor
import tormevan.rider.data.subscription.Subscription
import tormevan.rider.data.user.Fleet
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.Station

// Shared callback whose action is chosen by caseIndex and applied to target and payload.
class ActionDispatcher(
    val caseIndex: Int,
    val target: Any?,
    val payload: Any?,
) : () -> Any {

    /**
     * Indices 0 to 28 select a case explicitly, and every other value, including negatives, falls
     * through to the final branch, which expects collection row data.
     */
    override fun invoke(): Any = when (caseIndex) {
        // Only the id of the payload is handed to the target callback, not the whole object.
        0 -> { val id = (payload as RenlaLor).id
            (target as (Any?) -> Any?).invoke(id)
            Unit }
        1 -> { (target as DragState).anchor.value = payload as Position
            Unit }
        // Returns how far the drag offset has moved from start toward zero, clamped to 0..1; for
        // example, start 200 and offset 50 give (50 - 200) / (0 - 200) = 0.75.
        2 -> { val start = (payload as FloatStateImpl).floatValue
            (((target as DragState).offset.currentValue - start) / (0.0f - start)).coerceIn(0.0f, 1.0f) }
        // The payload is wrapped twice, first in a ContentLambda and then in a ComposableLambda,
        // and only that wrapper reaches the target callback.
        3 -> { val content = ContentLambda(0, payload as () -> Any?)
            val lambda = ComposableLambda(true, -152204843, content)
            (target as (Any?) -> Any?).invoke(lambda)
            Unit }
        // With the last accepted click at 1000 ms, a click at 1250 is dropped and one at 1301 is
        // accepted, storing the new time before the target runs.
        4 -> { val lastClick = payload as LongStateImpl
            // Ignores repeated clicks within 300 ms of the previous one.
            if (lastClick.longValue + 300 < SystemClock.elapsedRealtime()) {
                lastClick.longValue = SystemClock.elapsedRealtime()
                // The cast requires target to be a no-argument function here, unlike the
                // single-argument callbacks of neighbouring cases.
                val fn = target as () -> Any?
                fn()
            }
            Unit }
        // Copies the form state into BankFormArguments with the payload as host; the selection
        // survives only if it is a new US bank account, otherwise null is passed.
        5 -> { val state = target as BankFormState
            BankFormArguments(state.enabled, state.mode, state.linkConfiguration, payload as FormHost, state.showName, state.showEmail, state.showPhone, state.name, state.email, state.clientSecret, state.selection as? PaymentSelection.New.USBankAccount, state.address, state.phone, state.amount, state.saveForFutureUse, state.linkEnabled) }
        6 -> { val option = payload as SelectedOption
            (target as (Any?) -> Any?).invoke(option)
            Unit }
        // The chosen item's id travels back as a SelectionResult wrapped in a NavigationResult
        // keyed "SelectionNavigationResult", sent through the view model's navigator.
        7 -> { val id = (payload as SelectionItem).id
            val viewModel = target as SelectionScreenViewModel
            val result = SelectionResult(id)
            val navigationResult = NavigationResult("SelectionNavigationResult", null, result)
            val command = NavigationCommand("selectionRoute/{argumentPlaceholder}", true, navigationResult, 8)
            viewModel.navigator.navigate(command)
            Unit }
        // The target runs first, then the keyboard is hidden if one was given; the cast means any
        // non-delegating controller throws here.
        8 -> { val fn = target as () -> Any?
            fn()
            val keyboardController = payload as KeyboardController?
            if (keyboardController != null) {
                (keyboardController as DelegatingKeyboardController).hide()
            }
            Unit }
        // Only the Failed polling state triggers failure handling; any other state makes this case
        // a no-op.
        9 -> { if (((payload as MutableState<*>).value as PollingUiState).pollingState == PollingState.Failed) {
                ((target as PollingActivity).l.value as PollingViewModel).handleFailure()
            }
            Unit }
        10 -> { val fleet = payload as Fleet
            val fn = target as (Any?) -> Any?
            fn(fleet.id)
            Unit }
        11 -> { val item = payload as OptionItem
            val fn = target as (Any?) -> Any?
            fn(item)
            Unit }
        // The return value is whatever Builders.launch gives back for the StateUpdateJob started
        // on the target scope.
        12 -> { val state = payload as MutableState<*>
            val job = StateUpdateJob(state, null)
            Builders.launch(target as Scope, null, 0, job, 3) }
        // Pops whichever taxi sub-route is current, inclusively, and notifies the taxi view model;
        // on any other destination, or none, nothing happens.
        13 -> { val host = target as NavigationHost
            val destination = host.currentDestination
            val taxiViewModel = payload as TaxiViewModel
            if (destination != null && RouteMatcher.matches(destination, "taxiChoosePlaceOnMapRoute/{argumentPlaceholder}")) {
                NavigationHost.popBackStack(host, "taxiChoosePlaceOnMapRoute/{argumentPlaceholder}", true)
                taxiViewModel.onReturned()
            } else if (destination != null && RouteMatcher.matches(destination, "taxiRequestRideRoute/{argumentPlaceholder}")) {
                NavigationHost.popBackStack(host, "taxiRequestRideRoute/{argumentPlaceholder}", true)
                taxiViewModel.onReturned()
                // Leaving the request-ride route also resets the pending ride request to null,
                // which the place-on-map branch leaves untouched.
                taxiViewModel.rideRequest.value = null
            }
            Unit }
        // Opens the view model's link URL through an ACTION_VIEW intent started from the payload
        // context.
        14 -> { val intent = Intent("android.intent.action.VIEW").setData(Uri.parse((target as WebLinkViewModel).link.url))
            intent.addFlags(0x10000000)
            (payload as Context).startActivity(intent)
            Unit }
        // Checks four result keys in the entry's saved state in a fixed order, and each one found
        // is cast to its type and applied independently of the others.
        15 -> { val handle = (payload as BackStackEntry).savedStateHandle
            val viewModel = target as BookingViewModel
            val calendarResult = handle.get<Any>("BookingExtendedCalendarResult")
            if (calendarResult != null) {
                calendarResult as BookingExtendedCalendarResult
                // The calendar result is cast but its contents are unused; its presence alone
                // triggers a refresh.
                viewModel.calendarRefresher.refresh()
                handle.d(null, "BookingExtendedCalendarResult")
            }
            val startError = handle.get<Any>("StartRideNavigationResultError")
            if (startError != null) {
                val error = startError as StartRideError
                // Only the "rental_ended" code reacts, but the d call on this key follows for
                // every error found.
                if (error.code == "rental_ended") {
                    viewModel.onRentalEnded()
                }
                handle.d(null, "StartRideNavigationResultError")
            }
            val carList = handle.get<Any>("CarListNavigationResult")
            if (carList != null) {
                val carListResult = carList as CarListResult
                // The same car id feeds both the selected and the confirmed car flows, and the
                // start and end dates become one RentalPeriod.
                val booking = carListResult.booking
                viewModel.availableBooking.value = booking
                viewModel.selectedPaymentMethod.value = booking.selectedPaymentMethod
                val carId = carListResult.carId
                viewModel.selectedCarIdFlow.updateState(null, carId)
                viewModel.confirmedCarIdFlow.updateState(null, carId)
                val period = RentalPeriod(carListResult.startDate, carListResult.endDate)
                viewModel.rentalPeriod.updateState(null, period)
                handle.d(null, "CarListNavigationResult")
            }
            val endRide = handle.get<Any>("EndRideNavigationResult")
            if (endRide != null) {
                val endRideResult = endRide as EndRideResult
                var handled = false
                // The d call for this key runs only for type "RENTAL", so end-ride results of any
                // other type stay in the saved state.
                if (endRideResult.type == "RENTAL") {
                    viewModel.onRentalEnded()
                    handled = true
                }
                if (handled) {
                    handle.d(null, "EndRideNavigationResult")
                }
            }
            Unit }
        // Deselects the car inside a nested mutable snapshot, then starts a booking load from the
        // view model's current selection and period.
        16 -> { val viewModel = target as BookingViewModel
            // Clears the car selection inside a nested mutable snapshot before reloading.
            val snapshot = (Snapshots.current() as? MutableSnapshot)?.takeNestedMutableSnapshot(null, null)
                ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
            try {
                val previous = snapshot.makeCurrent()
                try {
                    viewModel.selectCar(-1)
                } finally {
                    Snapshot.restoreCurrent(previous)
                }
                // check() throws if applying the nested snapshot fails; the outer finally disposes
                // the snapshot on success and on failure alike.
                snapshot.apply().check()
            } finally {
                snapshot.dispose()
            }
            // These reads come after the snapshot is applied, so they see whatever selectCar(-1)
            // wrote.
            val carId = viewModel.selectedCarId.value as Int?
            val confirmedCarId = viewModel.confirmedCarId.value as Int?
            val period = viewModel.rentalPeriodState.value as RentalPeriod?
            val start = BookingLoadStart(viewModel, null)
            val request = BookingLoadRequest(null, period, viewModel, carId, confirmedCarId)
            val result = BookingLoadResult(null, period, viewModel, carId, confirmedCarId)
            val action = BookingAction(viewModel, 5)
            LoadingHelper.launch(viewModel.loader, payload as Scope, start, request, result, null, action, 16)
            Unit
        }
        // Submits the input's current value, read from the payload state at the moment of the
        // call.
        17 -> { val value = ((payload as MutableState<*>).value as InputState).value
            val sink = target as EventSink
            sink.send(ValueSubmitted(value))
            Unit }
        // The event is dispatched only while the dispatcher is not closed; after closing it is
        // silently dropped.
        18 -> { val viewModel = target as FormViewModel
            val sink = EventSinks.create(viewModel, payload as FormParams)
            val event = SinkEvent(sink)
            val dispatcher = viewModel.dispatcher
            if (!dispatcher.closed.get()) {
                dispatcher.dispatch(event)
            }
            Unit }
        // The session is optional: without one, no keyboard is hidden, but the payload callback
        // still runs.
        19 -> { val session = target as InputSession?
            if (session != null) {
                session.controller.hide()
            }
            val fn = payload as () -> Any?
            fn.invoke()
            Unit }
        // The visibility flag goes false before the handler receives Dismissed.
        20 -> { (target as MutableState<Boolean>).value = false
            (payload as EventHandler).handle(Dismissed)
            Unit }
        // The end-ride result is passed to a SharingResultHandler; a start error opens its vehicle
        // only for "pricing_pkg_not_applies", and d runs for each key found.
        21 -> { val handle = (payload as BackStackEntry).savedStateHandle
            val viewModel = target as SharingViewModel
            val onEndRide = SharingResultHandler(viewModel, 2)
            val endRide = handle.get<Any>("EndRideNavigationResult")
            if (endRide != null) {
                onEndRide.invoke(endRide)
                handle.d(null, "EndRideNavigationResult")
            }
            val startError = handle.get<Any>("StartRideNavigationResultError")
            if (startError != null) {
                val error = startError as StartRideError
                if (error.code == "pricing_pkg_not_applies") {
                    viewModel.openVehicle(error.vehicleId)
                }
                handle.d(null, "StartRideNavigationResultError")
            }
            Unit
        }
        // The target callback receives only the station's coordinates.
        22 -> { val station = payload as Station
            val fn = target as (Any?) -> Any?
            fn(station.coordinates)
            Unit }
        // Opens the tapped vehicle by its id in the sharing view model.
        23 -> { val vehicle = payload as SharingVehicle
            (target as SharingViewModel).openVehicle(vehicle.id)
            Unit }
        // The target callback receives only the subscription's id.
        24 -> { val subscription = payload as Subscription
            val fn = target as (Any?) -> Any?
            fn(subscription.id)
            Unit }
        // The availability is read from the provider at call time and passed along with true.
        25 -> { val available = (payload as AvailabilityProvider).isAvailable()
            (target as TaxiViewModel).updateAvailability(available, true)
            Unit }
        // Here and in the cases below, the result of the delegated call is returned as is.
        26 -> { ConversationRatingCard.a(target as ConversationRatingCard, payload as Context) }
        // Hands the target callback and the article search row to the row component helper.
        27 -> { val articleResultRow = payload as ArticleSearchResultRow.ArticleResultRow
            val fn = target as (Any?) -> Any?
            ArticleResultRowComponentKt.a(fn, articleResultRow) }
        // Hands the target callback and the collection article row to the row component helper.
        28 -> { val row = payload as CollectionDetailsRow.ArticleRow
            val fn = target as (Any?) -> Any?
            ArticleRowComponentKt.c(fn, row) }
        else -> { val rowData = payload as CollectionRowData
            val fn = target as (Any?) -> Any?
            CollectionRowComponentKt.a(fn, rowData) }
    }
}

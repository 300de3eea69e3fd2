/*
 * Dispatches a one-argument callback to an action on a view model or handler, picking the action
 * by callbackIndex, which is fixed when the adapter is built. The target object comes from the
 * receiver read through the superclass. invoke casts both the argument and that receiver to the
 * types the chosen index expects, so pairing an index with the wrong receiver fails with
 * ClassCastException when the callback fires. Many branches update a MutableStateFlow through a
 * compareAndSet retry loop. Others build a navigation route from JSON-encoded arguments, or launch
 * coroutines in the view model's scope. Indexes 20 and 21 return the repository's result, and
 * every other path returns Unit.
 */
package app.ui.callbacks

import kotlinx.coroutines.flow.MutableStateFlow as StateFlowHolder

import selection.CalendarUiState
import selection.NoSelectionResult
import selection.ProcessCancelled
import selection.ProcessFailure
import selection.ProcessResult
import selection.ProcessSuccess
import selection.RentalErrorResult
import selection.RentalSelectionResult

import locations.PickupLocationKind
import locations.RentalDestinationTrip

import app.core.paymentMethodRoute
import app.core.textResource
import app.core.walletRoute

import app.flow4.PaymentMethodChange
import app.flow4.PaymentMethodRepository
import app.flow4.PaymentSheetController

import app.dispatch3.SwitchLambda

import json.ArgsDecoder
import json.JsonConfig

import app.payment.auth.MultiActionCallback

import sheet.PaymentSelectionState
import sheet.PaymentSheetFormState
import sheet.PaymentSheetUiState
import sheet.PaymentSheetViewModel
import sheet.RentalLocationSelection

import app.routes.FileListViewModel

import paymentmethods.PaymentMethodHandler
import paymentmethods.PaymentMethodPayload

import cardform.CardFormState
import cardform.CardNumberStateHolder
import cardform.CardNumberValidation
import cardform.PaymentFormEvent
import cardform.PaymentFormEventHandler

import app.startup2.LayoutUpdateTask
import app.startup2.PaymentActionTask
import app.startup2.PaymentSheetLayoutUiState
import app.startup2.PaymentSheetLayoutViewModel

import navigation.NavigationOptions

import sheetstate.PaymentSheetStateHolder

import app.booking.ui.BookVehicleLambda
import app.booking.ui.BookingResultLambda
import app.booking.ui.BookingSuccessHandler
import app.booking.ui.ClearTimerAction
import app.booking.ui.ContinueRideHandler
import app.booking.ui.MapActions
import app.booking.ui.NavigateAction
import app.booking.ui.PauseResultHandler
import app.booking.ui.RefreshRentalVehicleLambda
import app.booking.ui.RentViewModel
import app.booking.ui.RentalBookingStarted
import app.booking.ui.RentalEndedErrorHandler
import app.booking.ui.RentalLocationChanged
import app.booking.ui.RentalLocationChangedLambda
import app.booking.ui.RentalLocationHandler
import app.booking.ui.RentalLocationResultHandler
import app.booking.ui.RentalPaymentErrorHandler
import app.booking.ui.RentalPaymentHelper
import app.booking.ui.RentalPaymentInfo
import app.booking.ui.RentalPaymentLambda
import app.booking.ui.RentalPaymentRequested
import app.booking.ui.RentalVehicleChanged
import app.booking.ui.RentalWalletRequested
import app.booking.ui.ScrollToIndexLambda
import app.booking.ui.SelectedStationSaver
import app.booking.ui.TimeSlot

import app.payment.ui.CardFormEvent
import app.payment.ui.buildCardState

import app.map2.CoordinatesMapper
import app.map2.RideViewModel

import paymentmodel.CardInputState
import paymentmodel.PaymentSheetLayoutState

import uievents.MessageEvent
import uievents.NavigateEvent
import app.navigation.StartActivity

import utilities.AccessCodeState
import utilities.DelayedTask
import utilities.launchTask

import filetasks.FileTask

import crashsetup.CrashReportingSetup
import crashreport.ErrorReporter

import app.taxi.state.PaymentSelectionHandler

import paymentresult.PaymentResult

import loadstate.LoadStateMapper
import loadstate.RentalLoadState

import sheetevents.FormInteractedEvent
import sheetevents.PaymentSheetErrorState
import sheetevents.PaymentSheetEventReporter
import sheetevents.PaymentSheetSelectionStore

import cardinput.CardPayload

import app.ui.payment2.CardWidgetState
import app.ui.payment2.CardWidgetViewModel

import app.settings.ItemState

import translations.Translations

import app.cydezo.FileStorageViewModel

import app.garravex.JoinFleetViewModel

import java.io.File
import java.net.URLEncoder
import java.util.Locale
import java.util.regex.Pattern

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.i_2

import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.rentalselectlocation.RentSelectLocationArgs
import tormevan.app.ui.screens.ridehistorydetails.RideHistoryDetailsArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import tormevan.core.data.map.Coordinates
import tormevan.rider.data.rent.AvailableBookingResponseSuccess
import tormevan.rider.data.rent.Rental
import tormevan.rider.data.rent.RentalVehicle
import tormevan.rider.data.vehicle.SelectedPaymentMethod

import com.stripe.android.paymentsheet.model.PaymentSelection

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope

import android.location.Location

import kotlinx.coroutines.launch

/** 函数适配器：将 [invoke] 的调用转发到目标方法 [callbackIndex]。 */
class ViewModelCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val callbackIndex: Int,
) : i_2(arity, flags, owner, receiver, name, signature),
    Function1<Any?, Any?> {
    /**
     * A single when over callbackIndex picks the branch, and p1 is the value the caller passes in.
     * Indexes 0 to 28 have their own branches, and any other value, negative ones included, falls
     * to the else branch. That branch treats p1 as Coordinates and the receiver as a
     * RideViewModel.
     */
    override fun invoke(p1: Any?): Any? {
        when (callbackIndex) {
            0 -> {
                // Casting to Number and then calling toInt accepts any boxed numeric type; a Long
                // outside the Int range is truncated to its low 32 bits rather than rejected.
                val rideId = (p1 as Number).toInt()
                val vm = receiver as RideHistoryListViewModel
                // The ride id is paired with vm.args.source, copied unchanged from the list view
                // model's own arguments.
                val args = RideHistoryDetailsArgs(rideId, vm.args.source)
                // The args are serialized to JSON, then % becomes %25 and + becomes %2B, and the
                // whole string is URL-encoded as UTF-8. The % step must run first, or it would
                // re-escape the %2B made by the plus step. Example: a JSON fragment 50% becomes
                // 50%25 and then 50%2525 after URLEncoder.
                val route = "rideHistoryDetailsRoute/{argumentPlaceholder}".replace(
                    "{argumentPlaceholder}",
                    URLEncoder.encode(
                        ArgsDecoder(JsonConfig(0)).adapter(RideHistoryDetailsArgs::class.java).toJson(args)
                            .replace("%", "%25")
                            .replace("+", "%2B"),
                        "utf-8",
                    ),
                )
                // These NavigationOptions values match the ones index 18 passes for the rent
                // location route, so both screens are opened the same way.
                vm.navigator.navigate(
                    NavigateEvent(route, NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1), null),
                )
            }

            1 -> {
                // Index 1 hands the card form event to the cardFormEvent holder through
                // updateState, passing null as its first argument.
                val event = p1 as CardFormEvent
                (receiver as PaymentSelectionHandler).cardFormEvent.updateState(null, event)
            }

            // Index 2 forwards the payment result unchanged; the handler decides what to do with
            // it.
            2 -> {
                (receiver as PaymentSelectionHandler).onPaymentResult(p1 as PaymentResult)
            }

            3 -> {
                // Index 3 turns a ProcessResult into form state; the when below covers success,
                // failure and cancellation.
                val res = p1 as ProcessResult
                val vm = receiver as PaymentSheetViewModel
                // This call comes before the result is inspected, so it runs for success, failure
                // and cancellation alike.
                vm.prefs.d(false, "has_launched")
                when (res) {
                    is ProcessSuccess -> {
                        // Retry loop: read the current value, build the new form from it, and
                        // write only if the flow still holds that same value. If another writer
                        // changed the flow between the read and the write, compareAndSet returns
                        // false and the form is rebuilt from the fresh value, so that change is
                        // not overwritten.
                        while (true) {
                            val formState = vm.formState
                            val value = formState.value
                            val uiState = value as PaymentSheetUiState
                            val selection = PaymentSelectionState(res.selected)
                            // A missing location gives a null id in the form rather than an error.
                            val locationId = res.location?.id
                            // The success path passes false here, whereas the pickup branch at
                            // index 4 passes true.
                            val defaultAvailable = vm.isDefaultAvailable(false)
                            // Slots in order: selection, address, city, location id, null for the
                            // name slot, the default flag, false, and the result's isActive.
                            // Compare the two PaymentSheetFormState calls in index 4, which fill
                            // the name slot.
                            val form = PaymentSheetFormState(
                                selection,
                                res.address,
                                res.city,
                                locationId,
                                null,
                                defaultAvailable,
                                false,
                                res.isActive,
                            )
                            // copy replaces only the form field, so the rest of the UI state is
                            // carried over from the value just read.
                            if (formState.compareAndSet(value, uiState.copy(form = form))) break
                        }
                    }

                    is ProcessFailure -> {
                        // Failure shows the same text resource that index 4 uses for each of its
                        // error cases.
                        vm.showError(textResource(2132018199))
                    }

                    is ProcessCancelled -> {
                        // Cancellation passes null instead of a text resource.
                        vm.showError(null)
                    }
                }
            }

            4 -> {
                // Index 4 handles a rental location selection; any gap in the data ends in
                // showError rather than a partial form.
                val q2 = p1 as CalendarUiState
                val vm = receiver as PaymentSheetViewModel
                vm.prefs.d(false, "has_launched")
                when (q2) {
                    is RentalSelectionResult -> {
                        val state = q2.state
                        val id = state.location?.id
                        val rentalLocation = state.rentalLocation
                        // A missing rentalLocation goes to the else branch and shows the error
                        // text.
                        if (rentalLocation != null) {
                            val info = rentalLocation.info
                            val kind = info.kind
                            val formState = vm.formState
                            val name = info.name
                            // The location kind picks the form layout: a pickup kind, a
                            // destination trip, or no kind at all.
                            when (kind) {
                                is PickupLocationKind -> {
                                    while (true) {
                                        val value = formState.value
                                        val uiState = value as PaymentSheetUiState
                                        val selection = RentalLocationSelection(name)
                                        val zone = kind.zone
                                        // Only the pickup branch passes true here, and it fills
                                        // the seventh slot from kind.active.
                                        val defaultAvailable = vm.isDefaultAvailable(true)
                                        val details = kind.details
                                        val active = kind.active
                                        val form = PaymentSheetFormState(
                                            selection,
                                            zone,
                                            details,
                                            id,
                                            name,
                                            defaultAvailable,
                                            active,
                                            false,
                                        )
                                        // Same compareAndSet retry as index 3; the form is rebuilt
                                        // whenever another writer got in first.
                                        if (formState.compareAndSet(value, uiState.copy(form = form))) break
                                    }
                                }

                                is RentalDestinationTrip -> {
                                    while (true) {
                                        val value = formState.value
                                        val uiState = value as PaymentSheetUiState
                                        val selection = RentalLocationSelection(name)
                                        val zone = kind.zone
                                        // A destination trip passes false here and sets both
                                        // trailing slots to false.
                                        val defaultAvailable = vm.isDefaultAvailable(false)
                                        val details = kind.details
                                        val form = PaymentSheetFormState(
                                            selection,
                                            zone,
                                            details,
                                            id,
                                            name,
                                            defaultAvailable,
                                            false,
                                            false,
                                        )
                                        // Same retry pattern; only the form field of the UI state
                                        // changes.
                                        if (formState.compareAndSet(value, uiState.copy(form = form))) break
                                    }
                                }

                                // A selection with no kind is treated like a missing rental
                                // location.
                                null -> {
                                    vm.showError(textResource(2132018199))
                                }
                            }
                        } else {
                            vm.showError(textResource(2132018199))
                        }
                    }

                    is RentalErrorResult -> {
                        // An error result shows the same text resource as the other failures in
                        // this branch.
                        vm.showError(textResource(2132018199))
                    }

                    is NoSelectionResult -> {
                        // No selection clears the message by passing null, matching cancellation
                        // in index 3.
                        vm.showError(null)
                    }
                }
            }

            5 -> {
                // Index 5 adds a file to the list view model and starts a task for it.
                val path = p1 as String
                val vm = receiver as FileListViewModel
                // Constructing a File does not touch the disk, so a nonexistent path is still
                // added to the list.
                val file = File(path)
                // The file joins vm.files before its task is launched, so the list already holds
                // it when the task starts.
                vm.files.add(file)
                launchTask(vm, FileTask(file, 1))
            }

            6 -> {
                // Index 6 reports the exception, then shows a translated generic message.
                val error = p1 as Exception
                val vm = receiver as FileListViewModel
                // check runs before getInstance, so the crash reporter is only fetched after this
                // call returns.
                CrashReportingSetup.check()
                ErrorReporter.getInstance().report(error)
                // The message comes from the current translations snapshot under the key
                // general.error.message, cast from the flow's value.
                val text = (vm.translationRepository.translations().value as Translations).get("general.error.message")
                // The translated text is posted as a MessageEvent with 0 as its second argument.
                vm.messages.post(MessageEvent(text, 0))
            }

            7 -> {
                // Index 7 accepts a nullable card payload and toggles the card widget from it.
                val payload = p1 as CardPayload?
                val vm = receiver as CardWidgetViewModel
                val repository = vm.paymentMethodRepository
                // The card state is built once, outside the retry loop, so a failed compareAndSet
                // does not rebuild it. A null payload, or a null result from buildCardState,
                // leaves it null.
                val builtCardState: CardInputState? =
                    if (payload != null) buildCardState(payload, "card", repository.config) else null
                while (true) {
                    val state = vm.state
                    val value = state.value
                    // A non-null built state enables the card item and stores it; a null one
                    // disables the item and clears the stored payload.
                    val updated = (value as CardWidgetState).copy(
                        cardState = if (builtCardState != null) ItemState.Enabled else ItemState.Disabled,
                        cardPayload = builtCardState,
                    )
                    if (state.compareAndSet(value, updated)) break
                }
            }

            8 -> {
                (receiver as PaymentMethodHandler).handle(p1 as PaymentMethodPayload)
            }

            9 -> {
                // Index 9 schedules work on a file after a delay instead of running it at once.
                val path = p1 as String
                val vm = receiver as FileStorageViewModel
                val file = File(path)
                // A delay of 300 ms is passed to DelayedTask together with the action to run.
                val delayMillis: Long? = 300L
                val action = MultiActionCallback(15, vm, file)
                // Because the coroutine runs in viewModelScope, it is cancelled when the view
                // model is cleared, even if the delay has not yet elapsed.
                vm.viewModelScope.launch(block = DelayedTask(delayMillis, vm, action, null))
            }

            10 -> {
                (receiver as FileStorageViewModel).selectIndex((p1 as Number).toInt())
            }

            11 -> {
                (receiver as PaymentFormEventHandler).handle(p1 as PaymentFormEvent)
            }

            12 -> {
                // Index 12 updates the card number validation in a CAS loop.
                val cardNumber = p1 as String
                val cardNumberStateHolder = receiver as CardNumberStateHolder
                val stateFlow = cardNumberStateHolder.state
                while (true) {
                    val value = stateFlow.value
                    val formState = value as CardFormState
                    val validation = formState.validation
                    // The new number is accepted only if its length is at or below the brand's
                    // maxLength; otherwise the old validation is kept. isValid is reset to false
                    // either way. Example: with a maxLength of 16, a 17-digit input keeps the
                    // previous validation but still clears isValid.
                    val updated = formState.copy(
                        validation = cardNumber.takeIf { it.length <= validation.brandInfo.maxLength() }
                            ?.let { CardNumberValidation(it, validation.brandInfo) } ?: validation,
                        isValid = false,
                    )
                    if (stateFlow.compareAndSet(value, updated)) break
                }
            }

            13 -> {
                // Index 13 filters access code input before storing it.
                val input = p1 as String
                val vm = receiver as JoinFleetViewModel
                // Accepts 0 to 32 ASCII letters or digits, so an empty string passes. Any other
                // input is dropped and the previous code stays.
                if (Pattern.compile("^[A-Za-z\\d]{0,32}$").matcher(input).matches()) {
                    // The write runs inside withMutableSnapshot, so Compose observers see the new
                    // code as a single applied change.
                    Snapshot.withMutableSnapshot {
                        // Locale.ROOT gives a locale-independent uppercase, so "ab12" becomes
                        // "AB12" on any device language; the second argument is null.
                        vm.accessCode = AccessCodeState(input.uppercase(Locale.ROOT), null)
                    }
                }
            }

            14 -> {
                // Index 14 switches the selected layout state and clears the message and error
                // texts.
                val newState = p1 as PaymentSheetLayoutState
                val vm = receiver as PaymentSheetLayoutViewModel
                // Selecting the state that is already selected returns at once, leaving both text
                // fields as they are.
                if (newState == (vm.uiState.value as PaymentSheetLayoutUiState).selected) return Unit

                // Both fields are cleared before the selection changes.
                vm.messageField.set("")
                vm.errorField.set("")

                while (true) {
                    val stateFlow = vm.stateFlow
                    val value = stateFlow.value
                    // The new selection is written through vm.stateFlow in a CAS loop, while the
                    // early check above read vm.uiState.
                    val updated = (value as PaymentSheetLayoutUiState).copy(selected = newState)
                    if (stateFlow.compareAndSet(value, updated)) break
                }
            }

            15 -> {
                // Index 15 marks the layout as loading, then launches the payment action.
                val newState = p1 as PaymentSheetLayoutState
                val vm = receiver as PaymentSheetLayoutViewModel
                val stateFlow = vm.stateFlow

                // isLoading is set before the launch, so the loading state is already in the flow
                // when PaymentActionTask starts.
                while (true) {
                    val value = stateFlow.value
                    val updated = (value as PaymentSheetLayoutUiState).copy(isLoading = true)
                    if (stateFlow.compareAndSet(value, updated)) break
                }

                vm.viewModelScope.launch(block = PaymentActionTask(vm, null, newState))
            }

            16 -> {
                // Index 16 records the target state's id as nextState, then launches the layout
                // update.
                val newState = p1 as PaymentSheetLayoutState
                val vm = receiver as PaymentSheetLayoutViewModel
                val stateFlow = vm.stateFlow

                while (true) {
                    val value = stateFlow.value
                    val updated = (value as PaymentSheetLayoutUiState).copy(nextState = newState.id)
                    if (stateFlow.compareAndSet(value, updated)) break
                }

                // LayoutUpdateTask is launched only after nextState is written, so it starts with
                // the new id already in the flow.
                vm.viewModelScope.launch(block = LayoutUpdateTask(vm, null, newState))
            }

            17 -> {
                // Index 17 logs a PaymentSheetState load failure and reports it as an error event.
                val error = p1 as Throwable
                val vm = receiver as PaymentSheetStateHolder
                vm.logger.error("Failure loading PaymentSheetState", error)
                val reporter = vm.eventReporter as PaymentSheetEventReporter
                // The load state passed to the event is the mapper's result for
                // RentalLoadState.Loading, not a state derived from the error.
                val loadState = (reporter.loadStateMapper as LoadStateMapper).map(RentalLoadState.Loading)
                // The reporter's three flags are copied into the event alongside the mapped load
                // state and the throwable.
                reporter.report(
                    PaymentSheetErrorState(
                        loadState,
                        error,
                        reporter.primaryFlag,
                        reporter.secondaryFlag,
                        reporter.tertiaryFlag,
                    ),
                )
            }

            18 -> {
                // Index 18 opens the rent location selection screen.
                val selectLocation = p1 as Boolean
                val vm = receiver as RentViewModel
                // While the rental is paused, the callback returns without navigating.
                if (vm.isPaused.value as Boolean)
                    return Unit

                val args = RentSelectLocationArgs(selectLocation)
                // The route is built with the same JSON escaping and UTF-8 encoding as index 0.
                val route = "rentSelectLocationRoute/{argumentPlaceholder}".replace(
                    "{argumentPlaceholder}",
                    URLEncoder.encode(
                        ArgsDecoder(JsonConfig(0)).adapter(RentSelectLocationArgs::class.java).toJson(args)
                            .replace("%", "%25")
                            .replace("+", "%2B"),
                        "utf-8",
                    ),
                )
                vm.navigator.navigate(
                    NavigateEvent(route, NavigationOptions(true, false, -1, false, false, -1, -1, -1, -1), null),
                )
            }

            19 -> {
                // Index 19 dispatches a map action by its subtype; subtypes without a branch do
                // nothing.
                val action = p1 as MapActions
                val vm = receiver as RentViewModel
                when (action) {
                    is RentalBookingStarted -> {
                        // Booking needs startHour, endHour and bookingResponse all non-null; if
                        // any is null, nothing happens. timeSlot and packageId are passed on as
                        // they are.
                        val startHour = vm.startHour.value as Int?
                        if (startHour != null) {
                            val endHour = vm.endHour.value as Int?
                            if (endHour != null) {
                                val timeSlot = vm.selectedTimeSlot.value as TimeSlot?
                                val packageId = vm.selectedPackageId()
                                val response = vm.bookingResponse.value as AvailableBookingResponseSuccess?
                                if (response != null) {
                                    // The scope, three handlers and a callback go to
                                    // events.execute. Each action passes its own number to
                                    // RefreshRentalVehicleLambda: 10 here, then 3, 9, 4 and 6
                                    // below.
                                    vm.events.execute(
                                        vm.viewModelScope,
                                        BookVehicleLambda(vm, null),
                                        BookingResultLambda(vm, startHour, endHour, timeSlot, response, packageId, null),
                                        BookingSuccessHandler(vm, null),
                                        callback = RefreshRentalVehicleLambda(vm, 10),
                                    )
                                }
                            }
                        }
                    }

                    is RentalLocationChanged -> {
                        // A location change is handled only when rentalStep is 0 and a rental
                        // exists. A null user location is passed through.
                        if ((vm.rentalStep.value as Number).toInt() == 0) {
                            // Obtiene la última ubicación del usuario.
                            val userLocation = (vm.locationTracker.locationSource.state as StateFlowHolder).value as Location?
                            val rental = vm.rental.value as Rental?
                            if (rental != null) {
                                vm.events.execute(
                                    vm.viewModelScope,
                                    RentalLocationChangedLambda(vm, null),
                                    RentalLocationHandler(vm, rental, userLocation, null),
                                    RentalLocationResultHandler(vm, rental, null),
                                    callback = RefreshRentalVehicleLambda(vm, 3),
                                )
                            }
                        }
                    }

                    is RentalVehicleChanged -> {
                        // A vehicle change is handled only at step 0, and only for a selected
                        // vehicle with allowPause set.
                        if ((vm.rentalStep.value as Number).toInt() == 0) {
                            val vehicle = vm.selectedVehicle.value as RentalVehicle?
                            if (vehicle != null && vehicle.allowPause) {
                                val isPaused = vehicle.isPaused
                                val vehicleId = vehicle.id
                                // A paused vehicle runs the continue chain; an unpaused one runs
                                // the pause chain, each keyed by the vehicle id.
                                if (isPaused) {
                                    vm.events.execute(
                                        vm.viewModelScope,
                                        ClearTimerAction(vm, null),
                                        SelectedStationSaver(vm, vehicleId, null),
                                        ContinueRideHandler(vm, null),
                                        callback = RefreshRentalVehicleLambda(vm, 9),
                                    )
                                } else {
                                    vm.events.execute(
                                        vm.viewModelScope,
                                        RentalEndedErrorHandler(vm, null),
                                        ScrollToIndexLambda(vm, vehicleId, null),
                                        PauseResultHandler(vm, null),
                                        callback = RefreshRentalVehicleLambda(vm, 4),
                                    )
                                }
                            }
                        }
                    }

                    is NavigateAction -> {
                        // Navigation runs only at step 0; the action itself is wrapped in
                        // SwitchLambda with 27 for the StartActivity event.
                        if ((vm.rentalStep.value as Number).toInt() == 0) {
                            vm.navigator.navigate(
                                StartActivity(SwitchLambda(27, action)),
                            )
                        }
                    }

                    is RentalPaymentRequested -> {
                        // Payment has no step check. The user location, payment method id and
                        // rental may each be null and are passed through, and this is the only
                        // action that uses executeWithErrorHandler.
                        val userLocation = (vm.locationTracker.locationSource.state as StateFlowHolder).value as Location?
                        val paymentMethodId = (vm.selectedPaymentMethod.value as SelectedPaymentMethod?)?.paymentMethodId
                        val rental = vm.rental.value as Rental?
                        vm.events.executeWithErrorHandler(
                            vm.viewModelScope,
                            RentalPaymentLambda(vm, null),
                            RentalPaymentHelper(vm, rental, userLocation, paymentMethodId, null),
                            RentalPaymentInfo(vm, rental, paymentMethodId, null),
                            RentalPaymentErrorHandler(vm, null),
                            RefreshRentalVehicleLambda(vm, 6),
                        )
                    }

                    is RentalWalletRequested -> {
                        // With no selected payment method it returns early; any action string
                        // other than the two listed does nothing.
                        val selected = vm.selectedPaymentMethod.value as SelectedPaymentMethod? ?: return Unit
                        when (selected.action) {
                            "OPEN_WALLET" -> {
                                // Both routes pass RENTAL as their context; the payment method
                                // route also sets requireDefault.
                                vm.navigator.navigate(
                                    walletRoute(WalletArgs("RENTAL")),
                                )
                            }

                            "OPEN_PAYMENT_METHOD" -> {
                                vm.navigator.navigate(
                                    paymentMethodRoute(
                                        PaymentMethodArgs(
                                            context = "RENTAL",
                                            requireDefault = true,
                                        ),
                                    ),
                                )
                            }
                        }
                    }
                }
            }

            20 -> {
                // Index 20 returns the repository's result instead of Unit, as does index 21.
                return (receiver as PaymentMethodRepository).resolve(p1 as String)
            }

            21 -> {
                return (receiver as PaymentMethodRepository).resolveLabel(p1 as String)
            }

            22 -> {
                // Index 22 reports a form interaction only when the payment method differs from
                // the last one recorded.
                val paymentMethodChanged = p1 as String
                val vm = receiver as PaymentSheetSelectionStore
                val savedStateHandle = vm.savedStateHandle
                // If the value read under the key previously_interacted_payment_form equals the
                // new method, it returns without reporting; a repeat of the same method sends no
                // second event.
                if (savedStateHandle.b<String>("previously_interacted_payment_form") == paymentMethodChanged) return Unit
                val reporter = vm.reporter as PaymentSheetEventReporter
                // The event carries the method, the reporter's three flags, and 3 as its last
                // argument.
                reporter.report(
                    FormInteractedEvent(
                        paymentMethodChanged,
                        reporter.primaryFlag,
                        reporter.secondaryFlag,
                        reporter.tertiaryFlag,
                        3,
                    ),
                )
                // The method goes back under the same key only after the event is reported, so the
                // next call compares against it.
                savedStateHandle.d(paymentMethodChanged, "previously_interacted_payment_form")
            }

            23 -> {
                (receiver as PaymentSheetEventReporter).onPaymentForm(p1 as String)
            }

            24 -> {
                (receiver as PaymentSheetController).onPaymentMethodChange(p1 as PaymentMethodChange)
            }

            25 -> {
                (receiver as PaymentSelectionHandler).onPaymentSelected(p1 as PaymentSelection)
            }

            26 -> {
                // Index 26 stores the selected position, then sets isSelecting to false, in that
                // order.
                val position = (p1 as Number).toInt()
                val vm = receiver as RideViewModel
                vm.selectedPosition.updateState(null, position)
                vm.isSelecting.updateState(null, false)
            }

            27 -> {
                // Index 27 passes the boolean to toggleState.
                val enabled = p1 as Boolean
                (receiver as RideViewModel).toggleState.updateState(null, enabled)
            }

            28 -> {
                // Index 28 passes the boolean to switchState, a separate state from toggleState.
                val enabled = p1 as Boolean
                (receiver as RideViewModel).switchState.updateState(null, enabled)
            }

            else -> {
                // Any other index opens an activity for the coordinates, wrapped in
                // CoordinatesMapper with 0.
                val coordinates = p1 as Coordinates
                (receiver as RideViewModel).navigator.navigate(
                    StartActivity(CoordinatesMapper(0, coordinates)),
                )
            }
        }
        // Every branch without its own return ends here, so the callback yields Unit.
        return Unit
    }
}

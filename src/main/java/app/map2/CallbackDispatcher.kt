/*
 * Routes one-argument UI callbacks to many different view models, choosing the handler by the
 * integer kind fixed at construction and casting the bound receiver and the argument to the types
 * that branch expects. A branch may forward the argument to a view model method, build a
 * navigation route, fire a payment-sheet analytics event, or start a request through a
 * requestRunner. Those requests chain a start step, a data fetch, a continuation and an error
 * callback. All branches but three return Unit: the key-input and focus branches return whether
 * the event was handled, and kind 28 returns a text result. A kind paired with a receiver of the
 * wrong type fails with ClassCastException at the first cast.
 */
package app.map2

import app.ride.ActionRunner
import analytics.PaymentSelectionSink
import analytics.PaymentSheetInteraction
import analytics.PaymentSheetPrefsHolder
import analytics.PaymentSheetSinkEvent
import android.os.SystemClock
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope
import callbacks.ChangeListener
import checkout.SelectionViewModel
import com.google.android.gms.maps.model.LatLng
import com.stripe.android.paymentsheet.model.PaymentSelection
import common.dialogNavigation
import common.logFlowStep
import common.textResult
import composeview.ComposeViewHolder
import confirmation.CancelUpdate
import confirmation.CompletedOutcomeTask
import confirmation.ConfigUpdate
import confirmation.ConfirmationHandler
import confirmation.ConfirmationOutcome
import confirmation.FailureUpdate
import confirmation.OutcomeCanceled
import confirmation.OutcomeCompleted
import confirmation.OutcomeFailed
import confirmation.OutcomeWithConfig
import focus.FocusRequest
import focus.requestFocusFrom
import focus.toAndroidDirection
import graphics.toAndroidRect
import app.payment.ui.MultiCallback
import java.net.URLEncoder
import com.squareup.moshi.Moshi.Builder
import json.JsonMapper
import keyinput.KeyEventWrapper
import keyinput.keyEventType
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import links.LinkAction
import app.login.ContinueWithGoogle
import app.login.ContinueWithPhone
import app.login.ErrorHandlingCoroutine
import login.LoginAction
import app.login.LoginViewModel
import app.login.RequestSmsContinuation
import app.login.ResetContinuation
import app.login.ScreenEventContinuation
import app.login.ShowLoadingCoroutine
import app.login.SmsErrorContinuation
import app.login.SmsResponseContinuation
import app.navigation.NavigateTo
import app.navigation.StartActivity
import navigator.popBackTo
import kotlin.coroutines.jvm.internal.SuspendLambda
import payments.CardBrand
import app.tutorial2.MappingLambda
import placelist.PlaceListViewModel
import app.taxi.booking.EnableOtherFlagAction
import app.taxi.booking.LatLngQuery
import app.taxi.booking.ReverseGeocodeHandler
import app.taxi.booking.TaxiChoosePlaceOnMapViewModel
import pricing.VehiclePricingFlag
import app.pricing.VehiclePricingViewModel
import query.QueryEvent
import query.QueryViewModel
import requests.launchRequest
import tormevan.app.ui.screens.reservationcancel.CancelReservationArgs
import tormevan.app.ui.screens.taxicancelbooking.CancelTaxiBookingArgs
import tormevan.app.ui.screens.taxidriverinfo.TaxiDriverInfoArgs
import tormevan.core.data.DialogIcon.EmojiDialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import routeoptions.buildRouteOptions
import routes.routeCommand
import routing.RouteOptions
import app.ui.wrappers.GoogleSignInAction
import app.ui.wrappers.SignUpViewModel
import taxibooking.ScheduledRideViewModel
import app.ride2.BraveVanViewModel
import textcommands.KeyCommandAction
import textfield.CommitText
import textfield.TextValue
import textinput.TextInputHandler
import textselection.PreparedSelection
import payments.flow.FlowStep
import vehicleactions.CancelReservationClicked
import vehicleactions.CloseMenu
import vehicle.actions.ContinueRideResultHandler
import vehicleactions.ExternalActionClicked
import vehicleactions.FaultAction
import vehicle.actions.FaultStateHandler
import vehicleactions.IdleAction
import vehicleactions.IdleRequest
import vehicle.actions.IdleStateHandler
import vehicleactions.OpenMenu
import vehicleactions.PauseRequest
import vehicle.actions.PauseStateEnabler
import vehicle.actions.ResetStateHandler
import vehicleactions.RingAction
import vehicleactions.RingRequest
import vehicle.actions.VehicleActionsLambda
import vehicleactions.VehicleActionsResult
import vehicleactions.VehicleRingHandler
import vehicle.actions.VehicleRingResultHandler
import viewmodels.updateState
import app.wallet.AutoTopUpDelay
import app.wallet.RefreshRepositoryAction
import app.wallet.SetFlagEffect
import wallet.WalletSection
import app.wallet.WalletStateSupplier
import app.wallet.WalletViewModel
import app.taxi3.PlaceListItem
import app.taxi3.TaxiWhereToGoViewModel

// Bound callable reference; [kind] selects which member of the receiver is invoked.
class CallbackDispatcher(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
  /**
   * Kinds 0 through 28 have explicit branches, and any other value falls to the final
   * vehicle-actions branch, so that branch also catches unexpected kinds. The receiver is the
   * bound receiver held by FunctionReferenceImpl.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      val index = (p1 as Number).toInt()
      val rideViewModel = receiver as SharingViewModel
      // The new index is written only when isActionAllowed(false) returns true. Otherwise the tap
      // is dropped with no feedback.
      if (rideViewModel.isActionAllowed(false)) {
        rideViewModel.selectedIndexFlow.value = index
      }
      Unit
    }
    1 -> {
      val message = p1 as String
      val vm = receiver as RideActions
      val icon = EmojiDialogIcon(emoji = "\ud83d\udd12")
      // The incoming message becomes the dialog body, and dialogNavigation wraps the arguments
      // into a command that the view model's own navigator performs.
      val command = dialogNavigation(
        DialogArgs(message = message, icon = icon, title = "alert.manual.unlock.title"),
      )
      vm.navigator.navigate(command)
      Unit
    }
    2 -> {
      val paymentData = p1 as String
      val sendEvent = receiver as PaymentSelectionSink
      // Each payment event copies the sink's deferredIntent, linkEnabled and walletReady values as
      // they are when the callback runs, not when the reference was created.
      sendEvent.fireEvent(
        PaymentSheetSinkEvent(
          paymentData,
          sendEvent.deferredIntent,
          sendEvent.linkEnabled,
          sendEvent.walletReady,
        ),
      )
      Unit
    }
    3 -> {
      val type = p1 as CardBrand
      val sendEvent = receiver as PaymentSelectionSink
      sendEvent.fireEvent(
        PaymentSheetInteraction(
          type,
          sendEvent.deferredIntent,
          sendEvent.linkEnabled,
          sendEvent.walletReady,
        ),
      )
      Unit
    }
    // Kinds 4 and 5 share one body, and both replace the current payment selection with the
    // argument.
    4,
    5,
    -> {
      (receiver as SelectionViewModel).updateSelection(p1 as PaymentSelection)
      Unit
    }
    6 -> {
      (receiver as PaymentSelectionSink).onFormSelected(p1 as String)
      Unit
    }
    7 -> {
      val eventName = p1 as String
      val sendEventSink = receiver as PaymentSelectionSink
      // The flow step is logged before the interaction event fires. This branch differs from kind
      // 3 only in this log call, the string argument and the extra trailing argument.
      logFlowStep(sendEventSink.analyticsTracker, FlowStep.ConfirmButtonClicked)
      sendEventSink.fireEvent(
        PaymentSheetInteraction(
          eventName,
          sendEventSink.deferredIntent,
          sendEventSink.linkEnabled,
          sendEventSink.walletReady,
          6,
        ),
      )
      Unit
    }
    8 -> {
      val currentForm = p1 as String
      val holder = receiver as PaymentSheetPrefsHolder
      val savedStateHandle = holder.savedStateHandle
      val lastSavedForm = savedStateHandle.get<String>("previously_interacted_payment_form")
      // The event fires only when the form differs from the one stored under the saved-state key.
      // For example, selecting "card" twice fires once, while "card", then another form, then
      // "card" again fires three times because the key is overwritten each time.
      if (lastSavedForm != currentForm) {
        // The holder's eventSource must be a PaymentSelectionSink, or this cast throws.
        val sendEventSinkImpl = holder.eventSource as PaymentSelectionSink
        sendEventSinkImpl.fireEvent(
          PaymentSheetInteraction(
            currentForm,
            sendEventSinkImpl.deferredIntent,
            sendEventSinkImpl.linkEnabled,
            sendEventSinkImpl.walletReady,
            3,
          ),
        )
        // The key is written after the event fires, so the next comparison uses this form. Because
        // it is kept in savedStateHandle, the value survives process recreation.
        savedStateHandle["previously_interacted_payment_form"] = currentForm
      }
      Unit
    }
    9 -> {
      val searchedLocation = p1 as LatLng
      val viewModel = receiver as TaxiChoosePlaceOnMapViewModel
      // Any earlier reverse-geocode job is cancelled first, so a quick series of map moves leaves
      // only the request for the latest location running.
      viewModel.geocodeJob?.cancel(null)
      // The new job is stored so that the next call can cancel it.
      viewModel.geocodeJob = viewModel.requestRunner.launchRequest(
        parentScope = viewModel.viewModelScope,
        action = EnableOtherFlagAction(viewModel, null),
        dataFetchFunction = LatLngQuery(viewModel, searchedLocation, null),
        rideContinuation = ReverseGeocodeHandler(viewModel, searchedLocation, null),
        onErrorCustomCallback = ActionRunner(12, viewModel),
      )
      Unit
    }
    10 -> {
      val link = p1 as String
      val braveVanViewModel = receiver as BraveVanViewModel
      // The link is not opened here; it is wrapped in an activity-launch command and handed to the
      // navigator.
      braveVanViewModel.navigator.navigate(StartActivity(LinkAction(link, 16)))
      Unit
    }
    11 -> {
      val driverName = p1 as String
      val braveVanViewModel = receiver as BraveVanViewModel
      val args = TaxiDriverInfoArgs(braveVanViewModel.rideState.id, driverName)
      // The args are serialized to JSON, and "%" and "+" are replaced before URL encoding. As a
      // result, a literal "%" ends up as "%2525" in the route and "+" as "%252B".
      val config = Builder(0)
      val route = "taxiDriverInfoRoute/{argumentPlaceholder}".replace(
        "{argumentPlaceholder}",
        URLEncoder.encode(
          JsonMapper(config).adapterFor(TaxiDriverInfoArgs::class.java).serialize(args)
            .replace("%", "%25")
            .replace("+", "%2B"),
          "utf-8",
        ),
      )
      val options = RouteOptions(true, false, -1, false, false, -1, -1, -1, -1)
      braveVanViewModel.navigator.navigate(NavigateTo(route, options, null))
      Unit
    }
    12 -> {
      // The numeric argument is the only field of the cancel args. The route is then built the
      // same way as in kind 11.
      val bookingId = (p1 as Number).toInt()
      val scheduledRideViewModel = receiver as ScheduledRideViewModel
      val args = CancelTaxiBookingArgs(bookingId)
      val config = Builder(0)
      val route = "cancelTaxiBookingRoute/{argumentPlaceholder}".replace(
        "{argumentPlaceholder}",
        URLEncoder.encode(
          JsonMapper(config).adapterFor(CancelTaxiBookingArgs::class.java).serialize(args)
            .replace("%", "%25")
            .replace("+", "%2B"),
          "utf-8",
        ),
      )
      val options = RouteOptions(true, false, -1, false, false, -1, -1, -1, -1)
      scheduledRideViewModel.navigator.navigate(NavigateTo(route, options, null))
      Unit
    }
    13 -> {
      val event = (p1 as KeyEventWrapper).nativeEvent
      val vm = receiver as TextInputHandler
      val input: CommitText? =
        if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
          val combiner = vm.deadKeyCombiner
          val unicodeChar = event.unicodeChar
          // A dead key is held back and combined with the next typed character.
          val codePoint: Int? =
            if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
              combiner.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
              null
            } else {
              val pending = combiner.pendingDeadChar
              // A pending accent is consumed by the next character. When getDeadChar returns 0 (no
              // combined form exists), the plain character is committed and the accent is
              // discarded.
              if (pending != null) {
                combiner.pendingDeadChar = null
                val combined = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                if (combined != 0) combined else unicodeChar
              } else {
                unicodeChar
              }
            }
          if (codePoint != null) {
            CommitText(StringBuilder().appendCodePoint(codePoint).toString(), 1)
          } else {
            null
          }
        } else {
          null
        }
      val selectionMemory = vm.selectionMemory
      val editable = vm.editable
      val consumed = when {
        input != null -> {
          // Typed text is applied only when the field is editable, and the cached x value in
          // selectionMemory is reset after each applied edit. On a read-only field the event is
          // reported as not consumed.
          if (editable) {
            vm.applyCommands(listOf(input))
            selectionMemory.cachedX = null
            true
          } else {
            false
          }
        }
        // Other events are mapped to a command only when keyEventType returns 2, and a mapped
        // value of 0 is treated as unmapped.
        keyEventType(event) == 2 -> {
          val command = vm.keyMapping.map(event)
          if (command != 0) {
            // Commands in 18..25 and 44..48 run only on an editable field, while those in 1..17
            // and 26..43 run regardless.
            val editsText = when (command) {
              in 1..17, in 26..43 -> false
              in 18..25, in 44..48 -> true
              else -> throw NullPointerException()
            }
            if (!editsText || editable) {
              // The flag starts true and is passed into the action, which may change it. Its final
              // value is what this branch returns as consumed.
              val editedOnce = Ref.BooleanRef()
              editedOnce.element = true
              val action = KeyCommandAction(command, vm, editedOnce)
              val layout = vm.layoutHolder.layoutResult()
              val value = vm.value
              val offsetMapping = vm.offsetMapping
              // The action mutates this prepared copy of the current value. onValueChange is
              // called only if the selection or the text actually changed, so commands with no
              // effect produce no callback.
              val state = PreparedSelection(value, offsetMapping, layout, selectionMemory)
              action.invoke(state)
              if (state.selection != value.selection || state.annotatedString != value.annotatedString) {
                vm.onValueChange(value.copy(state.annotatedString, state.selection))
              }
              val undoTracker = vm.undoTracker
              // The undo tracker is optional. When present, every command that ran forces the next
              // change to start a new snapshot.
              if (undoTracker != null) {
                undoTracker.forceNextSnapshot = true
              }
              editedOnce.element
            } else {
              false
            }
          } else {
            false
          }
        }
        else -> false
      }
      consumed
    }
    14 -> {
      val listener = p1 as ChangeListener
      val listeners = (receiver as ComposeViewHolder).endApplyListeners
      // Duplicates are ignored, so registering the same listener twice keeps a single entry.
      if (!listeners.contains(listener)) {
        listeners.add(listener)
      }
      Unit
    }
    15 -> {
      val direction = (p1 as FocusRequest).direction
      val viewHolder = receiver as ComposeViewHolder
      // Directions 7 and 8 are never searched here and report false. A direction with no Android
      // equivalent throws IllegalStateException.
      val focusMoved = if (direction != 7 && direction != 8) {
        val androidDirection = toAndroidDirection(direction)
          ?: throw IllegalStateException("Invalid focus direction")
        val bounds = viewHolder.focusedBounds()
        // When focused bounds exist, the search starts from that rectangle; otherwise it starts
        // from the Android view that currently has focus.
        val activeRect = if (bounds != null) toAndroidRect(bounds) else null
        val finder = FocusFinder.getInstance()
        val nextView = if (activeRect == null) {
          finder.findNextFocus(viewHolder, viewHolder.findFocus(), androidDirection)
        } else {
          finder.findNextFocusFromRect(viewHolder, activeRect, androidDirection)
        }
        // The result of requestFocusFrom is returned as focusMoved. When no next view is found,
        // the result is false.
        if (nextView != null) {
          requestFocusFrom(nextView, androidDirection, activeRect)
        } else {
          false
        }
      } else {
        false
      }
      focusMoved
    }
    16 -> {
      val result = p1 as ConfirmationOutcome
      val vm = receiver as ConfirmationHandler
      // A completed outcome clears the "AwaitingConfirmationResult" entry from saved state and
      // then launches the completion task. Every other outcome is mapped to an update for
      // onUpdate, and an unknown subtype throws NoWhenBranchMatchedException.
      if (result is OutcomeCompleted) {
        vm.savedStateHandle.remove<Any>("AwaitingConfirmationResult")
        vm.scope.launch(block = CompletedOutcomeTask(result, vm, null))
      } else {
        val update = when (result) {
          is OutcomeWithConfig -> ConfigUpdate(result.config, result.code)
          is OutcomeFailed -> FailureUpdate(result.cause, result.reason, result.type)
          is OutcomeCanceled -> CancelUpdate(result.code)
          else -> throw NoWhenBranchMatchedException()
        }
        vm.onUpdate(update)
      }
      Unit
    }
    17 -> {
      val index = (p1 as Number).toInt()
      val viewModel = receiver as TaxiWhereToGoViewModel
      // The previous index is captured before the switch so that the previously active slot can be
      // checked afterwards. The query is refreshed from the newly active input's text.
      val previousIndex = viewModel.activeIndex.value
      viewModel.activeIndexFlow.value = index
      val inputs = viewModel.placeInputs
      viewModel.onQueryChanged(inputs[index].textValue.annotatedString.text)
      // A negative previous index means no slot was active before, so there is nothing to reset.
      if (previousIndex >= 0) {
        val updatedPlacesList = ArrayList(viewModel.places())
        // When the previously active input's text no longer equals its place title, both the place
        // and the input are reset. For example, a title of "Airport" with input text "Airp" resets
        // that slot to emptyPlace and a blank input.
        val isPreviouslyActivePlaceSame =
          updatedPlacesList[previousIndex].title == inputs[previousIndex].textValue.annotatedString.text
        if (!isPreviouslyActivePlaceSame) {
          updatedPlacesList[previousIndex] = viewModel.emptyPlace
          inputs[previousIndex] = PlaceListItem(TextValue())
          // Rebuilding inside a mutable snapshot applies all state writes together when the block
          // exits.
          Snapshot.withMutableSnapshot {
            viewModel.createAddPlaceButtonState(updatedPlacesList)
          }
        }
      }
      Unit
    }
    18 -> {
      val index = (p1 as Number).toInt()
      val viewModel = receiver as TaxiWhereToGoViewModel
      // Index 0 is never removed.
      if (index != 0) {
        val updatedPlacesList = ArrayList(viewModel.places())
        // The list must keep at least two entries. With three places, removing index 2 leaves two;
        // with two places, nothing happens.
        if (updatedPlacesList.size > 2) {
          updatedPlacesList.removeAt(index)
          // If the removed slot was at or before the active one, the active index moves to the
          // first place with an empty placeId, or to the last index if none is empty. For example,
          // with [A, B, C] where only C is empty and 2 is active, removing 1 gives [A, C] and sets
          // active to 1.
          if (index <= viewModel.activeIndex.value) {
            val firstEmpty = updatedPlacesList.indexOfFirst { it.placeId.isEmpty() }
            viewModel.activeIndexFlow.value =
              if (firstEmpty == -1) updatedPlacesList.size - 1 else firstEmpty
          }
          Snapshot.withMutableSnapshot {
            viewModel.createAddPlaceButtonState(updatedPlacesList)
          }
          // The input is removed after the list is rebuilt, which keeps placeInputs aligned
          // index-for-index with the places.
          viewModel.placeInputs.removeAt(index)
        }
      }
      Unit
    }
    19 -> {
      val index = (p1 as Number).toInt()
      val viewModel = receiver as PlaceListViewModel
      // The selection is stored before updateState runs the mapping lambda.
      viewModel.selectedIndexFlow.value = index
      updateState(viewModel, MappingLambda(viewModel, index))
      Unit
    }
    20 -> {
      val index = (p1 as Number).toInt()
      val viewModel = receiver as PlaceListViewModel
      // Unlike kind 19, this branch leaves selectedIndexFlow unchanged and only runs updateState.
      updateState(viewModel, MappingLambda(index, viewModel))
      Unit
    }
    21 -> {
      (receiver as SignUpViewModel).onPhoneNumberEntered(p1 as String)
      Unit
    }
    22 -> {
      val result = p1 as LoginAction
      val loginViewModel = receiver as LoginViewModel
      // Phone login goes through the requestRunner with loading, SMS request, response and error
      // steps. Google login sets loading to true synchronously and then launches the sign-in
      // coroutine in viewModelScope. Any other LoginAction throws.
      when (result) {
        is ContinueWithPhone -> {
          loginViewModel.requestRunner.launchRequest(
            parentScope = loginViewModel.viewModelScope,
            action = ShowLoadingCoroutine(loginViewModel, null),
            dataFetchFunction = RequestSmsContinuation(loginViewModel, result, null),
            rideContinuation = SmsResponseContinuation(loginViewModel, result, null),
            handleErrorSuspend = ErrorHandlingCoroutine(loginViewModel, null),
          )
        }
        is ContinueWithGoogle -> {
          loginViewModel.loadingFlow.value = true
          val scope = loginViewModel.viewModelScope
          val onStart = SmsErrorContinuation(loginViewModel, null)
          val onSuccessEvent = ScreenEventContinuation(loginViewModel, null)
          val onFailure = ResetContinuation(loginViewModel, null)
          val requestId = result.requestId
          val googleAuth = loginViewModel.googleAuth
          val context = result.context
          scope.launch(
            block = GoogleSignInAction(
              requestId,
              context,
              googleAuth,
              scope,
              onStart,
              onSuccessEvent,
              onFailure,
              null,
            ),
          )
        }
        else -> throw NoWhenBranchMatchedException()
      }
      Unit
    }
    // Kinds 23 and 24 both forward the flag unchanged to onEvent.
    23,
    24,
    -> {
      (receiver as VehiclePricingViewModel).onEvent(p1 as VehiclePricingFlag)
      Unit
    }
    25 -> {
      val enabled = p1 as Boolean
      val viewModel = receiver as WalletViewModel
      // The auto top-up section is selected inside a mutable snapshot, and the flag is set before
      // the request starts. SetFlagEffect also receives the requested value as the error handler.
      Snapshot.withMutableSnapshot {
        viewModel.selectSection(WalletSection.AutoTopUp)
      }
      viewModel.autoTopUpFlow.value = enabled
      viewModel.requestRunner.launchRequest(
        parentScope = viewModel.viewModelScope,
        action = AutoTopUpDelay(viewModel, null),
        dataFetchFunction = RefreshRepositoryAction(viewModel, enabled, null),
        handleErrorSuspend = SetFlagEffect(viewModel, enabled, null),
        onErrorCustomCallback = WalletStateSupplier(viewModel, 0),
      )
      Unit
    }
    26 -> {
      val index = (p1 as Number).toInt()
      val viewModel = receiver as WalletViewModel
      Snapshot.withMutableSnapshot {
        // The option index is written inside a mutable snapshot so that the change is applied as
        // one step.
        viewModel.selectedOption = index
      }
      Unit
    }
    27 -> {
      (receiver as QueryViewModel).onEvent(p1 as QueryEvent)
      Unit
    }
    28 -> {
      val searchQuery = p1 as String?
      val viewModel = receiver as QueryViewModel
      if (searchQuery != null) {
        viewModel.helper.value
      }
      textResult("")
    }
    else -> {
      val result = p1 as VehicleActionsResult
      val vm = receiver as VehicleRingHandler
      // Each vehicle action uses the same navigator or requestRunner. The three request actions
      // differ only in their start, fetch, continuation and error-callback steps, and an unknown
      // result type throws NoWhenBranchMatchedException.
      val navigator = vm.navigator
      when (result) {
        is CloseMenu ->
          navigator.popBackTo("moreVehicleActionsRoute/{argumentPlaceholder}", true)
        is OpenMenu ->
          vm.navigationResults.listen(
            "moreVehicleActionsRoute/{argumentPlaceholder}",
            VehicleActionsLambda(vm, 2),
          )
        is CancelReservationClicked -> {
          // The remaining time is 0 when there is no reservation.
          val minimumTimeForCancel = vm.reservationRepository.reservation.value?.remainingMillis() ?: 0L
          // The cancel screen opens only when more than 300 remain. The deadline is based on
          // elapsedRealtime, so changes to the wall clock do not shift it. For example, 90000
          // remaining at an elapsed time of 1000000 gives an endTime of 1090000.
          if (minimumTimeForCancel > 300L) {
            val endTime = SystemClock.elapsedRealtime() + minimumTimeForCancel
            navigator.navigate(
              routeCommand(CancelReservationArgs(endTime), buildRouteOptions(SuspendLambda(6))),
            )
          }
        }
        is ExternalActionClicked -> {
          // The external activity is launched first, and then the back stack is popped to the
          // more-actions route.
          navigator.navigate(StartActivity(MultiCallback(24, vm)))
          navigator.popBackTo("moreVehicleActionsRoute/{argumentPlaceholder}", true)
        }
        is FaultAction ->
          vm.requestRunner.launchRequest(
            parentScope = vm.viewModelScope,
            action = FaultStateHandler(vm, null),
            dataFetchFunction = PauseRequest(vm, null),
            rideContinuation = PauseStateEnabler(vm, null),
            onErrorCustomCallback = VehicleActionsLambda(vm, 3),
          )
        is IdleAction ->
          vm.requestRunner.launchRequest(
            parentScope = vm.viewModelScope,
            action = IdleStateHandler(vm, null),
            dataFetchFunction = IdleRequest(vm, null),
            rideContinuation = ContinueRideResultHandler(vm, null),
            onErrorCustomCallback = VehicleActionsLambda(vm, 0),
          )
        is RingAction ->
          vm.requestRunner.launchRequest(
            parentScope = vm.viewModelScope,
            action = ResetStateHandler(vm, null),
            dataFetchFunction = RingRequest(vm, null),
            rideContinuation = VehicleRingResultHandler(vm, null),
            onErrorCustomCallback = VehicleActionsLambda(vm, 1),
          )
        else -> throw NoWhenBranchMatchedException()
      }
      Unit
    }
  }
}

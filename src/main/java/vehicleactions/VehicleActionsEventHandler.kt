package vehicleactions

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import app.core.navigateToRoute
import app.core.singleTopNavOptions
import app.map2.CoordinatesMapper
import app.navigation.PopBackStackUpTo
import app.navigation.StartActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import tormevan.app.ui.screens.reservationcancel.CancelReservationArgs
import vehicle.actions.ContinueRideResultHandler
import vehicle.actions.FaultStateHandler
import vehicle.actions.IdleStateHandler
import vehicle.actions.PauseStateEnabler
import vehicle.actions.ResetStateHandler
import vehicle.actions.VehicleActionsLambda
import vehicle.actions.VehicleRingResultHandler

/**
 * VehicleActionsStore.onUiEvent as a bound reference: what the rider does on the more-vehicle-
 * actions sheet. It is the vehicle-actions kind (the last branch) of the merged
 * app.map2.CallbackDispatcher alone, with the same constructor.
 *
 * The pause, continue and ring requests run through the sheet's request runner: the running state
 * is set first, the request's answer goes to its handler, and the running state is cleared last.
 */
class VehicleActionsEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val result = p1 as VehicleActionsResult
        val vm = receiver as VehicleActionsStore
        val navigator = vm.navigator
        when (result) {
            is CloseMenu ->
                navigator.navigate(PopBackStackUpTo("moreVehicleActionsRoute/{argumentPlaceholder}", true))
            is OpenMenu -> {
                // The sheet closes first; the reservation route then opens in its place.
                navigator.navigate(PopBackStackUpTo("moreVehicleActionsRoute/{argumentPlaceholder}", true))
                VehicleActionsLambda(vm, 2).invoke()
            }
            is CancelReservationClicked -> {
                // With no reservation the remaining time is 0, so no cancel screen opens. Only more
                // than 300 ms left qualifies.
                val minimumTimeForCancel = vm.reservation.value?.remainingMillis() ?: 0L
                if (minimumTimeForCancel > 300L) {
                    // The deadline uses elapsedRealtime, which wall-clock changes do not affect.
                    val endTime = SystemClock.elapsedRealtime() + minimumTimeForCancel
                    navigator.navigate(
                        navigateToRoute("cancelReservationRoute/{argumentPlaceholder}", CancelReservationArgs(endTime), singleTopNavOptions()),
                    )
                }
            }
            is ExternalActionClicked -> {
                navigator.navigate(StartActivity(CoordinatesMapper(0, vm.args.coordinates) as (Context) -> Intent))
                // The menu route is popped after starting the external activity, so returning lands
                // below the menu.
                navigator.navigate(PopBackStackUpTo("moreVehicleActionsRoute/{argumentPlaceholder}", true))
            }
            is FaultAction ->
                vm.requestRunner.launchRequest(
                    vm.viewModelScope,
                    FaultStateHandler(vm, null) as suspend () -> Unit,
                    { vm.vehicleRepository.api.pauseScooter(vm.args.vehicleId) },
                    PauseStateEnabler(vm, null) as suspend (Any?) -> Unit,
                    null,
                    VehicleActionsLambda(vm, 3),
                )
            is IdleAction ->
                vm.requestRunner.launchRequest(
                    vm.viewModelScope,
                    IdleStateHandler(vm, null) as suspend () -> Unit,
                    { vm.vehicleRepository.unpauseVehicle(vm.args.vehicleId) },
                    ContinueRideResultHandler(vm, null) as suspend (Any?) -> Unit,
                    null,
                    VehicleActionsLambda(vm, 0),
                )
            is RingAction ->
                vm.requestRunner.launchRequest(
                    vm.viewModelScope,
                    ResetStateHandler(vm, null) as suspend () -> Unit,
                    {
                        val location = vm.locationObserver.lastLocationFlow.value
                        vm.vehicleRepository.ringVehicle(vm.args.vehicleId, location?.latitude, location?.longitude)
                    },
                    VehicleRingResultHandler(vm, null) as suspend (Any?) -> Unit,
                    null,
                    VehicleActionsLambda(vm, 1),
                )
        }
        return Unit
    }
}

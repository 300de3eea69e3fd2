package app.map2

import android.location.Location
import tormevan.rider.data.vehicle.VehicleStatusResponse

class VehicleStatusHandler2(
    private val viewModel: SharingViewModel,
    private val forced : Boolean,
    private val source : String?,
    private val location : Location?,
) {
    suspend fun invoke(
        response: VehicleStatusResponse
    ) {
        // A null payment method leaves the current payment state unchanged.
        response.selectedPaymentMethod?.let { viewModel.paymentMethodState.value = it }


        val processor = RideStatusHandler(
            viewModel = viewModel
        )
        val details = StartSharingRideAction(viewModel, forced, source, response, location)
        val sendStatus = SendStatusLambda(viewModel = viewModel)
// All three handlers are built before dispatch so the status router can choose which ones to
// run for this response.
viewModel.statusRouter.dispatchStatus(response, processor::invoke, details::invoke, sendStatus::invoke,)

    }
}

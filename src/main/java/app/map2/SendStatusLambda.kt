/*
 * Sends each vehicle status response to the view model's intent channel; send may suspend.
 */
package app.map2

import tormevan.rider.data.vehicle.VehicleStatusResponse

class SendStatusLambda(
    private val viewModel: SharingViewModel,
) {
    suspend fun invoke(
        response: VehicleStatusResponse
    ) {
        viewModel.intentChannel.send(response)
    }
}

package app.taxi.booking

import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import rider.taxi.api.TaxiClassesResponse
import java.util.ArrayList

class SendClassesContinuation(
    private val viewModel: TaxiChoosePlaceOnMapViewModel,
    private val classes: ArrayList<Any>,
    private val response: TaxiClassesResponse
) {
    suspend operator fun invoke() {
        // Throws ClassCastException unless the response is the success variant.
        val successResponse = response as TaxiClassesResponseSuccess
        val ride = TaxiClassesReady(classes, successResponse)
        viewModel.channel.send(ride)
    }
}

package app.taxi.booking

import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import rider.taxi.api.TaxiClassesResponse
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SendClassesContinuation(
    private val viewModel: TaxiChoosePlaceOnMapViewModel,
    private val classes: ArrayList<Any>,
    private val response: TaxiClassesResponse
) : suspend (CoroutineScope) -> Unit {
    /** The form that compiled callers launch, with the continuation they pass (null). */
    constructor(
        viewModel: TaxiChoosePlaceOnMapViewModel, classes: ArrayList<Any>, response: TaxiClassesResponse,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(viewModel, classes, response)

    /** Runs the step in the scope it is launched in. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Throws ClassCastException unless the response is the success variant.
        val successResponse = response as TaxiClassesResponseSuccess
        val ride = TaxiClassesReady(classes, successResponse)
        viewModel.channel.send(ride)
    }
}

package app.location2

import app.core.navigateToRoute
import app.core.singleTopNavOptions
import kotlinx.coroutines.CoroutineScope
import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs
import kotlin.coroutines.Continuation

/**
 * Sends the taxi flow's navigation (RideScreenState.screenRequests, which the taxi home runs on
 * the taxi graph's NavController) the request that opens the ride request screen with [args]
 * (one copy of it on top).
 */
class SendRequestRideArgsLambda(
    private val viewModel: RideScreenState,
    private val args: TaxiRequestRideArgs
) : suspend (CoroutineScope) -> Unit {
    /** The form that compiled callers launch, with the continuation they pass (null). */
    constructor(viewModel: RideScreenState, args: TaxiRequestRideArgs, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(viewModel, args)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.screenRequests.send(
            navigateToRoute("taxiRequestRideRoute/{argumentPlaceholder}", args, singleTopNavOptions())
        )
    }
}

package app.location2

import app.core.navigateToRoute
import app.core.singleTopNavOptions
import kotlinx.coroutines.CoroutineScope
import tormevan.app.ui.screens.home.taxi.chooseonmap.TaxiChoosePlaceOnMapArgs
import kotlin.coroutines.Continuation

/**
 * Sends the taxi flow's navigation (RideScreenState.screenRequests, which the taxi home runs on
 * the taxi graph's NavController) the request that opens the choose-on-map screen with [args]
 * (the waypoints and the one to pick; one copy of the screen on top).
 */
class SendChoosePlaceOnMapArgsLambda(
    private val viewModel: RideScreenState,
    private val args: TaxiChoosePlaceOnMapArgs
) : suspend (CoroutineScope) -> Unit {
    /** The form that compiled callers launch, with the continuation they pass (null). */
    constructor(viewModel: RideScreenState, args: TaxiChoosePlaceOnMapArgs, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(viewModel, args)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.screenRequests.send(
            navigateToRoute("taxiChoosePlaceOnMapRoute/{argumentPlaceholder}", args, singleTopNavOptions())
        )
    }
}

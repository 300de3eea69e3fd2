package app.location2

import androidx.navigation.navOptions
import app.core.RouteFactories
import app.core.singleTopNavOptions
import app.core.navigateToRoute
import app.core.singleTopNavOptions
import app.navigation.PopBackStackUpTo
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import retrofit2.HttpException
import rider.taxi.api.RideStatus
import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs
import tormevan.app.ui.screens.home.taxi.ride.BraveVanArgs
import tormevan.app.ui.screens.rateride.RateRideArgs
import tormevan.rider.data.taxi.BraveVanResponseSuccess

/**
 * The rider's taxi ride while the taxi home is started (launched by ScheduledRidesSubscriber): the
 * current ride is asked again after each answer's next_request_seconds and kept in
 * RideScreenState.labelledSource, and the taxi graph follows it through
 * RideScreenState.screenRequests, as app.taxi2.MultiFlowCollector kind 1 decides: a requested ride
 * to looking for a driver, one with its driver to the ride screen over the taxi home. When the
 * ride followed is no longer current it is asked by its id: a finished ride opens its rating,
 * and the taxi graph goes back to the taxi home.
 */
class CollectRideStateLambda(private val viewModel: RideScreenState) : suspend (CoroutineScope) -> Unit {

    /** The form that compiled callers launch, with the continuation they pass (null). */
    constructor(
        viewModel: RideScreenState,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // The ride whose screen the taxi graph shows, and whether it is the ride screen: at a new
        // start, the one of the last answer kept (a ride may have ended while the flow was stopped).
        var shown = screenOf(viewModel.labelledSource.cacheFlow.value?.data as? BraveVanResponseSuccess)
        while (true) {
            val answer = ask(null)
            if (answer != null) viewModel.labelledSource.store(answer)
            val ride = answer?.ride
            val screen = screenOf(answer)
            if (answer != null && screen != shown) {
                if (screen == null) {
                    ended(shown!!.first)
                } else if (screen.second) {
                    viewModel.screenRequests.send(navigateToRoute("braveVanRoute/{argumentPlaceholder}", BraveVanArgs(ride!!.id), navOptions {
                        launchSingleTop = true
                        popUpTo("taxiMainRoute")
                    }))
                } else {
                    val points = ride!!.placeWaypoints.map { it.coordinates.toLatLng() }
                    val args = TaxiLookingDriverArgs(ride.id, points, ride.elapsedSecondsSinceRequested ?: 0, answer.elapsedMillisSinceBootWhenCreated)
                    viewModel.screenRequests.send(navigateToRoute("taxiLookingDriverRoute/{argumentPlaceholder}", args, singleTopNavOptions()))
                }
                shown = screen
            }
            delay((answer?.secondsTillNextRequest ?: 5) * 1000L)
        }
    }

    /** The ride that [answer] calls a screen for, and whether it is the ride screen. */
    private fun screenOf(answer: BraveVanResponseSuccess?): Pair<Int, Boolean>? {
        val ride = answer?.ride ?: return null
        return when (ride.statusEnum) {
            RideStatus.RideRequested -> ride.id to false
            RideStatus.RideAccepted, RideStatus.DriverArrived, RideStatus.RideStarted -> ride.id to true
            else -> null
        }
    }

    /** The ride of [rideId] (the current one for null); none when the server can't be reached. */
    private suspend fun ask(rideId: Int?): BraveVanResponseSuccess? =
        try {
            viewModel.taxiApi.api.getRide(rideId, false)
        } catch (e: IOException) {
            null
        } catch (e: HttpException) {
            null
        }

    /**
     * The followed ride has ended: the taxi graph back on the taxi home, then the rating when it
     * was finished (over the home, whose taxi graph is saved as it leaves, so the home comes back
     * on the taxi home).
     */
    private suspend fun ended(rideId: Int) {
        val ride = ask(rideId)?.ride
        viewModel.screenRequests.send(PopBackStackUpTo("taxiMainRoute"))
        if (ride?.statusEnum == RideStatus.RideFinished) {
            viewModel.navigator.navigate(RouteFactories.buildRateRideRoute(RateRideArgs(ride.totalPaid, ride.paymentInfo, ride.id, "TAXI"), singleTopNavOptions()))
        }
    }
}

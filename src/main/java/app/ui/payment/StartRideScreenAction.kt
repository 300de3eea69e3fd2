package app.ui.payment

import androidx.lifecycle.viewModelScope
import app.core.SupportRoutes
import app.navigation.PopBackStackUpTo
import app.ride.StartRideLocationLambda
import app.ride.StartRideResultLambda
import app.ride.StartRideViewModel
import app.util.toLatLng
import tormevan.rider.feature.support.SupportArgs

/**
 * The start-ride screen's buttons (SearchScreen.RideRoute), kinds 5 to 7 of the merged
 * app.map.ReceiverActionLambda alone: 5 starts the ride at the last known location (loading while
 * the request runs, the result handled by StartRideResultLambda), 6 opens support for the ride and
 * logs SUPPORT_OPENED, 7 pops startRideRoute.
 */
class StartRideScreenAction(
    private val kind: Int,
    private val receiver: Any
) : Function0<Unit> {

    override fun invoke() {
        val r = receiver as StartRideViewModel
        when (kind) {
            5 -> {
                r.loadingFlow.value = true
                // Null when no location is known yet; the request still runs with a null position.
                val latLng = r.trackingLocationRepository.lastLocationFlow.value?.toLatLng()
                r.preferences.launchRequest(
                    scope = r.viewModelScope,
                    block = { StartRideLocationLambda(r, latLng)() },
                    onSuccess = { StartRideResultLambda(r)(it) },
                    onFinally = { r.loadingFlow.value = false }
                )
            }
            6 -> {
                val args = r.args
                r.navigator.navigate(SupportRoutes.buildSupportRoute(SupportArgs(args.controlFlow, args.title)))
                r.eventLogger.logEvent("SUPPORT_OPENED")
            }
            else -> r.navigator.navigate(PopBackStackUpTo("startRideRoute/{argumentPlaceholder}", true))
        }
    }
}

/*
 * Implements one FlowCollector whose emit branches on kind into six handlers, each casting arg and
 * holder to its own types. Kind 0 runs a screen action, kind 1 chooses a navigation target from a
 * ride response, kind 3 updates an animatable offset, and kind 2, kind 4 and any other kind handle
 * g0.j_2 interactions. Objects built lazily are cached on arg, not on this collector.
 */
package app.taxi2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import navigation.navigateNoActiveRide
import navigation.navigateToLookingDriver
import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs
import tormevan.app.ui.screens.home.taxi.ride.BraveVanArgs
import tormevan.rider.data.taxi.BraveVanResponseSuccess
import ridenavigation.navigateToRide
import taxiscreen.RideScreenAction
import app.location2.RideScreenState
import rider.taxi.api.RideStatus

// One collector class shared by several flows; [kind] selects the handler.
class MultiFlowCollector(
    val kind: Int,
    val arg: Any?,
    val holder: Any?
) : FlowCollector<Any?> {
    /**
     * arg, holder and value must match the casts of the chosen branch, or the first emission
     * throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The emitted value is ignored, so each emission only triggers a new RideScreenAction
            // on the model.
            0 -> {
                val screenState = holder as RideScreenState
                val action = RideScreenAction(screenState, 7)
                val rideModel = arg as TaxiRequestRideViewModel
                rideModel.runAction(action, null)
            }
            1 -> {
                val response = value as BraveVanResponseSuccess
                val ride = response.ride
                val navigator = arg as f4.G_2
                // A null ride goes straight to navigateNoActiveRide, and holder is cast only when
                // a ride exists.
                if (ride != null) {
                    val navOptions = holder as f4.J_2
                    val status = ride.status
                    // Example: a requested ride opens the looking-driver screen with its id, its
                    // place coordinates, its search value and the response timestamp.
                    if (status == RideStatus.RideRequested) {
                        val searchValue = ride.searchValue
                        val points = ride.places.map { place -> place.location.toCoordinate() }
                        navigateToLookingDriver(
                            navigator,
                            TaxiLookingDriverArgs(ride.id, points, searchValue, response.timestamp),
                            navOptions
                        )
                        return
                    }
                    when (status) {
                        RideStatus.DriverAssigned, RideStatus.DriverArrived, RideStatus.InProgress -> {
                            navigateToRide(navigator, BraveVanArgs(ride.id), navOptions)
                            return
                        }
                        else -> {}
                    }
                }
                // This is reached for a null ride or for any status other than the four handled
                // above.
                navigateNoActiveRide(navigator)
            }
            2 -> {
                val interaction = value as g0.j_2
                val interactions = arg as Y.z_2
                // h_2, d_2 and n go to interactions.a, while i_2, e_2, o_2 and m_2 pass their
                // field a to interactions.c. Other types change nothing.
                if (interaction is g0.h_2 || interaction is g0.d_2 || interaction is g0.n) {
                    interactions.a(interaction)
                } else if (interaction is g0.i_2) {
                    interactions.c(interaction.a)
                } else if (interaction is g0.e_2) {
                    interactions.c(interaction.a)
                } else if (interaction is g0.o_2) {
                    interactions.c(interaction.a)
                } else if (interaction is g0.m_2) {
                    interactions.c(interaction.a)
                }
                val items = interactions.a
                val count = interactions.b
                val target = holder as p0.h0_2
                // Bit flags of the interactions that are still active
                var flags = 0
                // Only the first b entries are read. Example: h_2 plus n gives 2 or 4 = 6, and
                // other types add no bit.
                for (index in 0 until count) {
                    val item = items[index] as g0.j_2
                    if (item is g0.h_2) {
                        flags = flags or 2
                    } else if (item is g0.d_2) {
                        flags = flags or 1
                    } else if (item is g0.n) {
                        flags = flags or 4
                    }
                }
                // Flags are rebuilt from the whole list on every emission.
                target.a.g(flags)
            }
            3 -> {
                val target = value as V0.c_2
                val animatable = arg as b0.d_2
                // Animate when both offsets are specified and differ in this coordinate, else snap
                if (P7.Y2_2.d((animatable.d() as V0.c_2).a) && P7.Y2_2.d(target.a) &&
                    V0.c_2.e((animatable.d() as V0.c_2).a) != V0.c_2.e(target.a)
                ) {
                    (holder as CoroutineScope).launch(
                        block = t0.A_2(animatable, target.a, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    animatable.e(target)
                }
            }
            4 -> {
                val interaction = value as g0.j_2
                val rippleNode = arg as z0.a_2
                if (interaction is g0.n) {
                    var container = rippleNode.h
                    // The container is built once from g and cached in h for later n interactions.
                    if (container == null) {
                        container = z0.B_2.a(rippleNode.g)
                        rippleNode.h = container
                    }
                    val ripple = container.a(rippleNode)
                    ripple.b(
                        interaction,
                        rippleNode.c,
                        rippleNode.k,
                        rippleNode.l,
                        (rippleNode.e.value as W0.v_2).a,
                        (rippleNode.f.value as z0.i_2).d,
                        rippleNode.m
                    )
                    // It is kept in i so that a later o_2 or m_2 can call d on it. If i is null,
                    // those calls do nothing.
                    rippleNode.i.value = ripple
                } else if (interaction is g0.o_2) {
                    (rippleNode.i.value as z0.u_2?)?.d()
                } else if (interaction is g0.m_2) {
                    (rippleNode.i.value as z0.u_2?)?.d()
                } else {
                    rippleNode.b.g(interaction, holder as CoroutineScope)
                }
            }
            else -> {
                val interaction = value as g0.j_2
                val rippleNode = arg as z0.x_2
                // p_2 interactions go to z0 when v is true and to w.a otherwise, and they never
                // create the state layer.
                if (interaction is g0.p_2) {
                    if (rippleNode.v) {
                        rippleNode.z0(interaction)
                    } else {
                        rippleNode.w.a(interaction)
                    }
                } else {
                    var stateLayer = rippleNode.s
                    // The layer is built on the first non-p_2 interaction and cached in s, so
                    // o1.f_2.m runs only once.
                    if (stateLayer == null) {
                        stateLayer = Z0.a_2(rippleNode.o, rippleNode.r as () -> z0.i_2)
                        o1.f_2.m(rippleNode)
                        rippleNode.s = stateLayer
                    }
                    stateLayer.g(interaction, holder as CoroutineScope)
                }
            }
        }
    }
}

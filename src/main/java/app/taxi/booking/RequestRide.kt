/*
 * Action that carries the arguments of a ride request; two actions are equal when their args are
 * equal.
 */
package app.taxi.booking

import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs

class RequestRide(val args: TaxiRequestRideArgs) : TaxiAction {
    override fun equals(other: Any?) =
        this === other ||
            other is RequestRide &&
            this.args == other.args

    /**
     * Hashes only placeWaypoints, which is part of what equals compares through args.
     */
    override fun hashCode() =
        args.placeWaypoints.hashCode()

    override fun toString() =
        "RequestRide(args=$args)"
}

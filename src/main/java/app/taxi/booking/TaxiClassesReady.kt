/*
 * A `TaxiAction` that carries the waypoints together with a successful taxi-classes response.
 */
package app.taxi.booking

import tormevan.rider.data.taxi.TaxiClassesResponseSuccess

data class TaxiClassesReady(
    val waypoints: ArrayList<*>,
    val response: TaxiClassesResponseSuccess,
) : TaxiAction

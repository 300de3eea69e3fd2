/*
 * Packs the vehicle codes, the pickup date and time and the VIP flag into one classes body, posts
 * it through the repository's api and returns the parsed classes response.
 */
package rider.taxi.api

import app.taxi2.TaxiRepository as BookingViewModel
import tormevan.rider.data.taxi.TaxiClassesBody
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess

suspend fun BookingViewModel.requestClasses(
    vehicleCodes: ArrayList<String>?,
    pickupDate: String?,
    pickupTime: String?,
    isVipPlan: Boolean?,
): TaxiClassesResponseSuccess {
    val body = TaxiClassesBody(vehicleCodes, pickupDate, pickupTime, isVipPlan)
    return api.getTaxiClasses(body)
}

/*
 * Starts a ride for the vehicle and options in the view model's arguments, sending the given
 * location's coordinates, or nulls when there is no location, and casts the repository's reply to
 * StartRideResult.
 */
package app.ride

import app.scooter.ride.StartRideResult
import com.google.android.gms.maps.model.LatLng

class StartRideLocationLambda(private val viewModel: StartRideViewModel, private val location: LatLng?) {
    suspend operator fun invoke(): StartRideResult {
        with(viewModel.args) {
            return viewModel.rideRepository.startRide(
                vehicleId = vehicleId,
                lng = location?.longitude,
                lat = location?.latitude,
                pmId = paymentMethodId,
                addons = addonsIds,
                pricingPackageId = pricingPackageId,
                bookingId = bookingId
            ) as StartRideResult
        }
    }

}

/*
 * Builds a one-shot fetch that sends the rider's location for the reservation's vehicle, with a
 * profile-loading job as its storage writer, then waits for the first value the fetch flow emits
 * and returns it.
 */
package app.reservation

import app.fetch.CachedFetcher
import app.scooter.ride.LoadProfileJob
import app.scooter.ride.UpdateLocationJob
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

class ReservationLocationUpdater(
    private val viewModel: ReservationViewModel,
    private val location: LatLng?
) {
    suspend fun update(): Any? {
        return CachedFetcher(
            remoteFetcher = UpdateLocationJob(
                repository = viewModel.repository,
                vehicleId = viewModel.args.vehicleId,
                latitude = location?.b,
                longitude = location?.a
            ),
            dispatcher = Dispatchers.IO,
            storageWriter = LoadProfileJob(repository = viewModel.repository)
        ).flow.first()
    }
}

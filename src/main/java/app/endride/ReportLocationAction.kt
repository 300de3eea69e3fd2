/*
 * Builds a nearby-vehicles fetch from the ride's vehicle id, the optional coordinates and the
 * location's fix time. It returns the first value emitted by a CachedFetcher, which gets that
 * fetch, Dispatchers.IO, a ResultMapper and SyncVehiclesSuspend, all sharing the view model's
 * analytics object.
 */
package app.endride

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import app.fetch.CachedFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import app.scooter.ride.FetchVehiclesNearby
import ride.ResultMapper
import app.scooter.ride.SyncVehiclesSuspend

internal suspend fun ReportLocationAction(
    viewModel: EndRideViewModel,
    latLng: LatLng?,
    location: Location?
): Any? {
    val vehicleId = viewModel.args.vehicleId
    val longitude = latLng?.longitude
    val latitude = latLng?.latitude
    // Location.time is in epoch milliseconds, so 1700000000123 becomes 1700000000 seconds; without
    // a location the value is 0.
    val lastScanTime = if (location != null) (location.time / 1000L).toInt() else 0
    
    val repository = viewModel.analytics
    val fetchNearby = FetchVehiclesNearby(
        repository,
        longitude,
        latitude,
        lastScanTime,
        vehicleId,
        null
    )
    
    return CachedFetcher(
        fetchNearby,
        Dispatchers.IO,
        ResultMapper(repository, 1),
        SyncVehiclesSuspend(repository, null)
    ).flow.first()
}

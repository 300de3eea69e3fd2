package app.map2

import kotlinx.coroutines.flow.FlowCollector
import tormevan.rider.data.vehicle.ParkingPlacesResponse

/**
 * Kind 0 of the merged [FieldMapCollector] (which stays out: its kind 8 is library internals):
 * the places of each parking places response go on to [downstream].
 */
class ParkingPlacesListCollector(val downstream: FlowCollector<Any?>, val variant: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as ParkingPlacesResponse).places)
    }
}

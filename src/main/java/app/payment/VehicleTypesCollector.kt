package app.payment

import kotlinx.coroutines.flow.FlowCollector
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * Kind 29 (the last case) of the merged [MappingCollector] (which stays out: its other kinds are
 * library internals): the vehicle types of each vehicle list, the most common first, go on to
 * [delegate].
 */
class VehicleTypesCollector(val delegate: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Groups vehicles by type, orders the groups by vehicle count (largest first), then keeps
        // each type once and drops null types. For example, 3 of type A, 1 of B and 2 of C give
        // [A, C, B].
        val v = (value as List<SharingVehicle>).groupBy { it.type }
            .values.sortedByDescending { it.size }.flatten().mapNotNull { it.type }
            .toSet().toList()
        delegate.emit(v)
    }
}

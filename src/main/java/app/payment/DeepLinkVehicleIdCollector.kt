package app.payment

import app.preferences.AppPreferencesImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 28 of the merged [MappingCollector] (which stays out: its other kinds are library
 * internals): the vehicle id that a deep link stored ("" when none) goes on to [delegate] from
 * each stored preferences.
 */
class DeepLinkVehicleIdCollector(val delegate: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        delegate.emit((value as AppPreferencesImpl).vehicleIdFromDeepLink)
    }
}

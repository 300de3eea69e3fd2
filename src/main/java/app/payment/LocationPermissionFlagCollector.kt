package app.payment

import app.preferences.AppPreferencesImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kinds 17 and 19 of the merged [MappingCollector] (which stays out: its other kinds are library
 * internals): each stored preferences' never-ask-again flag of the location permission goes on
 * to [delegate].
 */
class LocationPermissionFlagCollector(val delegate: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        delegate.emit((value as AppPreferencesImpl).neverAskAgainLocationPermission)
    }
}

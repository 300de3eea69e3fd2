package app.map2

import app.preferences.AppPreferencesImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 1 of the merged [FieldMapCollector] (which stays out: its kind 8 is library internals):
 * the time of the last sharing zones update, from each stored preferences, goes on to
 * [downstream].
 */
class ZoneUpdateTimestampCollector(val downstream: FlowCollector<Any?>, val variant: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as AppPreferencesImpl).sharingZoneUpdateTimestamp)
    }
}

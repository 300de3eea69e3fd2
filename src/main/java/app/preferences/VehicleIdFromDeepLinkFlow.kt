package app.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The vehicle id that a deep link stored ("" when none), read from each emission of the stored
 * preferences: kind 8 of the merged preference-field flow (app.ui.state.CollectSwitch, whose
 * kind 8 collects with MappingCollector's case 28), the one the home map's collectors read.
 */
class VehicleIdFromDeepLinkFlow(source: Flow<AppPreferencesImpl>, kind: Int) : Flow<String> by source.map({ prefs ->
    when (kind) {
        8 -> prefs.vehicleIdFromDeepLink
        else -> throw IllegalArgumentException("No preference field of kind $kind")
    }
})

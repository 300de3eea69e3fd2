/*
 * Pairs a stored zone with a flag for whether parking is enabled there.
 */
package app.zones

import tormevan.rider.database.zone.ZoneEntity

data class ZoneEntityState(val zone: ZoneEntity, val parkingEnabled: Boolean)

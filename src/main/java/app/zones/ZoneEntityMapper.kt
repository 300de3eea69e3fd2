/*
 * Flattens a Zones response into database rows and records which version was stored. invoke maps
 * six zone lists to ZoneEntity rows, each tagged with a type string and "SHARING", and inserts
 * them all through the fetcher's zoneDao in one call. It then saves the response version together
 * with the language code and fleet id held in preferencesRef. ZonesLoadCoroutine fills that same
 * Ref, so its invoke must have run before this one.
 */
package app.zones

import app.preferences.AppPreferencesImpl
import app.util.ZoneKeys
import kotlin.jvm.internal.Ref
import tormevan.rider.data.map.Zones
import tormevan.rider.database.zone.ZoneEntity
import zones.ZonesRepository as ZonesFetcher

class ZoneEntityMapper(
    val preferencesRef: Ref.ObjectRef<AppPreferencesImpl>,
    val zonesFetcher: ZonesFetcher,
) : suspend (Zones) -> Unit {

    override suspend fun invoke(zones: Zones) {
        // Rows are appended in a fixed order: park, speed limit, bonus, paid parking, no-park,
        // no-go; an empty list adds nothing.
        val entities = ArrayList<ZoneEntity>()
        // Only park zones fill the tenth argument, with their badge. The eleventh argument holds
        // the speed limit, bonus or price for those three types and is null otherwise. Parking
        // limits are set only for park, bonus and paid-parking zones.
        entities.addAll(
            zones.parkZones.map { zone ->
                ZoneEntity(
                    ZoneKeys.of(zone.id, "ParkZone"), zone.id, "ParkZone", zone.area, zone.color,
                    zone.priority, zone.vehicleTypes, zone.workHours, zone.timezone, zone.badge, null,
                    zone.parkingLimits, "SHARING",
                )
            }
        )
        entities.addAll(
            zones.speedLimitZones.map { zone ->
                ZoneEntity(
                    ZoneKeys.of(zone.id, "SpeedLimitZone"), zone.id, "SpeedLimitZone", zone.area, zone.color,
                    zone.priority, zone.vehicleTypes, zone.workHours, zone.timezone, null, zone.speedLimit,
                    null, "SHARING",
                )
            }
        )
        entities.addAll(
            zones.bonusZones.map { zone ->
                ZoneEntity(
                    ZoneKeys.of(zone.id, "BonusZone"), zone.id, "BonusZone", zone.area, zone.color,
                    zone.priority, zone.vehicleTypes, zone.workHours, zone.timezone, null, zone.bonus,
                    zone.parkingLimits, "SHARING",
                )
            }
        )
        entities.addAll(
            zones.paidParkingZones.map { zone ->
                ZoneEntity(
                    ZoneKeys.of(zone.id, "PaidParkingZone"), zone.id, "PaidParkingZone", zone.area, zone.color,
                    zone.priority, zone.vehicleTypes, zone.workHours, zone.timezone, null, zone.price,
                    zone.parkingLimits, "SHARING",
                )
            }
        )
        entities.addAll(
            zones.noParkZones.map { zone ->
                ZoneEntity(
                    ZoneKeys.of(zone.id, "NoParkZone"), zone.id, "NoParkZone", zone.area, zone.color,
                    zone.priority, zone.vehicleTypes, zone.workHours, zone.timezone, null, null,
                    null, "SHARING",
                )
            }
        )
        entities.addAll(
            zones.noGoZones.map { zone ->
                ZoneEntity(
                    ZoneKeys.of(zone.id, "NoGoZone"), zone.id, "NoGoZone", zone.area, zone.color,
                    zone.priority, zone.vehicleTypes, zone.workHours, zone.timezone, null, null,
                    null, "SHARING",
                )
            }
        )
        // The version is saved only after this insert returns, so an insert that throws skips the
        // version update.
        zonesFetcher.zoneDao.insertZones(entities)
        val preferences = preferencesRef.element
        zonesFetcher.preferencesRepository.setZone(zones.version, preferences.appLanguageCode, preferences.userFleetId)
    }
}

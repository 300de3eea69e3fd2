/*
 * Flattens every zone category of a rental-zones response into ZoneEntity rows and saves them
 * through zoneRepository. It then stores updatedAt, language and fleet id in preferences, and the
 * Ref holders must already be filled, for example by readRentalPreferences.
 */
package app.rental

import kotlin.jvm.internal.Ref
import tormevan.rider.data.rent.RentZonesResponse
import tormevan.rider.database.zone.ZoneEntity

/** Сохранить зоны аренды в базу и запомнить параметры загрузки в настройках. */
internal suspend fun RentZonesSync.saveRentZones(
    res: RentZonesResponse,
    languageCode: Ref.ObjectRef<String>,
    fleetId: Ref.ObjectRef<Int>,
) {
    // All six categories go into one list so that a single saveZones call stores them.
    val flat = ArrayList<ZoneEntity>()
    // The key joins the id and the type name, so id 7 gives "7ParkZone", which keeps equal ids of
    // different types apart. Only park zones pass a badge, timezoneInfo and returnZoneIds.
    res.parkZones.mapTo(flat) { ZoneEntity("${it.id}ParkZone", it.id, "ParkZone", it.area, it.color, it.priority, it.vehicleTypes, it.workHours, it.timezone, it.badge, null, null, "RENTAL", it.timezoneInfo, it.returnZoneIds) }
    res.speedLimitZones.mapTo(flat) { ZoneEntity("${it.id}SpeedLimitZone", it.id, "SpeedLimitZone", it.area, it.color, it.priority, it.vehicleTypes, it.workHours, it.timezone, null, it.speedLimit, null, "RENTAL") }
    // The value slot holds speedLimit, bonus or price, depending on the zone type.
    res.bonusZones.mapTo(flat) { ZoneEntity("${it.id}BonusZone", it.id, "BonusZone", it.area, it.color, it.priority, it.vehicleTypes, it.workHours, it.timezone, null, it.bonus, it.parkingLimits, "RENTAL") }
    res.paidParkingZones.mapTo(flat) { ZoneEntity("${it.id}PaidParkingZone", it.id, "PaidParkingZone", it.area, it.color, it.priority, it.vehicleTypes, it.workHours, it.timezone, null, it.price, it.parkingLimits, "RENTAL") }
    res.noParkZones.mapTo(flat) { ZoneEntity("${it.id}NoParkZone", it.id, "NoParkZone", it.area, it.color, it.priority, it.vehicleTypes, it.workHours, it.timezone, null, null, null, "RENTAL") }
    res.noGoZones.mapTo(flat) { ZoneEntity("${it.id}NoGoZone", it.id, "NoGoZone", it.area, it.color, it.priority, it.vehicleTypes, it.workHours, it.timezone, null, null, null, "RENTAL") }

    zoneRepository.saveZones(flat)
    // This runs after saveZones, so if the save throws, the preferences are not updated.
    preferencesRepository.setRentalZone(res.updatedAt, languageCode.element, fleetId.element)
}

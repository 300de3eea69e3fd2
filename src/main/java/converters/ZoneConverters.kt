package converters

import androidx.room.ProvidedTypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import tormevan.rider.database.zone.ParkingLimit

// Room type converters of the zone table: each column that holds a structure is stored as JSON
// written by the same Moshi instance. The generated DAO reads their Moshi instance and, for the
// list columns, the list's type.

@ProvidedTypeConverter
class AreaConverter(@JvmField val mapper: Moshi)

@ProvidedTypeConverter
class BadgeConverter(@JvmField val mapper: Moshi)

@ProvidedTypeConverter
class VehicleTypesConverter(@JvmField val mapper: Moshi) {
    @JvmField val type: Type = Types.newParameterizedType(List::class.java, String::class.java)
}

@ProvidedTypeConverter
class WorkHoursConverter(@JvmField val mapper: Moshi) {
    @JvmField val type: Type = Types.newParameterizedType(
        List::class.java,
        Types.newParameterizedType(List::class.java, Integer::class.java),
    )
}

@ProvidedTypeConverter
class ParkingLimitsConverter(@JvmField val mapper: Moshi) {
    @JvmField val type: Type = Types.newParameterizedType(List::class.java, ParkingLimit::class.java)
}

@ProvidedTypeConverter
class ZoneIdsConverter(@JvmField val mapper: Moshi) {
    @JvmField val type: Type = Types.newParameterizedType(List::class.java, Integer::class.java)
}

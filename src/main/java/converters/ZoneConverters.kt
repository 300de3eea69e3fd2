package converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import tormevan.core.data.map.Area
import tormevan.core.data.map.ZoneBadge
import tormevan.rider.database.zone.ParkingLimit

// Room type converters of the zone table: each column that holds a structure is stored as JSON
// written by the same Moshi instance.

@ProvidedTypeConverter
class AreaConverter(@JvmField val mapper: Moshi) {
    @TypeConverter
    fun toJson(area: Area): String = mapper.adapter(Area::class.java).toJson(area)

    @TypeConverter
    fun fromJson(json: String): Area? = mapper.adapter(Area::class.java).fromJson(json)
}

@ProvidedTypeConverter
class BadgeConverter(@JvmField val mapper: Moshi) {
    @TypeConverter
    fun toJson(badge: ZoneBadge?): String? = badge?.let { mapper.adapter(ZoneBadge::class.java).toJson(it) }

    @TypeConverter
    fun fromJson(json: String?): ZoneBadge? = json?.let { mapper.adapter(ZoneBadge::class.java).fromJson(it) }
}

@ProvidedTypeConverter
class VehicleTypesConverter(@JvmField val mapper: Moshi) {
    @JvmField val type: Type = Types.newParameterizedType(List::class.java, String::class.java)

    @TypeConverter
    fun toJson(types: List<String>): String = mapper.adapter<List<String>>(type).toJson(types)

    @TypeConverter
    fun fromJson(json: String): List<String>? = mapper.adapter<List<String>>(type).fromJson(json)
}

@ProvidedTypeConverter
class WorkHoursConverter(@JvmField val mapper: Moshi) {
    @JvmField val type: Type = Types.newParameterizedType(
        List::class.java,
        Types.newParameterizedType(List::class.java, Integer::class.java),
    )

    @TypeConverter
    fun toJson(hours: List<List<Int>>): String = mapper.adapter<List<List<Int>>>(type).toJson(hours)

    @TypeConverter
    fun fromJson(json: String): List<List<Int>>? = mapper.adapter<List<List<Int>>>(type).fromJson(json)
}

@ProvidedTypeConverter
class ParkingLimitsConverter(@JvmField val mapper: Moshi) {
    @JvmField val type: Type = Types.newParameterizedType(List::class.java, ParkingLimit::class.java)

    @TypeConverter
    fun toJson(limits: List<ParkingLimit>?): String? = limits?.let { mapper.adapter<List<ParkingLimit>>(type).toJson(it) }

    @TypeConverter
    fun fromJson(json: String?): List<ParkingLimit>? = json?.let { mapper.adapter<List<ParkingLimit>>(type).fromJson(it) }
}

@ProvidedTypeConverter
class ZoneIdsConverter(@JvmField val mapper: Moshi) {
    @JvmField val type: Type = Types.newParameterizedType(List::class.java, Integer::class.java)

    @TypeConverter
    fun toJson(ids: List<Int>?): String? = ids?.let { mapper.adapter<List<Int>>(type).toJson(it) }

    @TypeConverter
    fun fromJson(json: String?): List<Int>? = json?.let { mapper.adapter<List<Int>>(type).fromJson(it) }
}

/*
 * Converts a Zone between its Kotlin form and a JSON object of fifteen named fields. fromJson
 * starts the locals of defaulted fields at their defaults and the rest at null, then overwrites
 * them as names are matched in any order. After endObject it requires only id, area and timezone
 * to be present. Nested values (the area, badge, parking limits and nested lists) go to adapters
 * resolved once from the Moshi instance. toJson writes all fifteen fields in a fixed order,
 * passing nulls on to the writer.
 */
package tormevan.rider.data.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tormevan.core.data.map.Area
import tormevan.core.data.map.ZoneBadge
import tormevan.rider.database.zone.ParkingLimit

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class ZoneJsonAdapter(moshi: Moshi) : JsonAdapter<Zone>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "area", "color", "priority", "vehicle_types", "work_hours", "timezone", "badge", "speed_limit", "bonus", "price", "parking_limits", "timezone_info", "return_zone_ids")

  /**
   * A single primitive int adapter reads both id and priority; a JSON null for either ends the
   * read with an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * There are two String adapters: this one for the eight optional text fields, and stringAdapter
   * for timezone, which must be present and non-null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val areaAdapter: JsonAdapter<Area> = moshi.adapter(Area::class.java, emptySet(), "area")

  private val listStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "vehicleTypes")

  /**
   * work_hours is read as a list of lists of boxed Int. No range or pairing is checked here, so
   * [[480,1200]] and [[5]] both pass.
   */
  private val listListIntAdapter: JsonAdapter<List<List<Int>>> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Int::class.javaObjectType)), emptySet(), "workHours")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "timezone")

  private val nullableZoneBadgeAdapter: JsonAdapter<ZoneBadge?> = moshi.adapter(ZoneBadge::class.java, emptySet(), "badge")

  private val nullableListParkingLimitAdapter: JsonAdapter<List<ParkingLimit>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ParkingLimit::class.java), emptySet(), "parkingLimits")

  private val nullableListIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "returnZoneIds")

  public override fun fromJson(reader: JsonReader): Zone {
    var id: Int? = null
    var title: String? = null
    var area: Area? = null
    var color: String? = null
    // Defaulted fields start from the Zone defaults, so an absent priority stays 0 and absent
    // vehicle_types or work_hours stay empty lists; the constructor call below passes them on
    // unchanged.
    var priority: Int = 0
    var vehicleTypes: List<String> = emptyList()
    var workHours: List<List<Int>> = emptyList()
    var timezone: String? = null
    var badge: ZoneBadge? = null
    var speedLimit: String? = null
    var bonus: String? = null
    var price: String? = null
    var parkingLimits: List<ParkingLimit>? = null
    var timezoneInfo: String? = null
    var returnZoneIds: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> area = areaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("area", "area", reader)
        3 -> color = nullableStringAdapter.fromJson(reader)
        // Explicit nulls are refused for priority, vehicle_types and work_hours, even though
        // leaving these fields out is allowed.
        4 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
        5 -> vehicleTypes = listStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleTypes", "vehicle_types", reader)
        6 -> workHours = listListIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workHours", "work_hours", reader)
        7 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
        8 -> badge = nullableZoneBadgeAdapter.fromJson(reader)
        9 -> speedLimit = nullableStringAdapter.fromJson(reader)
        10 -> bonus = nullableStringAdapter.fromJson(reader)
        11 -> price = nullableStringAdapter.fromJson(reader)
        // parking_limits and return_zone_ids stay null when they are absent or null, which differs
        // from an explicitly given empty list.
        12 -> parkingLimits = nullableListParkingLimitAdapter.fromJson(reader)
        13 -> timezoneInfo = nullableStringAdapter.fromJson(reader)
        14 -> returnZoneIds = nullableListIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: {"id":7,"area":{...},"timezone":"UTC"} builds a Zone with priority 0, empty
    // type and hour lists, and every other field null. Dropping timezone instead throws a
    // missing-property error that names it.
    return Zone(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        area = area ?: throw Util.missingProperty("area", "area", reader),
        color = color,
        priority = priority,
        vehicleTypes = vehicleTypes,
        workHours = workHours,
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        badge = badge,
        speedLimit = speedLimit,
        bonus = bonus,
        price = price,
        parkingLimits = parkingLimits,
        timezoneInfo = timezoneInfo,
        returnZoneIds = returnZoneIds
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Zone?) {
    // A null Zone is refused; wrap the adapter with nullSafe to write JSON null. Null optional
    // fields are passed on, and the writer's serializeNulls setting decides whether they appear.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("area")
    areaAdapter.toJson(writer, value_.area)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.name("vehicle_types")
    listStringAdapter.toJson(writer, value_.vehicleTypes)
    writer.name("work_hours")
    listListIntAdapter.toJson(writer, value_.workHours)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("badge")
    nullableZoneBadgeAdapter.toJson(writer, value_.badge)
    writer.name("speed_limit")
    nullableStringAdapter.toJson(writer, value_.speedLimit)
    writer.name("bonus")
    nullableStringAdapter.toJson(writer, value_.bonus)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("parking_limits")
    nullableListParkingLimitAdapter.toJson(writer, value_.parkingLimits)
    writer.name("timezone_info")
    nullableStringAdapter.toJson(writer, value_.timezoneInfo)
    writer.name("return_zone_ids")
    nullableListIntAdapter.toJson(writer, value_.returnZoneIds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Zone)"
}

/*
 * Converts ZoneEntity to and from JSON using one delegate adapter per property type, each obtained
 * from the Moshi instance at construction. fromJson reads every key into a nullable local, skips
 * unknown keys, and records in mask0 which of the five defaulted properties appeared. If all five
 * appeared, it calls the primary constructor. Otherwise it uses reflection to call the Kotlin
 * synthetic constructor, which takes the mask and fills each absent property with its null
 * default; that constructor is cached in constructorRef. toJson writes all fifteen keys in
 * declaration order.
 */
package tormevan.rider.database.zone

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import tormevan.core.data.map.Area
import tormevan.core.data.map.ZoneBadge

class ZoneEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZoneEntity>() {
  /**
   * The position in this list is the index selectName returns, so the when branches in fromJson
   * and the bit cleared for each defaulted property must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("primaryKey", "id", "type",
      "area", "color", "priority", "vehicleTypes", "workHours", "timezone", "badge", "data",
      "parkingLimits", "controlFlow", "timezoneInfo", "returnZoneIds")

  /**
   * Shared by the four required string properties: primaryKey, type, timezone and controlFlow.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "primaryKey")

  /**
   * Serves both id and priority.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val areaAdapter: JsonAdapter<Area> = moshi.adapter(Area::class.java,
      emptySet(), "area")

  /**
   * Built exactly like stringAdapter. The separate field lets color, data and timezoneInfo accept
   * a null result without the unexpectedNull check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "color")

  private val vehicleTypesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "vehicleTypes")

  private val workHoursAdapter: JsonAdapter<List<List<Int>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Int::class.javaObjectType)), emptySet(), "workHours")

  private val badgeAdapter: JsonAdapter<ZoneBadge?> = moshi.adapter(ZoneBadge::class.java,
      emptySet(), "badge")

  private val parkingLimitsAdapter: JsonAdapter<List<ParkingLimit>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ParkingLimit::class.java),
      emptySet(), "parkingLimits")

  private val returnZoneIdsAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "returnZoneIds")

  @Volatile
  private var constructorRef: Constructor<ZoneEntity>? = null

  override fun fromJson(reader: JsonReader): ZoneEntity {
    var primaryKey: String? = null
    var id: Int? = null
    var type: String? = null
    var area: Area? = null
    var color: String? = null
    var priority: Int? = null
    var vehicleTypes: List<String>? = null
    var workHours: List<List<Int>>? = null
    var timezone: String? = null
    var badge: ZoneBadge? = null
    var data: String? = null
    var parkingLimits: List<ParkingLimit>? = null
    var controlFlow: String? = null
    var timezoneInfo: String? = null
    var returnZoneIds: List<Int>? = null
    // Starts with every bit set. Bit n stands for constructor parameter n, and reading a defaulted
    // property clears its bit: badge 9, data 10, parkingLimits 11, timezoneInfo 13, returnZoneIds
    // 14.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each required field throws unexpectedNull here on an explicit JSON null, and throws
        // missingProperty after the loop if its key never appeared. A repeated key keeps its last
        // value.
        0 -> primaryKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryKey",
            "primaryKey", reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> area = areaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("area", "area", reader)
        // color is nullable but has no default, so it needs no mask bit: an absent key simply
        // leaves the local at null.
        4 -> color = nullableStringAdapter.fromJson(reader)
        5 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
            "priority", reader)
        6 -> vehicleTypes = vehicleTypesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("vehicleTypes", "vehicleTypes", reader)
        7 -> workHours = workHoursAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workHours",
            "workHours", reader)
        8 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
            "timezone", reader)
        9 -> {
          badge = badgeAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is passed to
          // the constructor as given rather than as a default.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          data = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          parkingLimits = parkingLimitsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> controlFlow = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("controlFlow", "controlFlow", reader)
        13 -> {
          timezoneInfo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          returnZoneIds = returnZoneIdsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff91ff is -1 with bits 9, 10, 11, 13 and 14 cleared (0x6e00), meaning all five defaulted
    // keys were present. For example, JSON with only badge and data among them gives 0xfffff9ff,
    // so the else branch runs with bits 11, 13 and 14 still set.
    if (mask0 == 0xffff91ff.toInt()) {
      return ZoneEntity(
          primaryKey = primaryKey ?: throw Util.missingProperty("primaryKey", "primaryKey", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          area = area ?: throw Util.missingProperty("area", "area", reader),
          color = color,
          priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
          vehicleTypes = vehicleTypes ?: throw Util.missingProperty("vehicleTypes", "vehicleTypes",
              reader),
          workHours = workHours ?: throw Util.missingProperty("workHours", "workHours", reader),
          timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
          badge = badge,
          data = data,
          parkingLimits = parkingLimits,
          controlFlow = controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow",
              reader),
          timezoneInfo = timezoneInfo,
          returnZoneIds = returnZoneIds
      )
    } else {
      // The synthetic constructor takes the fifteen properties, then an Int mask, then a
      // DefaultConstructorMarker. These types must match ZoneEntity's declaration order exactly,
      // or getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ZoneEntity::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, String::class.java, Area::class.java,
              String::class.java, Int::class.javaPrimitiveType, List::class.java, List::class.java,
          String::class.java, ZoneBadge::class.java, String::class.java, List::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The synthetic constructor substitutes the declared default for each parameter whose mask
      // bit is set. The final null fills the marker slot.
      return localConstructor.newInstance(
          primaryKey ?: throw Util.missingProperty("primaryKey", "primaryKey", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          area ?: throw Util.missingProperty("area", "area", reader),
          color,
          priority ?: throw Util.missingProperty("priority", "priority", reader),
          vehicleTypes ?: throw Util.missingProperty("vehicleTypes", "vehicleTypes", reader),
          workHours ?: throw Util.missingProperty("workHours", "workHours", reader),
          timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
          badge,
          data,
          parkingLimits,
          controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
          timezoneInfo,
          returnZoneIds,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is handed to its adapter, nulls included, under the same key names fromJson
   * recognises, so the output reads back through this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: ZoneEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryKey")
    stringAdapter.toJson(writer, value_.primaryKey)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("area")
    areaAdapter.toJson(writer, value_.area)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.name("vehicleTypes")
    vehicleTypesAdapter.toJson(writer, value_.vehicleTypes)
    writer.name("workHours")
    workHoursAdapter.toJson(writer, value_.workHours)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("badge")
    badgeAdapter.toJson(writer, value_.badge)
    writer.name("data")
    nullableStringAdapter.toJson(writer, value_.data)
    writer.name("parkingLimits")
    parkingLimitsAdapter.toJson(writer, value_.parkingLimits)
    writer.name("controlFlow")
    stringAdapter.toJson(writer, value_.controlFlow)
    writer.name("timezoneInfo")
    nullableStringAdapter.toJson(writer, value_.timezoneInfo)
    writer.name("returnZoneIds")
    returnZoneIdsAdapter.toJson(writer, value_.returnZoneIds)
    writer.endObject()
  }

  /**
   * The capacity of 32 equals the result length: 21 for the prefix, 10 for ZoneEntity and 1 for
   * the parenthesis.
   */
  override fun toString(): String = StringBuilder(32)
      .append("GeneratedJsonAdapter(").append("ZoneEntity").append(')').toString()
}

package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tormevan.core.data.map.Area
import tormevan.core.data.map.ZoneBadge

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class RentZoneJsonAdapter(moshi: Moshi) : JsonAdapter<RentZone>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "color", "area",
      "description", "badge", "speed_limit", "bonus", "price")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  private val areaAdapter: JsonAdapter<Area> = moshi.adapter(Area::class.java, emptySet(), "area")

  private val nullableZoneBadgeAdapter: JsonAdapter<ZoneBadge?> = moshi.adapter(ZoneBadge::class.java, emptySet(), "badge")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "speedLimit")

  public override fun fromJson(reader: JsonReader): RentZone {
    var id: Int? = null
    var name: String? = null
    var color: String? = null
    var area: Area? = null
    var description: String? = null
    var badge: ZoneBadge? = null
    var speedLimit: Int? = null
    var bonus: String? = null
    var price: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> color = nullableStringAdapter.fromJson(reader)
        3 -> area = areaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("area", "area", reader)
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> badge = nullableZoneBadgeAdapter.fromJson(reader)
        6 -> speedLimit = nullableIntAdapter.fromJson(reader)
        7 -> bonus = nullableStringAdapter.fromJson(reader)
        8 -> price = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RentZone(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        color = color,
        area = area ?: throw Util.missingProperty("area", "area", reader),
        description = description,
        badge = badge,
        speedLimit = speedLimit,
        bonus = bonus,
        price = price
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RentZone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("area")
    areaAdapter.toJson(writer, value_.area)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("badge")
    nullableZoneBadgeAdapter.toJson(writer, value_.badge)
    writer.name("speed_limit")
    nullableIntAdapter.toJson(writer, value_.speedLimit)
    writer.name("bonus")
    nullableStringAdapter.toJson(writer, value_.bonus)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RentZone)"
}

/*
 * Reads and writes RentZonesResponse as a JSON object of six zone lists and an updated_at
 * timestamp. One list adapter is shared by every zone kind, and a Long adapter handles the
 * timestamp. On reading every member is optional: an absent one keeps its empty list or 0, while a
 * member present as null fails. Writing always emits all seven names, so empty lists come out as
 * [].
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tormevan.rider.data.map.Zone

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class RentZonesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RentZonesResponse>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("park_zones", "speed_limit_zones", "bonus_zones", "paid_parking_zones", "no_park_zones", "no_go_zones", "updated_at")

  /**
   * This adapter is looked up once and shared by all six list members, since they all have the
   * type List<Zone>.
   */
  private val listZoneAdapter: JsonAdapter<List<Zone>> = moshi.adapter(Types.newParameterizedType(List::class.java, Zone::class.java), emptySet(), "parkZones")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "updatedAt")

  /**
   * The locals start at the constructor's defaults, so no member is required and the result is
   * built straight from them without a missing-property check. For
   * {"no_go_zones":[],"updated_at":1700} only indexes 5 and 6 match, and the other five lists stay
   * empty.
   */
  public override fun fromJson(reader: JsonReader): RentZonesResponse {
    var parkZones: List<Zone> = emptyList()
    var speedLimitZones: List<Zone> = emptyList()
    var bonusZones: List<Zone> = emptyList()
    var paidParkingZones: List<Zone> = emptyList()
    var noParkZones: List<Zone> = emptyList()
    var noGoZones: List<Zone> = emptyList()
    var updatedAt: Long = 0L
    reader.beginObject()
    while (reader.hasNext()) {
      // The index that selectName returns follows the order of the names in options. Adding a key
      // therefore means adding it there and adding a branch with the same index here.
      when (reader.selectName(options)) {
        0 -> parkZones = listZoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parkZones", "park_zones", reader)
        1 -> speedLimitZones = listZoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speedLimitZones", "speed_limit_zones", reader)
        2 -> bonusZones = listZoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusZones", "bonus_zones", reader)
        3 -> paidParkingZones = listZoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paidParkingZones", "paid_parking_zones", reader)
        4 -> noParkZones = listZoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noParkZones", "no_park_zones", reader)
        5 -> noGoZones = listZoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noGoZones", "no_go_zones", reader)
        // A null updated_at throws here rather than falling back to 0.
        6 -> updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RentZonesResponse(
        parkZones = parkZones,
        speedLimitZones = speedLimitZones,
        bonusZones = bonusZones,
        paidParkingZones = paidParkingZones,
        noParkZones = noParkZones,
        noGoZones = noGoZones,
        updatedAt = updatedAt
    )
  }

  /**
   * Names are written in the same order as in options, each one followed by its value.
   */
  public override fun toJson(writer: JsonWriter, value_: RentZonesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("park_zones")
    listZoneAdapter.toJson(writer, value_.parkZones)
    writer.name("speed_limit_zones")
    listZoneAdapter.toJson(writer, value_.speedLimitZones)
    writer.name("bonus_zones")
    listZoneAdapter.toJson(writer, value_.bonusZones)
    writer.name("paid_parking_zones")
    listZoneAdapter.toJson(writer, value_.paidParkingZones)
    writer.name("no_park_zones")
    listZoneAdapter.toJson(writer, value_.noParkZones)
    writer.name("no_go_zones")
    listZoneAdapter.toJson(writer, value_.noGoZones)
    writer.name("updated_at")
    longAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RentZonesResponse)"
}

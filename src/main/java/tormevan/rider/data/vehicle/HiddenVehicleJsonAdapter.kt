/*
 * Reads and writes HiddenVehicle, whose two fields are both required. fromJson collects "type" and
 * "coordinates" into nullable locals and checks them only after the object closes. A JSON null and
 * a missing name therefore fail at different points with different messages. The Coordinates
 * adapter is whatever Moshi supplies for that type.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tormevan.core.data.map.Coordinates

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class HiddenVehicleJsonAdapter(moshi: Moshi) : JsonAdapter<HiddenVehicle>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vehicleType")

  private val coordinatesAdapter: JsonAdapter<Coordinates> = moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")

  public override fun fromJson(reader: JsonReader): HiddenVehicle {
    // Null in these locals means the name has not been seen yet; it is never a valid final value.
    var vehicleType: String? = null
    var coordinates: Coordinates? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once through unexpectedNull, which names both vehicleType and type.
        0 -> vehicleType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleType", "type", reader)
        1 -> coordinates = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name that never appeared fails here through missingProperty. For example, {"type":
    // "scooter"} reaches this point and throws for coordinates.
    return HiddenVehicle(
        vehicleType = vehicleType ?: throw Util.missingProperty("vehicleType", "type", reader),
        coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HiddenVehicle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.vehicleType)
    writer.name("coordinates")
    coordinatesAdapter.toJson(writer, value_.coordinates)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(HiddenVehicle)"
}

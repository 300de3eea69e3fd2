/*
 * Converts TaxiVehicle to and from JSON; since there are no defaults, fromJson needs no mask and
 * calls the constructor directly. Each of the four keys must be present and non-null. A JSON null
 * fails at once with unexpectedNull, and a key still absent at the end of the object fails with
 * missingProperty.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Moshi as ArgsDecoder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import tormevan.core.data.map.Coordinates

class TaxiVehicleJsonAdapter(
  moshi: ArgsDecoder,
) : JsonAdapter<TaxiVehicle>() {
  private val options: CompositionSetup = CompositionSetup.of("id", "coordinates", "map_icon_url",
      "map_icon_rotation")

  /**
   * Shared by id and map_icon_rotation, both of which are plain Int properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val coordinatesAdapter: JsonAdapter<Coordinates> = moshi.adapter(Coordinates::class.java,
      emptySet(), "coordinates")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mapIconUrl")

  /**
   * The locals start as null so that a missing key can be told apart from one that was read.
   */
  override fun fromJson(reader: JsonReader): TaxiVehicle {
    var id: Int? = null
    var coordinates: Coordinates? = null
    var mapIconUrl: String? = null
    var mapIconRotation: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> coordinates = coordinatesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("coordinates", "coordinates", reader)
        2 -> mapIconUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mapIconUrl", "map_icon_url", reader)
        3 -> mapIconRotation = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mapIconRotation", "map_icon_rotation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an object with id, coordinates and map_icon_url but no map_icon_rotation,
    // mapIconRotation is still null here, and missingProperty names both the property and its JSON
    // key.
    return TaxiVehicle(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates",
            reader),
        mapIconUrl = mapIconUrl ?: throw Util.missingProperty("mapIconUrl", "map_icon_url",
            reader),
        mapIconRotation = mapIconRotation ?: throw Util.missingProperty("mapIconRotation",
            "map_icon_rotation", reader)
        )
  }

  /**
   * Writes the four keys in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: TaxiVehicle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("coordinates")
    coordinatesAdapter.toJson(writer, value_.coordinates)
    writer.name("map_icon_url")
    stringAdapter.toJson(writer, value_.mapIconUrl)
    writer.name("map_icon_rotation")
    intAdapter.toJson(writer, value_.mapIconRotation)
    writer.endObject()
  }

  /**
   * 33 is the exact length of the result: 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TaxiVehicle").append(')') }
}

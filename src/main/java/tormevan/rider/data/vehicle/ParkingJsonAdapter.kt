/*
 * Reads and writes Parking, where id and coordinates are required and title is optional. The JSON
 * name "coordinates" fills the Kotlin field location in both directions. Renaming either side
 * therefore means changing the options table, the error names and toJson together.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tormevan.core.data.map.Coordinates

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class ParkingJsonAdapter(moshi: Moshi) : JsonAdapter<Parking>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "coordinates")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  private val coordinatesAdapter: JsonAdapter<Coordinates> = moshi.adapter(Coordinates::class.java, emptySet(), "location")

  public override fun fromJson(reader: JsonReader): Parking {
    // id and location start null to mark them as unseen. title starts null because that is its
    // default.
    var id: Int? = null
    var title: String? = null
    var location: Coordinates? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        // For example, {"id": 4, "coordinates": null} fails here rather than at the end, with
        // location as the Kotlin name and coordinates as the JSON one.
        2 -> location = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "coordinates", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"id": 4, "title": "Gate"} gets this far and throws for location. When both required names
    // are present and title is absent, the result has a null title.
    return Parking(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title,
        location = location ?: throw Util.missingProperty("location", "coordinates", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Parking?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("coordinates")
    coordinatesAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Parking)"
}

/*
 * Converts TaxiRequestRideArgs to and from a JSON object whose only known key is placeWaypoints.
 * The list itself is handed to a List<Place> adapter obtained from Moshi. fromJson matches keys
 * against the options table, skips unknown ones and builds the object only after endObject, while
 * toJson writes the single key.
 */
package tormevan.app.ui.screens.home.taxi.requestride

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tormevan.rider.data.taxi.Place

class TaxiRequestRideArgsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TaxiRequestRideArgs>() {
  val options: JsonReader.Options = JsonReader.Options.of("placeWaypoints")

  /**
   * Looked up once per adapter as List<Place>, so each element goes through whatever adapter Moshi
   * supplies for Place.
   */
  val placeWaypointsAdapter: JsonAdapter<List<Place>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Place::class.java),
      emptySet(), "placeWaypoints")

  override fun fromJson(reader: JsonReader): TaxiRequestRideArgs {
    var placeWaypoints: List<Place>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, and a repeated key overwrites the earlier value.
        0 -> placeWaypoints = placeWaypointsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("placeWaypoints", "placeWaypoints", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty, so the built object never holds a null list.
    return TaxiRequestRideArgs(
        placeWaypoints = placeWaypoints ?: throw Util.missingProperty("placeWaypoints",
        "placeWaypoints", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TaxiRequestRideArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("placeWaypoints")
    placeWaypointsAdapter.toJson(writer, value_.placeWaypoints)
    writer.endObject()
  }

  /**
   * Capacity 41 equals the length of the built text: 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TaxiRequestRideArgs").append(')') }
}

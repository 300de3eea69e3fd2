/*
 * Maps the parking-places wrapper. Its only name, "parking_places", holds an array that Moshi's
 * List of Parking adapter reads element by element, so each element follows the Parking adapter's
 * rules. A failing element therefore fails the whole response.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class ParkingPlacesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ParkingPlacesResponse>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("parking_places")

  private val listParkingAdapter: JsonAdapter<List<Parking>> = moshi.adapter(Types.newParameterizedType(List::class.java, Parking::class.java), emptySet(), "places")

  public override fun fromJson(reader: JsonReader): ParkingPlacesResponse {
    // An absent "parking_places" leaves the empty list, the class default, so {} gives no places.
    var places: List<Parking> = emptyList()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is refused here instead of being turned into an empty list.
        0 -> places = listParkingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("places", "parking_places", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ParkingPlacesResponse(
        places = places
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ParkingPlacesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parking_places")
    listParkingAdapter.toJson(writer, value_.places)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ParkingPlacesResponse)"
}

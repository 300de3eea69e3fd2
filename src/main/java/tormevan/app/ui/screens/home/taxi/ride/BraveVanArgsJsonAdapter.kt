/*
 * fromJson walks the object's keys against the options table, sends rideId through an Int adapter
 * from Moshi and skips any other key. It then requires rideId before building the object, and
 * toJson mirrors this with one key.
 */
package tormevan.app.ui.screens.home.taxi.ride

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BraveVanArgs as an object with a single rideId key.
 */
class BraveVanArgsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BraveVanArgs>() {
  val options: JsonReader.Options = JsonReader.Options.of("rideId")

  val rideIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "rideId")

  override fun fromJson(reader: JsonReader): BraveVanArgs {
    var rideId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for rideId throws unexpectedNull, and if the key repeats the last value
        // wins.
        0 -> rideId = rideIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideId",
            "rideId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent rideId throws missingProperty here rather than producing a default.
    return BraveVanArgs(
        rideId = rideId ?: throw Util.missingProperty("rideId", "rideId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BraveVanArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideId")
    rideIdAdapter.toJson(writer, value_.rideId)
    writer.endObject()
  }

  /**
   * Capacity 34 equals the length of the built text: 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BraveVanArgs").append(')') }
}

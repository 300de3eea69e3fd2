/*
 * Converts RideHistoryDetailsArgs to and from JSON with Moshi. Both rideId and controlFlow are
 * required, and neither may be JSON null. fromJson gathers them in whatever order the keys arrive,
 * with a repeated key keeping its last value, and builds the object after endObject. toJson writes
 * rideId and then controlFlow.
 */
package tormevan.app.ui.screens.ridehistorydetails

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class RideHistoryDetailsArgsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RideHistoryDetailsArgs>() {
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("RideHistoryDetailsArgs").append(')')
  }

  /**
   * Option indices follow this order: 0 is rideId and 1 is controlFlow, matching the branches in
   * fromJson.
   */
  private val options: Options = Options.of("rideId", "controlFlow")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "rideId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "controlFlow")

  override fun fromJson(reader: JsonReader): RideHistoryDetailsArgs {
    var rideId: Int? = null
    var controlFlow: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rideId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideId", "rideId",
              reader)
        }
        1 -> {
          // The String adapter can return null for a JSON null, so {"rideId":3,"controlFlow":null}
          // fails here rather than at construction.
          controlFlow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("controlFlow",
              "controlFlow", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // rideId is checked before controlFlow, so {"controlFlow":"x"} reports rideId as missing and
    // {"rideId":3} reports controlFlow.
    return RideHistoryDetailsArgs(
        rideId = rideId ?: throw Util.missingProperty("rideId", "rideId", reader),
        controlFlow = controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RideHistoryDetailsArgs?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rideId")
    intAdapter.toJson(writer, value.rideId)
    writer.name("controlFlow")
    stringAdapter.toJson(writer, value.controlFlow)
    writer.endObject()
  }
}

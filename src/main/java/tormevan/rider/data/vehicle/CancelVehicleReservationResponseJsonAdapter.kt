/*
 * Reads and writes CancelVehicleReservationResponse as a JSON object with an integer success and
 * an optional string message. Keys outside options are skipped.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class CancelVehicleReservationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CancelVehicleReservationResponse>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message")

  /**
   * Built for the primitive int, so its result type is non-null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): CancelVehicleReservationResponse {
    // Starts at 0, the class default, so a body without success, such as {"message":"Done"}, reads
    // as success 0.
    var success: Int = 0
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "success": null fails rather than falling back to 0.
        0 -> success = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CancelVehicleReservationResponse(
        success = success,
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CancelVehicleReservationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    // success is always written as a number, 0 included.
    intAdapter.toJson(writer, value_.success)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CancelVehicleReservationResponse)"
}

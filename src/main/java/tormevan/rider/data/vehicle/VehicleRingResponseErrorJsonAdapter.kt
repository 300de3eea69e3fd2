/*
 * Converts VehicleRingResponseError to and from JSON with the keys status, message_title and
 * message. Every field is nullable and starts as null, so any JSON object parses, even {}. A null
 * for a known key never throws. The JSON key message_title maps to the Kotlin property title.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class VehicleRingResponseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleRingResponseError>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message_title", "message")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

  /**
   * One nullable String adapter serves both title and message.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  public override fun fromJson(reader: JsonReader): VehicleRingResponseError {
    var status: Boolean? = null
    var title: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableBooleanAdapter.fromJson(reader)
        // The key message_title lands in title. The key message is matched separately, at index 2.
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading {"status":false,"message":"Too far"} gives status false, title null and message "Too
    // far".
    return VehicleRingResponseError(
        status = status,
        title = title,
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VehicleRingResponseError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("message_title")
    // title is written back under message_title, so writing a value and reading it back returns
    // the same fields.
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VehicleRingResponseError)"
}

/*
 * Converts VehicleRingResponseSuccess to and from JSON with the keys status and message. Both are
 * nullable and start as null, so a read never fails on a missing or null key. A message_title key
 * has no match here, so like any unknown key it is skipped.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class VehicleRingResponseSuccessJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleRingResponseSuccess>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

  /**
   * The boxed type lets status hold true, false or null. An absent status key produces null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): VehicleRingResponseSuccess {
    var status: Boolean? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableBooleanAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"status":true}, this yields status true and message null.
    return VehicleRingResponseSuccess(
        status = status,
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VehicleRingResponseSuccess?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are always handed to the writer, in the order status then message.
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VehicleRingResponseSuccess)"
}

/*
 * Reads and writes the refusal of a subscription purchase. All four members are nullable and
 * optional, so a JSON null, an absent member or an unknown name each passes without error, and the
 * result may hold nothing at all. A String adapter is shared by code, message_title and message,
 * and a Long adapter handles area_id.
 */
package tormevan.rider.data.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class PurchaseResponseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseResponseError>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message_title", "message", "area_id")

  /**
   * The key message_title fills the property title; it is the only member here whose JSON name and
   * Kotlin name differ.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "areaId")

  public override fun fromJson(reader: JsonReader): PurchaseResponseError {
    var code: String? = null
    var title: String? = null
    var message: String? = null
    var areaId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"code":"OPEN_WALLET","area_id":5} code and areaId are set, while title and message
      // stay null.
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        3 -> areaId = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseResponseError(
        code = code,
        title = title,
        message = message,
        areaId = areaId
    )
  }

  /**
   * Null members are still passed to the writer under their names. Whether they appear in the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: PurchaseResponseError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("message_title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("area_id")
    nullableLongAdapter.toJson(writer, value_.areaId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseResponseError)"
}

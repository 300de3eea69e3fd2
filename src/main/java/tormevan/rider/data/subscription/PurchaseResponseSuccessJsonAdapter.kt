/*
 * Reads and writes the answer to a purchase the server accepted: a numeric status and an optional
 * message. status defaults to 0 when absent but throws when null, while message accepts both null
 * and absence.
 */
package tormevan.rider.data.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class PurchaseResponseSuccessJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseResponseSuccess>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): PurchaseResponseSuccess {
    // Starting at 0 means {"message":"ok"} yields status 0, the same as the constructor's default.
    // {"status":1} yields status 1 with a null message.
    var status: Int = 0
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When status or message appears twice, the last value read is kept.
      when (reader.selectName(options)) {
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseResponseSuccess(
        status = status,
        message = message
    )
  }

  /**
   * Writes status and then message, even when message is null.
   */
  public override fun toJson(writer: JsonWriter, value_: PurchaseResponseSuccess?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PurchaseResponseSuccess)"
}

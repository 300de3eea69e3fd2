/*
 * Reads and writes TaxiClassesResponseError as a JSON object with message_title and message. Both
 * are optional strings read through one shared nested adapter. Keys outside options are skipped,
 * and toJson writes both keys in that order.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class TaxiClassesResponseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<TaxiClassesResponseError>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message_title", "message")

  /**
   * Serves both title and message. A JSON null in either gives a null property rather than an
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  public override fun fromJson(reader: JsonReader): TaxiClassesResponseError {
    var title: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An error body missing either key still parses: {"message":"No cars"} gives title null and
    // message "No cars".
    return TaxiClassesResponseError(
        title = title,
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TaxiClassesResponseError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null property is passed on to the writer, whose serializeNulls setting decides whether the
    // key stays in the output.
    writer.beginObject()
    writer.name("message_title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TaxiClassesResponseError)"
}

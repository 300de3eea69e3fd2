/*
 * Reads and writes WebTypeData as a JSON object with a required non-null "url" and an optional
 * "title". Values are gathered in locals during one pass over the keys. The url check runs only
 * after the object closes, so key order does not matter. Unknown keys are skipped.
 */
package tormevan.rider.data.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class WebTypeDataJsonAdapter(moshi: Moshi) : JsonAdapter<WebTypeData>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * The nullable adapter lets "title": null through as null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  public override fun fromJson(reader: JsonReader): WebTypeData {
    var url: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        // Absent and null end the same way: {"url":"u"} and {"url":"u","title":null} both give
        // title = null.
        1 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WebTypeData(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        title = title
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WebTypeData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("title")
    // A null title goes to the writer as null, which Moshi's JsonWriter drops along with its name
    // unless serializeNulls is on.
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WebTypeData)"
}

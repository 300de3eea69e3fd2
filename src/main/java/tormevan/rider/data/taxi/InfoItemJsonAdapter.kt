/*
 * Reads and writes InfoItem as a JSON object with two required, non-null string keys, "title" and
 * "text". fromJson gathers both in one pass over the keys, in any order, and skips unknown ones.
 * It checks for absence only after the closing brace. toJson writes title, then text.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class InfoItemJsonAdapter(moshi: Moshi) : JsonAdapter<InfoItem>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  public override fun fromJson(reader: JsonReader): InfoItem {
    var title: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws at once; a repeated key keeps its last value.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"title":"Car"} gets this far and then throws for the missing text.
    return InfoItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InfoItem?) {
    // Both fields are non-null, so only the item itself can be null, and that is rejected.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InfoItem)"
}

/*
 * Reads and writes the ErrorResponse body. The four text fields accept absence and null alike.
 * displayable is kept non-null: an explicit null throws inside the loop, and an absent key falls
 * back to false once the object is read.
 */
package tormevan.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("code", "type", "title", "message", "displayable")

  /**
   * Shared by code, type, title and message; it is nullable, so a JSON null just leaves the field
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * Reads displayable, the one field that refuses a JSON null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "displayable")

  public override fun fromJson(reader: JsonReader): ErrorResponse {
    var code: String? = null
    var type: String? = null
    var title: String? = null
    var message: String? = null
    var displayable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key keeps its last value, so two message keys leave only the second.
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> message = nullableStringAdapter.fromJson(reader)
        4 -> displayable = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("displayable", "displayable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "displayable" key keeps the default, false.
    return ErrorResponse(
        code = code,
        type = type,
        title = title,
        message = message,
        displayable = displayable ?: false
    )
  }

  /**
   * Writes all five keys in a fixed order; with a writer's default settings, a null text field is
   * dropped together with its name.
   */
  public override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("displayable")
    booleanAdapter.toJson(writer, value_.displayable)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse)"
}

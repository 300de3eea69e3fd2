/*
 * Converts RefreshTokenResponse to and from a JSON object with one "token" field, and hands the
 * string value itself to Moshi's String adapter. Reading scans every name and collects the field,
 * then builds the object. A missing or null token throws instead of giving a partial result.
 */
package tormevan.core.data.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import strings.StringBuilders

@Suppress("DEPRECATION", "ArrayInDataClass", "RedundantExplicitType",
    "LocalVariableName", "RedundantVisibilityModifier")
public class RefreshTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefreshTokenResponse>() {
  /**
   * In selectName, index 0 stands for "token" and any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  public override fun fromJson(reader: JsonReader): RefreshTokenResponse {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for token throws here rather than leaving it unset.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown fields are skipped, so extra keys in the object do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefreshTokenResponse(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RefreshTokenResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  public override fun toString(): String = StringBuilders.build(42,
      "GeneratedJsonAdapter(RefreshTokenResponse)")
}

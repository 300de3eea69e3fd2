/*
 * Converts AlternativeRegistrationArgs to and from a JSON object with a single "token" string
 * field, passing the string itself to an adapter taken from the given Moshi instance. fromJson
 * walks the object's names, keeps the token and skips every other key, then builds the args;
 * toJson always writes just that one field.
 */
package tormevan.app.ui.screens.registration.alternative

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlternativeRegistrationArgsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlternativeRegistrationArgs>() {
  /**
   * selectName returns the index into this list, 0 for "token", and -1 for any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  public override fun fromJson(reader: JsonReader): AlternativeRegistrationArgs {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, so token can only end up null if the key never
        // appears.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here; if "token" appears twice, the last value read wins.
    return AlternativeRegistrationArgs(
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AlternativeRegistrationArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * Capacity 49 is the exact length of "GeneratedJsonAdapter(" (21) plus the 27-character class
   * name plus ")".
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AlternativeRegistrationArgs").append(')')
    }
}

/*
 * Maps JoinPrivateFleetResponseError to and from a JSON object whose only recognised key is
 * "input_error_message". fromJson skips every other key and builds the object directly, because
 * its one property has no default. toJson writes that key alone.
 */
package tormevan.rider.data.user

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup

class JoinPrivateFleetResponseErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JoinPrivateFleetResponseError>() {
  private val options: CompositionSetup = CompositionSetup.of("input_error_message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "inputError")

  override fun fromJson(reader: JsonReader): JoinPrivateFleetResponseError? {
    var inputError: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here. An absent key instead reaches the
        // missingProperty check after endObject, so the two cases fail with different errors.
        0 -> inputError = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputError",
            "input_error_message", reader)
        -1 -> {
          // selectName leaves an unknown name unread, so both the name and its value must be
          // skipped before the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return JoinPrivateFleetResponseError(
        inputError = inputError ?: throw Util.missingProperty("inputError", "input_error_message",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: JoinPrivateFleetResponseError?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("input_error_message")
    stringAdapter.toJson(writer, value.inputError)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(JoinPrivateFleetResponseError)"
}

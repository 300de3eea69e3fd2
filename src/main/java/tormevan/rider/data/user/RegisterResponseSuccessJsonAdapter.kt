/*
 * Reads and writes RegisterResponseSuccess as a JSON object with one required key, token. Unknown
 * keys are skipped. A JSON null token fails while it is read, and an absent token fails with
 * missingProperty once the object is closed. Since there are no defaults to apply, no mask or
 * reflected constructor is needed.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options as CompositionSetup

public class RegisterResponseSuccessJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisterResponseSuccess>() {
  private val options: CompositionSetup = CompositionSetup.of("token")

  private val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): RegisterResponseSuccess {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
      }
    }
    reader.endObject()
    return RegisterResponseSuccess(
      token =
      token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RegisterResponseSuccess?) {
    if (value == null) {
      // This method cannot write a null object itself, so callers must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    tokenAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  /**
   * 45 is the exact length: 21 + 23 + 1 characters.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("RegisterResponseSuccess").append(')')
    }
}

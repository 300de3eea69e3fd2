/*
 * Converts CodeInputArgs to and from a JSON object whose one key is isFromScanButton. fromJson
 * walks the object's names, reads the flag on a match, skips every other name with its value, and
 * then builds the args. toJson writes the flag back under the same key.
 */
package tormevan.app.ui.screens.codeinput

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Reads and writes CodeInputArgs as a one-key JSON object; unknown keys are skipped on
 * read.
 */
internal class CodeInputArgsJsonAdapter(moshi: Moshi) : JsonAdapter<CodeInputArgs>() {
  /**
   * The capacity of 43 only presizes the builder; the text GeneratedJsonAdapter(CodeInputArgs) has
   * 35 characters, so the builder never grows.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("CodeInputArgs").append(')')
  }

  private val options: Options = Options.of("isFromScanButton")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "isFromScanButton")

  override fun fromJson(reader: JsonReader): CodeInputArgs {
    var isFromScanButton: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here instead of being stored; when the key appears twice, the last
          // value wins.
          isFromScanButton = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFromScanButton", "isFromScanButton", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without the key throws, since the flag has no default.
    return CodeInputArgs(
        isFromScanButton = isFromScanButton ?: throw Util.missingProperty("isFromScanButton", "isFromScanButton", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CodeInputArgs?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isFromScanButton")
    booleanAdapter.toJson(writer, value.isFromScanButton)
    writer.endObject()
  }
}

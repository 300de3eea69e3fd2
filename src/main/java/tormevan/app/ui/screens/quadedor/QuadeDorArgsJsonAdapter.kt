/*
 * Converts QuadeDorArgs to and from JSON with Moshi. fromJson keeps the last clearImageFolder
 * value it meets and builds the object only after endObject. toJson always writes that one key.
 */
package tormevan.app.ui.screens.quadedor

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/**
 * Reads and writes QuadeDorArgs as a one-key JSON object; unknown keys are skipped on
 * read.
 */
internal class QuadeDorArgsJsonAdapter(moshi: Moshi) : JsonAdapter<QuadeDorArgs>() {
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("QuadeDorArgs").append(')')
  }

  private val options: Options = Options.of("clearImageFolder")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "clearImageFolder")

  override fun fromJson(reader: JsonReader): QuadeDorArgs {
    var clearImageFolder: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for clearImageFolder and -1 for any other key, so for
      // {"clearImageFolder":true,"x":1} the loop sets true and then skips x.
      when (reader.selectName(options)) {
        0 -> {
          clearImageFolder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clearImageFolder", "clearImageFolder", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped along with the name, or the next selectName would land on a
          // value instead of a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without the key, such as {}, fails here rather than defaulting to false.
    return QuadeDorArgs(
        clearImageFolder = clearImageFolder ?: throw Util.missingProperty("clearImageFolder", "clearImageFolder", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: QuadeDorArgs?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clearImageFolder")
    booleanAdapter.toJson(writer, value.clearImageFolder)
    writer.endObject()
  }
}

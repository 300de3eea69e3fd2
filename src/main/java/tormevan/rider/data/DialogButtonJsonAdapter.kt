/*
 * Converts DialogButton to and from a JSON object with the names "text" and "action", both read
 * through one String adapter. text is required: a JSON null throws as soon as it is read, and an
 * absent text throws after the object closes. action accepts null or absence and stays null.
 * toJson writes both names in the same order.
 */
package tormevan.rider.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DialogButton. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class DialogButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DialogButton>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "action")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): DialogButton {
        var text: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null is rejected here, at the reader's current position, before the
                // rest of the object is read.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                // action may be null in the JSON, and null is kept as its value.
                1 -> action = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after the whole object has been read, so a missing "text" is
        // reported here rather than while the loop runs.
        return DialogButton(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            action = action ?: null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DialogButton?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // text is written first and action second, matching the order of the options list.
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DialogButton)"
}

/*
 * Converts the location alert sheet's arguments between a one-key JSON object and BelmeTraArgs.
 * fromJson collects descriptionKey while walking the object and builds the args after endObject;
 * toJson writes that single key back.
 */
package tormevan.app.ui.screens.belmetra

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BelmeTraArgs. The description key is required: absent or null throws.
 */
class BelmeTraArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BelmeTraArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("descriptionKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "descriptionKey")

    override fun fromJson(reader: JsonReader): BelmeTraArgs {
        var descriptionKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected as soon as it is read. An absent key only fails after
                // the loop, through missingProperty.
                0 -> descriptionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("descriptionKey", "descriptionKey", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    // The name was skipped first because selectName does not consume a name it
                    // fails to match. Skipping the value as well keeps the reader on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BelmeTraArgs(
            descriptionKey = descriptionKey ?: throw Util.missingProperty("descriptionKey", "descriptionKey", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: BelmeTraArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("descriptionKey")
        stringAdapter.toJson(writer, value_.descriptionKey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BelmeTraArgs)"
}

/*
 * Turns a JSON object with label and value into a SelectionItem and back. Both keys are required
 * and non-null, unknown keys are skipped, and toJson writes label and then value.
 */
package tormevan.app.ui.screens.selection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SelectionItem; label and value are both required.
 */
internal class SelectionItemJsonAdapter(moshi: Moshi) : JsonAdapter<SelectionItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

    /**
     * One string adapter serves both keys.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): SelectionItem {
        var label: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                // An empty string is accepted for either key; only null or absence throws.
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // label is checked first, so an object missing both keys reports label.
        return SelectionItem(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            value = value ?: throw Util.missingProperty("value", "value", reader),
        )
    }

    /**
     * Both keys are always written, so fromJson can read this output back.
     */
    override fun toJson(writer: JsonWriter, value_: SelectionItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelectionItem)"
}

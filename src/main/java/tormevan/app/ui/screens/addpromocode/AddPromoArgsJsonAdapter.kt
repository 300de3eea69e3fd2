/*
 * Reads and writes AddPromoArgs as a JSON object with a single controlFlow key, ignoring unknown
 * keys and rejecting a controlFlow that is null or absent.
 */
package tormevan.app.ui.screens.addpromocode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddPromoArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddPromoArgs>() {
    val options = JsonReader.Options.of("controlFlow")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "controlFlow"
    )

    override fun fromJson(reader: JsonReader): AddPromoArgs {
        reader.beginObject()
        var controlFlow: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value of {"controlFlow":null} throws unexpectedNull here, while {} gets past
                // the loop and fails with missingProperty below. A repeated key keeps its last
                // value.
                0 -> controlFlow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "controlFlow",
                    "controlFlow",
                    reader
                )

                -1 -> {
                    // Any key other than controlFlow is discarded together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AddPromoArgs(
            controlFlow = controlFlow ?: throw Util.missingProperty(
                "controlFlow",
                "controlFlow",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: AddPromoArgs?) {
        // Null values are rejected; callers that need null must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("controlFlow")
        stringAdapter.toJson(writer, value.controlFlow)
        writer.endObject()
    }

    /**
     * The capacity of 34 equals the length of GeneratedJsonAdapter(AddPromoArgs): 21 for the
     * prefix, 12 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AddPromoArgs").append(')')
    }
}

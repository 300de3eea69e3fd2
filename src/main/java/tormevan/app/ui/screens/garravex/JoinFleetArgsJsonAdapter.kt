/*
 * Reads and writes JoinFleetArgs as a JSON object with one controlFlow string key. fromJson loops
 * over the names and uses the options index to pick the String adapter for controlFlow. Unknown
 * names are skipped together with their values, and the result is constructed after endObject.
 * toJson writes that key in the same form, so a written object reads back to an equal value.
 */
package tormevan.app.ui.screens.garravex

import textutil.StringHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class JoinFleetArgsJsonAdapter(moshi: Moshi) : JsonAdapter<JoinFleetArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("controlFlow")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "controlFlow")

    override fun fromJson(reader: JsonReader): JoinFleetArgs {
        var controlFlow: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once; a repeated key overwrites the earlier value.
                0 -> controlFlow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("controlFlow", "controlFlow", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JoinFleetArgs(
                controlFlow = controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JoinFleetArgs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("controlFlow")
        stringAdapter.toJson(writer, value.controlFlow)
        writer.endObject()
    }

    /**
     * The number passed equals the label's length, 35 characters.
     */
    override fun toString(): String = StringHelper.describe(35, "GeneratedJsonAdapter(JoinFleetArgs)")
}

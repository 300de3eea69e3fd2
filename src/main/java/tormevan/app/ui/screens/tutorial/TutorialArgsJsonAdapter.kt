/*
 * Converts between a JSON object with one string key, controlFlow, and a TutorialArgs. Unknown
 * keys are skipped and a repeated key keeps its last value. Both a null and an absent controlFlow
 * end in an exception.
 */
package tormevan.app.ui.screens.tutorial

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for [TutorialArgs]. */
class TutorialArgsJsonAdapter(moshi: Moshi) : JsonAdapter<TutorialArgs>() {

    private val options = Options.of("controlFlow")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "controlFlow")

    override fun fromJson(reader: JsonReader): TutorialArgs {
        var controlFlow: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> controlFlow = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("controlFlow", "controlFlow", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Example: {} reaches here with controlFlow still null and throws the missing-property
        // error.
        return TutorialArgs(
            controlFlow = controlFlow
                ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TutorialArgs?) {
        // The adapter never writes null itself, so a null value stops here before any output.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("controlFlow")
        stringAdapter.toJson(writer, value.controlFlow)
        writer.endObject()
    }

    /**
     * Capacity 34 is exactly the label's length, so the builder never reallocates.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(TutorialArgs)") }
}

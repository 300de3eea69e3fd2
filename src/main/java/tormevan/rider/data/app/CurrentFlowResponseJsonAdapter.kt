/*
 * Converts CurrentFlowResponse to and from a JSON object whose one known name is "flow". fromJson
 * skips every other name, so an object with no "flow", such as {}, gives flow = null. toJson
 * writes "flow" with its value.
 */
package tormevan.rider.data.app

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes CurrentFlowResponse. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class CurrentFlowResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CurrentFlowResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("flow")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "flow")

    override fun fromJson(reader: JsonReader): CurrentFlowResponse {
        var flow: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is accepted here and treated the same as an absent "flow".
                0 -> flow = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When "flow" appears more than once, the last value read is used.
        return CurrentFlowResponse(
            flow = flow ?: null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CurrentFlowResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // An object with flow = null still writes the name, and the writer's null setting decides
        // whether it appears in the output.
        writer.beginObject()
        writer.name("flow")
        stringAdapter.toJson(writer, value_.flow)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CurrentFlowResponse)"
}

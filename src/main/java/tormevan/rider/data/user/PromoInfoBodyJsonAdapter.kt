/*
 * Reads and writes PromoInfoBody as a JSON object with one required string key, flow, which maps
 * to the property controlFlow. fromJson skips unknown keys and throws on a JSON null or on a
 * missing key. toJson refuses a null value and writes flow from controlFlow.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonReader.Options as CompositionSetup
import strings.StringBuilders
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class PromoInfoBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromoInfoBody>() {

    private val options: CompositionSetup = CompositionSetup.of("flow")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "controlFlow"
    )

    override fun fromJson(reader: JsonReader): PromoInfoBody {
        var controlFlow: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The errors here and in the missing-property check name both controlFlow and
                // flow, so a message points to both the Kotlin property and the JSON key.
                0 -> controlFlow = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("controlFlow",
                        "flow", reader)
            }
        }
        reader.endObject()
        return PromoInfoBody(
            controlFlow = controlFlow ?: throw Util.missingProperty("controlFlow", "flow", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromoInfoBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("flow")
        stringAdapter.toJson(writer, value_.controlFlow)
        writer.endObject()
    }

    override fun toString(): String = StringBuilders.build(35,
        "GeneratedJsonAdapter(PromoInfoBody)")
}

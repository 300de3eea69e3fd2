/*
 * Reads and writes PromoCodeResponse as a JSON object with one required string key, message.
 * Unknown keys are skipped, and a JSON null or a missing message key throws, so every object
 * returned has a message. toJson refuses a null value and writes the one key.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonReader.Options as CompositionSetup
import strings.StringBuilders
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class PromoCodeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromoCodeResponse>() {

    private val options: CompositionSetup = CompositionSetup.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "message"
    )

    override fun fromJson(reader: JsonReader): PromoCodeResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // With repeated message keys the last value wins, but a null in any of them throws
                // at once, even if a later one would be valid.
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message",
                        "message", reader)
            }
        }
        reader.endObject()
        return PromoCodeResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromoCodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = StringBuilders.build(39,
        "GeneratedJsonAdapter(PromoCodeResponse)")
}

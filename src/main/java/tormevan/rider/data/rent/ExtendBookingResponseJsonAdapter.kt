/*
 * Reads and writes ExtendBookingResponse as a JSON object with one required "message" key. When
 * reading, unknown keys are skipped.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtendBookingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ExtendBookingResponse>() {
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ExtendBookingResponse {
        reader.beginObject()
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                }
            }
        }
        reader.endObject()
        // After the object is closed, an absent "message" key throws as a missing property rather
        // than producing an object.
        return ExtendBookingResponse(message ?: throw Util.missingProperty("message", "message", reader))
    }

    override fun toJson(writer: JsonWriter, value: ExtendBookingResponse?) {
        // A null value is rejected rather than written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExtendBookingResponse)"
}

/*
 * Reads and writes the one optional message of a SaveRenlaLorResponse. Every other key in the
 * object is skipped, so a response carrying more fields still parses.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SaveRenlaLorResponse. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class SaveRenlaLorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaveRenlaLorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): SaveRenlaLorResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null message and an absent one both leave message null, and a message key
                // given twice keeps its last value.
                0 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SaveRenlaLorResponse(
            message = message ?: null,
        )
    }

    /**
     * The message name is written even when message is null, and the writer's serializeNulls
     * setting decides whether it stays in the output. A null response throws before the object is
     * opened.
     */
    override fun toJson(writer: JsonWriter, value_: SaveRenlaLorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SaveRenlaLorResponse)"
}

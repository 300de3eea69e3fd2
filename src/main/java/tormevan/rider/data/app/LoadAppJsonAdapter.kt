/*
 * Converts LoadApp to and from a JSON object with the names "status" and "message". status is
 * required: a JSON null throws while it is read, and an absent status throws once the object
 * closes. message may be null or absent. toJson writes both names in that order.
 */
package tormevan.rider.data.app

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes LoadApp. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class LoadAppJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoadApp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): LoadApp {
        var status: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"status":null} throws here, while {"message":"x"} gets as far as
                // building the result and throws there for the missing status.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // message passes through as read, and a missing status stops construction with an error.
        return LoadApp(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message ?: null,
        )
    }

    /**
     * A null LoadApp throws instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LoadApp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoadApp)"
}

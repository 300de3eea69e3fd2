/*
 * Reads and writes ReportIssueResponse through Moshi's streaming API. selectName maps
 * message_title and message to indexes 0 and 1, and one String adapter decodes both. The object is
 * built after the closing brace, so an absent key is reported there. toJson writes both keys in
 * the same order.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportIssueResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportIssueResponse>() {

    private val options: Options =
        Options.of("message_title", "message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "messageTitle")

    override fun fromJson(reader: JsonReader): ReportIssueResponse? {
        var messageTitle: String? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Both keys are required and non-null: a JSON null fails here, while an absent key
                // fails at construction below.
                0 -> messageTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messageTitle", "message_title", reader)

                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()

        return ReportIssueResponse(
            messageTitle = messageTitle
                ?: throw Util.missingProperty("messageTitle", "message_title", reader),
            message = message
                ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportIssueResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("message_title")
        stringAdapter.toJson(writer, value.messageTitle)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * Capacity 41 is 21 prefix characters, 19 for the class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReportIssueResponse").append(')')
    }
}

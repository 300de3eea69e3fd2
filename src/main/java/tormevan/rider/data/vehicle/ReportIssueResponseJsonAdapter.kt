package tormevan.rider.data.vehicle

import Q4.Options
import Rc.JsonAdapter
import Rc.JsonReader
import Rc.JsonWriter
import Rc.Moshi
import Tc.Util

/**
 * Moshi adapter for ReportIssueResponse; one String adapter serves both fields.
 */
class ReportIssueResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportIssueResponse>() {

    /**
     * Index 0 is message_title and index 1 is message, matching the when branches below.
     */
    private val options: Options =
        Options.of("message_title", "message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "messageTitle")

    override fun fromJson(reader: JsonReader): ReportIssueResponse? {
        var messageTitle: String? = null
        var message: String? = null

        reader.b()
        while (reader.v()) {
            when (reader.X(options)) {
                -1 -> {
                    // Unknown keys are skipped so extra server fields are tolerated.
                    reader.Z()
                    reader.c0()
                }

                // Explicit null is rejected immediately rather than waiting for the final check.
                0 -> messageTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.j("messageTitle", "message_title", reader)

                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.j("message", "message", reader)
            }
        }
        reader.i()

        // Throws if either key never appeared in the object.
        return ReportIssueResponse(
            messageTitle = messageTitle
                ?: throw Util.e("messageTitle", "message_title", reader),
            message = message
                ?: throw Util.e("message", "message", reader),
        )
    }

    /**
     * Null values are refused; callers must wrap the adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value: ReportIssueResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.b()
        writer.o("message_title")
        stringAdapter.toJson(writer, value.messageTitle)
        writer.o("message")
        stringAdapter.toJson(writer, value.message)
        writer.c()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReportIssueResponse").append(')')
    }
}

/*
 * Reads and writes EmailTypeData as a JSON object with one required, non-null "email" string.
 * Unknown keys are skipped, and the string adapter comes from the Moshi instance passed in.
 */
package tormevan.rider.data.support

import strings.StringBuilders
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmailTypeDataJsonAdapter(moshi: Moshi) : JsonAdapter<EmailTypeData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    override fun fromJson(reader: JsonReader): EmailTypeData {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "email", and -1 means an unlisted key, whose name and value are both
            // skipped. If "email" appears more than once, the last value is kept.
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }

                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check is separate from the null check above: an explicit null throws
        // unexpectedNull, while a missing key throws missingProperty, so the two error messages
        // differ.
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }
        return EmailTypeData(
                email = email
        )
    }

    override fun toJson(writer: JsonWriter, value: EmailTypeData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = StringBuilders.build(35, "GeneratedJsonAdapter(EmailTypeData)")

}

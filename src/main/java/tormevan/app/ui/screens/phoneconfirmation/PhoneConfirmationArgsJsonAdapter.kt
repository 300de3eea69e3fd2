/*
 * Turns a JSON object into PhoneConfirmationArgs and back, with no defaults to fill. fromJson
 * reads keys in any order into nullable locals and skips unknown names. It then passes the locals
 * to the constructor, where any still-null one throws. toJson writes the five keys in declaration
 * order, so its output always carries every key that fromJson needs.
 */
package tormevan.app.ui.screens.phoneconfirmation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PhoneConfirmationArgs. Every field is required: an absent or null one throws.
 */
class PhoneConfirmationArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PhoneConfirmationArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phoneToken", "countryCode", "nextSmsCodeResendMillisInFuture", "signInAfterVerification", "phoneNumber")

    /**
     * One string adapter serves phoneToken, countryCode and phoneNumber.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneToken")
    /**
     * The resend time is read as given: fromJson does no range check against the clock.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "nextSmsCodeResendMillisInFuture")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "signInAfterVerification")

    override fun fromJson(reader: JsonReader): PhoneConfirmationArgs {
        var phoneToken: String? = null
        var countryCode: String? = null
        var nextSmsCodeResendMillisInFuture: Long? = null
        var signInAfterVerification: Boolean? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins; an
                // empty string passes, since only null is refused.
                0 -> phoneToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneToken", "phoneToken", reader)
                1 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                2 -> nextSmsCodeResendMillisInFuture = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextSmsCodeResendMillisInFuture", "nextSmsCodeResendMillisInFuture", reader)
                3 -> signInAfterVerification = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signInAfterVerification", "signInAfterVerification", reader)
                4 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in the order written, so an empty object {} reports
        // phoneToken as missing before any other key.
        return PhoneConfirmationArgs(
            phoneToken = phoneToken ?: throw Util.missingProperty("phoneToken", "phoneToken", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
            nextSmsCodeResendMillisInFuture = nextSmsCodeResendMillisInFuture ?: throw Util.missingProperty("nextSmsCodeResendMillisInFuture", "nextSmsCodeResendMillisInFuture", reader),
            signInAfterVerification = signInAfterVerification ?: throw Util.missingProperty("signInAfterVerification", "signInAfterVerification", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhoneConfirmationArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, although fromJson accepts them in any
        // order.
        writer.beginObject()
        writer.name("phoneToken")
        stringAdapter.toJson(writer, value_.phoneToken)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("nextSmsCodeResendMillisInFuture")
        longAdapter.toJson(writer, value_.nextSmsCodeResendMillisInFuture)
        writer.name("signInAfterVerification")
        booleanAdapter.toJson(writer, value_.signInAfterVerification)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    /**
     * A fixed label that shows no field values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PhoneConfirmationArgs)"
}

/*
 * Maps the JSON object holding a confirmed flag and an optional reason to
 * ConfirmPaymentIntentResponse and back. fromJson reads the object's names in whatever order they
 * come. It keeps each value in a local variable and builds the response only after endObject.
 * toJson writes both names in a fixed order.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ConfirmPaymentIntentResponse. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class ConfirmPaymentIntentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfirmPaymentIntentResponse>() {
    /**
     * Each position here is a branch in fromJson: 0 is confirmed and 1 is reason. If these names
     * are reordered without changing the when branches, values land in the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("confirmed", "reason")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "confirmed")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reason")

    override fun fromJson(reader: JsonReader): ConfirmPaymentIntentResponse {
        var confirmed: Boolean? = null
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A confirmed key that holds JSON null throws here. A missing confirmed key later
                // becomes false, so {} yields confirmed=false while {"confirmed":null} fails.
                0 -> confirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmed", "confirmed", reader)
                1 -> reason = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped here; otherwise the loop would stall on that
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConfirmPaymentIntentResponse(
            confirmed = confirmed ?: false,
            reason = reason ?: null,
        )
    }

    /**
     * Both names are written, reason even when it is null. Whether a null value appears in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ConfirmPaymentIntentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("confirmed")
        booleanAdapter.toJson(writer, value_.confirmed)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmPaymentIntentResponse)"
}

/*
 * Converts a StripeChargeResponse, which holds three optional strings, to and from a JSON object.
 * One shared string adapter reads and writes status, client_secret and message.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes StripeChargeResponse. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class StripeChargeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StripeChargeResponse>() {
    /**
     * Each name's index selects a branch in fromJson: 0 is status, 1 is client_secret and 2 is
     * message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "client_secret", "message")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): StripeChargeResponse {
        var status: String? = null
        var clientSecret: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // None of the three fields is required, so null and absent both give null. For
                // example, {"status": "ok", "extra": 1} yields status "ok", skips the extra key,
                // and leaves the other two fields null.
                0 -> status = stringAdapter.fromJson(reader)
                1 -> clientSecret = stringAdapter.fromJson(reader)
                2 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StripeChargeResponse(
            status = status ?: null,
            clientSecret = clientSecret ?: null,
            message = message ?: null,
        )
    }

    /**
     * Writes all three names in the order status, client_secret, message. Nulls are kept or
     * dropped according to the writer's serializeNulls setting, and a null response throws.
     */
    override fun toJson(writer: JsonWriter, value_: StripeChargeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("client_secret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StripeChargeResponse)"
}

/*
 * Reads and writes the answer to a payment intent creation: a client_secret string. That string is
 * required, so fromJson throws both for JSON null and for a missing key. toJson writes it back
 * under the same name.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PaymentIntentResponse. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class PaymentIntentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentIntentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("client_secret")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clientSecret")

    override fun fromJson(reader: JsonReader): PaymentIntentResponse {
        var clientSecret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present client_secret that is JSON null fails here. Any other key is skipped.
                0 -> clientSecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientSecret", "client_secret", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object has no client_secret, such as {}, parsing fails here after the whole
        // object has been consumed.
        return PaymentIntentResponse(
            clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "client_secret", reader),
        )
    }

    /**
     * The secret is written as is, with no transformation.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentIntentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_secret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentIntentResponse)"
}

/*
 * Maps the body of a payment method removal, which names both the method and the customer. Both
 * ids are required strings that share one string adapter. fromJson throws when either is null or
 * missing. toJson writes them as payment_method_id, then customer_id.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DeletePaymentMethodBody. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class DeletePaymentMethodBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeletePaymentMethodBody>() {
    /**
     * The JSON names are snake case and differ from the Kotlin property names. The error helpers
     * below receive both names so that messages can report either form.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_method_id", "customer_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentMethodId")

    override fun fromJson(reader: JsonReader): DeletePaymentMethodBody {
        var paymentMethodId: String? = null
        var customerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Here JSON null throws for paymentMethodId as soon as it is read. Because the
                // first argument of unexpectedNull is the Kotlin name and the second is the JSON
                // key, the message can show both.
                0 -> paymentMethodId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodId", "payment_method_id", reader)
                1 -> customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId", "customer_id", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body missing customer_id, such as {"payment_method_id":"pm1"}, passes the read loop
        // and fails only here.
        return DeletePaymentMethodBody(
            paymentMethodId = paymentMethodId ?: throw Util.missingProperty("paymentMethodId", "payment_method_id", reader),
            customerId = customerId ?: throw Util.missingProperty("customerId", "customer_id", reader),
        )
    }

    /**
     * Both ids are always written, in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value_: DeletePaymentMethodBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_method_id")
        stringAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("customer_id")
        stringAdapter.toJson(writer, value_.customerId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeletePaymentMethodBody)"
}

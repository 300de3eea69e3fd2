/*
 * Converts SelectedPaymentMethod to and from a JSON object keyed payment_method_id and name. Each
 * key is read into a local variable, and the object is built only after the closing brace. Both
 * fields go through the one string adapter, and a read succeeds only when both are present and
 * non-null.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SelectedPaymentMethod. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class SelectedPaymentMethodJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectedPaymentMethod>() {
    /**
     * selectName returns 0 for payment_method_id and 1 for name. The when branches in fromJson
     * depend on exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_method_id", "name")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentMethodId")

    override fun fromJson(reader: JsonReader): SelectedPaymentMethod {
        var paymentMethodId: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so {"name":"A","name":"B"}
            // gives name B.
            when (reader.selectName(options)) {
                0 -> paymentMethodId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodId", "payment_method_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is noticed only here, after the whole object has been consumed, including
        // any unknown keys that were skipped.
        return SelectedPaymentMethod(
            paymentMethodId = paymentMethodId ?: throw Util.missingProperty("paymentMethodId", "payment_method_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    /**
     * Keys are always written in the order payment_method_id then name, whatever order they were
     * read in.
     */
    override fun toJson(writer: JsonWriter, value_: SelectedPaymentMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_method_id")
        stringAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelectedPaymentMethod)"
}

/*
 * Maps the answer to a payment method removal: a status, the id of the method selected afterwards,
 * and that method as a SelectedPaymentMethod object. Every field is optional, so fromJson never
 * throws for a null or missing key. It can still fail on malformed JSON or inside the nested
 * adapter. toJson writes all three names in a fixed order.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tormevan.rider.data.vehicle.SelectedPaymentMethod

/**
 * Reads and writes DeletePaymentMethodResponse. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class DeletePaymentMethodResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeletePaymentMethodResponse>() {
    /**
     * Index 0 is status, 1 is selected_payment_method_id and 2 is selected_payment_method. The
     * when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "selected_payment_method_id", "selected_payment_method")

    /**
     * This single adapter reads and writes both status and selectedPaymentMethodId.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * SelectedPaymentMethod belongs to the vehicle package, and moshi's adapter for it decides how
     * the nested object is parsed.
     */
    private val selectedPaymentMethodAdapter: JsonAdapter<SelectedPaymentMethod?> = moshi.adapter(SelectedPaymentMethod::class.java, emptySet(), "selectedPaymentMethod")

    override fun fromJson(reader: JsonReader): DeletePaymentMethodResponse {
        var status: String? = null
        var selectedPaymentMethodId: String? = null
        var selectedPaymentMethod: SelectedPaymentMethod? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No branch checks for null, so a JSON null simply leaves the field null.
                0 -> status = stringAdapter.fromJson(reader)
                1 -> selectedPaymentMethodId = stringAdapter.fromJson(reader)
                2 -> selectedPaymentMethod = selectedPaymentMethodAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields a response with all three fields null. This matches the
        // defaults of the data class.
        return DeletePaymentMethodResponse(
            status = status ?: null,
            selectedPaymentMethodId = selectedPaymentMethodId ?: null,
            selectedPaymentMethod = selectedPaymentMethod ?: null,
        )
    }

    /**
     * Null fields are still named. Whether their values appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DeletePaymentMethodResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("selected_payment_method_id")
        stringAdapter.toJson(writer, value_.selectedPaymentMethodId)
        writer.name("selected_payment_method")
        selectedPaymentMethodAdapter.toJson(writer, value_.selectedPaymentMethod)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeletePaymentMethodResponse)"
}

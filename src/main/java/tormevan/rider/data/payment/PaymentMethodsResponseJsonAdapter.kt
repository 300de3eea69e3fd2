/*
 * Converts a PaymentMethodsResponse to and from a JSON object. fromJson reads the object once,
 * matches each name against options by index, hands each value to the adapter held for its type,
 * and builds the response at the end. toJson writes the eight names in a fixed order through the
 * same adapters. The adapters are looked up once from the Moshi passed in and are reused by every
 * call.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PaymentMethodsResponse. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class PaymentMethodsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMethodsResponse>() {
    /**
     * The index of each name here is the branch that fromJson's when takes, so this list must stay
     * in step with branches 0 to 7. A name not in the list falls to -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment_methods", "add_payment_methods", "corporate_method", "selected_payment_method_id", "customer_id", "ephemeral_key", "publishable_key", "setup_intent")

    private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethod::class.java), emptySet(), "paymentMethods")
    private val listOfAddPaymentMethodAdapter: JsonAdapter<List<AddPaymentMethod>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AddPaymentMethod::class.java), emptySet(), "addPaymentMethods")
    private val corporateMethodAdapter: JsonAdapter<CorporateMethod?> = moshi.adapter(CorporateMethod::class.java, emptySet(), "corporateMethod")
    /**
     * One adapter of nullable strings serves all five string fields. The property name passed is
     * only that of the first of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "selectedMethodId")

    override fun fromJson(reader: JsonReader): PaymentMethodsResponse {
        var paymentMethods: List<PaymentMethod>? = null
        var addPaymentMethods: List<AddPaymentMethod>? = null
        var corporateMethod: CorporateMethod? = null
        var selectedMethodId: String? = null
        var customerId: String? = null
        var ephemeralKey: String? = null
        var publishableKey: String? = null
        var setupIntent: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either list throws, because the property is not nullable,
                // while an absent list falls back to an empty one below. A key that appears twice
                // keeps its last value.
                0 -> paymentMethods = listOfPaymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethods", "payment_methods", reader)
                1 -> addPaymentMethods = listOfAddPaymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addPaymentMethods", "add_payment_methods", reader)
                // The remaining six fields accept null, so a null value and an absent key both end
                // as null.
                2 -> corporateMethod = corporateMethodAdapter.fromJson(reader)
                3 -> selectedMethodId = stringAdapter.fromJson(reader)
                4 -> customerId = stringAdapter.fromJson(reader)
                5 -> ephemeralKey = stringAdapter.fromJson(reader)
                6 -> publishableKey = stringAdapter.fromJson(reader)
                7 -> setupIntent = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"selected_payment_method_id": "pm_1"} yields empty lists, that id, and
        // null for the other five fields.
        return PaymentMethodsResponse(
            paymentMethods = paymentMethods ?: emptyList(),
            addPaymentMethods = addPaymentMethods ?: emptyList(),
            corporateMethod = corporateMethod ?: null,
            selectedMethodId = selectedMethodId ?: null,
            customerId = customerId ?: null,
            ephemeralKey = ephemeralKey ?: null,
            publishableKey = publishableKey ?: null,
            setupIntent = setupIntent ?: null,
        )
    }

    /**
     * Writes every field, nulls included; the writer's serializeNulls setting decides whether a
     * null is kept or its name is dropped. A null response throws before anything is written.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentMethodsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment_methods")
        listOfPaymentMethodAdapter.toJson(writer, value_.paymentMethods)
        writer.name("add_payment_methods")
        listOfAddPaymentMethodAdapter.toJson(writer, value_.addPaymentMethods)
        writer.name("corporate_method")
        corporateMethodAdapter.toJson(writer, value_.corporateMethod)
        writer.name("selected_payment_method_id")
        stringAdapter.toJson(writer, value_.selectedMethodId)
        writer.name("customer_id")
        stringAdapter.toJson(writer, value_.customerId)
        writer.name("ephemeral_key")
        stringAdapter.toJson(writer, value_.ephemeralKey)
        writer.name("publishable_key")
        stringAdapter.toJson(writer, value_.publishableKey)
        writer.name("setup_intent")
        stringAdapter.toJson(writer, value_.setupIntent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodsResponse)"
}

package tormevan.app.ui.screens.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PaymentMethodArgs; controlFlow is required, the other properties keep their
 * defaults when absent.
 */
internal class PaymentMethodArgsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodArgs>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("controlFlow", "amount", "forceRefresh", "returnToPaymentMethods", "entryPoint")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "controlFlow")

    /** A boxed Long adapter, so a JSON null becomes a null amount. */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "amount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "forceRefresh")

    override fun fromJson(reader: JsonReader): PaymentMethodArgs {
        var controlFlow: String? = null
        var amount: Long? = null
        var forceRefresh = false
        var returnToPaymentMethods = false
        var entryPoint = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> controlFlow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("controlFlow", "controlFlow", reader)
                1 -> amount = nullableLongAdapter.fromJson(reader)
                2 -> forceRefresh = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forceRefresh", "forceRefresh", reader)
                3 -> returnToPaymentMethods = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("returnToPaymentMethods", "returnToPaymentMethods", reader)
                4 -> entryPoint = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryPoint", "entryPoint", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentMethodArgs(
            controlFlow = controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
            amount = amount,
            forceRefresh = forceRefresh,
            returnToPaymentMethods = returnToPaymentMethods,
            entryPoint = entryPoint,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMethodArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("controlFlow")
        stringAdapter.toJson(writer, value_.controlFlow)
        writer.name("amount")
        // amount is always written, as null when it is absent.
        nullableLongAdapter.toJson(writer, value_.amount)
        writer.name("forceRefresh")
        booleanAdapter.toJson(writer, value_.forceRefresh)
        writer.name("returnToPaymentMethods")
        booleanAdapter.toJson(writer, value_.returnToPaymentMethods)
        writer.name("entryPoint")
        booleanAdapter.toJson(writer, value_.entryPoint)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodArgs)"
}

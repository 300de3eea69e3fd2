/*
 * Converts PaymentRequestResponse to and from JSON with Moshi. fromJson reads the object key by
 * key and hands each value to a string or boolean adapter. A bitmask records which of the three
 * defaulted fields appeared, and that mask picks either the plain constructor or Kotlin's
 * default-arguments constructor, which is found by reflection once and then cached. toJson writes
 * all three keys in a fixed order.
 */
package tormevan.rider.data.payment.custombaseurl

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import strings.StringBuilders
import java.lang.reflect.Constructor

public class PaymentRequestResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentRequestResponse>() {
    /**
     * The position of each key in this list is the index that selectName returns, so reordering
     * the list would send values to the wrong fields.
     */
    private val options: CompositionSetup = CompositionSetup.of("message",
        "payment_page_url", "external_browser_flow")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "externalBrowserFlow")

    /**
     * Caches the reflective lookup of the default-arguments constructor, and Volatile makes a
     * stored value visible to other threads.
     */
    @Volatile
    private var constructor: Constructor<PaymentRequestResponse>? = null

    public override fun fromJson(reader: JsonReader): PaymentRequestResponse {
        var message: String? = null
        var paymentPageUrl: String? = null
        var externalBrowserFlow: Boolean = false
        // Every bit starts set. Clearing bit i marks constructor parameter i as supplied, and a
        // bit that stays set tells the default-arguments constructor to use that parameter's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    paymentPageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit JSON null throws here instead of falling back to false, because
                    // the field is a non-null Boolean.
                    externalBrowserFlow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalBrowserFlow", "external_browser_flow", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If all three keys are present, bits 0 to 2 are cleared. Example: if only "message"
        // arrives, the mask is 0xfffffffe, so the else branch runs and paymentPageUrl and
        // externalBrowserFlow take their defaults, null and false.
        if (mask0 == 0xfffffff8.toInt()) {
            return PaymentRequestResponse(
                message = message,
                paymentPageUrl = paymentPageUrl,
                externalBrowserFlow = externalBrowserFlow,
            )
        } else {
            val localConstructor: Constructor<PaymentRequestResponse> = this.constructor
                ?: PaymentRequestResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            return localConstructor.newInstance(
                message,
                paymentPageUrl,
                externalBrowserFlow,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PaymentRequestResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("payment_page_url")
        stringAdapter.toJson(writer, value_.paymentPageUrl)
        writer.name("external_browser_flow")
        booleanAdapter.toJson(writer, value_.externalBrowserFlow)
        writer.endObject()
    }

    public override fun toString(): String = StringBuilders.build(44,
        "GeneratedJsonAdapter(PaymentRequestResponse)")
}

/*
 * Converts WebPaymentArgs to and from a JSON object with the keys link, paymentProvider and
 * afterSuccessPopUpTo. fromJson reads values into nullable locals and skips unknown keys. When
 * afterSuccessPopUpTo appears, it clears a bit in mask0. After the object closes, a fully read
 * mask leads to the primary constructor. Otherwise, the reflected default-argument constructor,
 * cached in constructorI, fills in the default. toJson writes all three keys in declaration order.
 */
package tormevan.app.ui.screens.webpayment

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options
import textutil.StringHelper
import java.lang.reflect.Constructor

internal class WebPaymentArgsJsonAdapter(moshi: Moshi) : JsonAdapter<WebPaymentArgs>() {
    /**
     * Positions 0 to 2 here are the indices matched in fromJson.
     */
    private val options: Options = Options.of("link", "paymentProvider",
            "afterSuccessPopUpTo")

    private val stringAdapter: JsonAdapter<String> =
                moshi.adapter(String::class.java, emptySet<Annotation>(), "link")

    /**
     * A separate adapter lets afterSuccessPopUpTo be JSON null, whereas link and paymentProvider
     * share stringAdapter and reject null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
                moshi.adapter(String::class.java, emptySet<Annotation>(), "afterSuccessPopUpTo")

    @Volatile
    private var constructorI: Constructor<WebPaymentArgs>? = null
    public override fun fromJson(reader: JsonReader): WebPaymentArgs {
        reader.beginObject()
        // Bit 2 (value 4) tracks afterSuccessPopUpTo, the third parameter; a set bit means its
        // default is used.
        var mask0 = -1
        var link: String? = null
        var paymentProvider: String? = null
        var afterSuccessPopUpTo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name must be consumed before skipValue can skip its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required string throws instead of being stored; a
                // repeated key keeps its last value.
                0 -> link = stringAdapter.fromJson(reader) ?:
                                    throw Util.unexpectedNull("link","link", reader)
                1 -> paymentProvider = stringAdapter.fromJson(reader) ?:
                                    throw Util.unexpectedNull("paymentProvider","paymentProvider", reader)
                2 -> {
                    afterSuccessPopUpTo = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // takes the primary-constructor path: -1 and 0xfffffffb gives -5.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read: the primary constructor can be called directly
        return if (mask0 == -5) {
            // Required keys are checked in parameter order, so JSON that lacks both keys reports
            // link.
            WebPaymentArgs(
                link ?: throw Util.missingProperty("link","link", reader),
                paymentProvider ?: throw Util.missingProperty("paymentProvider","paymentProvider", reader),
                afterSuccessPopUpTo
            )
        } else {
            // The lookup lists three String parameters, then the int mask and the marker; the
            // result is cached for later calls.
            val localConstructor: Constructor<WebPaymentArgs> = this.constructorI ?: WebPaymentArgs::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorI = it }
            // With mask -1, the null passed for afterSuccessPopUpTo is ignored in favour of the
            // declared default.
            localConstructor.newInstance(
                link ?: throw Util.missingProperty("link","link", reader),
                paymentProvider ?: throw Util.missingProperty("paymentProvider","paymentProvider", reader),
                afterSuccessPopUpTo,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: WebPaymentArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("paymentProvider")
        stringAdapter.toJson(writer, value_.paymentProvider)
        writer.name("afterSuccessPopUpTo")
        // Whether a null value is emitted or its key dropped depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.afterSuccessPopUpTo)
        writer.endObject()
    }

        public override fun toString(): String = StringHelper.describe(36, "GeneratedJsonAdapter(WebPaymentArgs)")
    }

/*
 * Reads and writes AddPaymentCardArgs, tracking in a bit mask which of the two defaulted keys,
 * route and paymentMethod, the JSON actually held. When both were present, the primary constructor
 * runs directly. Otherwise the defaults constructor is looked up by reflection once, cached, and
 * handed the mask so that the missing fields take their defaults.
 */
package tormevan.app.ui.screens.paymentaddcard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes AddPaymentCardArgs. A required key that is absent throws; an absent key with a default takes
 * that default, through the synthetic defaults constructor. A null is accepted only where the type
 * allows it.
 */
internal class AddPaymentCardArgsJsonAdapter(moshi: Moshi) : JsonAdapter<AddPaymentCardArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("route", "paymentMethod", "originatingScreen")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentMethod")
    /**
     * Typed String? so that a JSON null comes back as null and can be rejected with unexpectedNull
     * below.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "originatingScreen")

    @Volatile
    private var constructorRef: Constructor<AddPaymentCardArgs>? = null

    override fun fromJson(reader: JsonReader): AddPaymentCardArgs {
        // Each bit of mask stands for one field with a default; it is cleared when the key is read.
        var mask = -1
        var route: String? = null
        var paymentMethod: String? = null
        var originatingScreen: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    route = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0 only, so route counts as given even when its value
                    // is null.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    paymentMethod = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> originatingScreen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originatingScreen", "originatingScreen", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both clear. For example, -1 & ~1 & ~2 = -4 when route and
        // paymentMethod were both read, which leaves no default to apply.
        if (mask == -4) {
            return AddPaymentCardArgs(
                route,
                paymentMethod,
                originatingScreen ?: throw Util.missingProperty("originatingScreen", "originatingScreen", reader),
            )
        }
        val constructor = constructorRef ?: AddPaymentCardArgs::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // If only route was read, mask is -2. Bit 1 is still set, so paymentMethod takes its
        // default and the null passed for it is ignored.
        return constructor.newInstance(
            route,
            paymentMethod,
            originatingScreen ?: throw Util.missingProperty("originatingScreen", "originatingScreen", reader),
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddPaymentCardArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("route")
        nullableStringAdapter.toJson(writer, value_.route)
        writer.name("paymentMethod")
        nullableStringAdapter.toJson(writer, value_.paymentMethod)
        writer.name("originatingScreen")
        stringAdapter.toJson(writer, value_.originatingScreen)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddPaymentCardArgs)"
}

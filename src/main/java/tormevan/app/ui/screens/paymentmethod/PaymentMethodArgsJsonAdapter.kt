/*
 * Turns a JSON object into PaymentMethodArgs and back. fromJson reads keys in any order into
 * nullable locals and clears one bit of mask for each defaulted key it meets. When all four
 * defaulted keys were present it calls the primary constructor. Otherwise it calls the mask
 * constructor, which uses each field's default wherever a bit is still set. That constructor is
 * looked up by reflection once and cached in constructorRef, and toJson writes all five keys in
 * declaration order.
 */
package tormevan.app.ui.screens.paymentmethod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes PaymentMethodArgs. A required key that is absent throws; an absent key with a default takes
 * that default, through the synthetic defaults constructor. A null is accepted only where the type
 * allows it.
 */
internal class PaymentMethodArgsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "filterType", "forceRefresh", "returnToPaymentMethods", "entryPoint")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "filterType")
    /**
     * One boolean adapter serves forceRefresh, returnToPaymentMethods and entryPoint.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "entryPoint")

    /**
     * Shared by every fromJson call; if two threads race here, each only repeats the lookup and
     * both find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentMethodArgs>? = null

    override fun fromJson(reader: JsonReader): PaymentMethodArgs {
        // Each bit of mask stands for one field with a default; it is cleared when the key is read.
        var mask = -1
        var userId: String? = null
        var filterType: Long? = null
        var forceRefresh: Boolean? = null
        var returnToPaymentMethods: Boolean? = null
        var entryPoint: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> {
                    filterType = nullableLongAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), the filterType bit of the mask constructor; an
                    // explicit null also clears it, so the null is kept as read.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    forceRefresh = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forceRefresh", "forceRefresh", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    returnToPaymentMethods = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnToPaymentMethods", "returnToPaymentMethods", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    entryPoint = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryPoint", "entryPoint", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -31 is -1 with bits 1 to 4 (2+4+8+16 = 30) cleared, so every defaulted key was read; the
        // !! below cannot fail, because each branch already rejected null.
        if (mask == -31) {
            return PaymentMethodArgs(
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                filterType,
                forceRefresh!!,
                returnToPaymentMethods!!,
                entryPoint!!,
            )
        }
        // Reached when a defaulted key was absent. For example,
        // {"userId":"TAXI","forceRefresh":true} leaves mask -5: bits 1, 3 and 4 stay set, so
        // filterType becomes null and the other two booleans false, while forceRefresh keeps true.
        val constructor = constructorRef ?: PaymentMethodArgs::class.java.getDeclaredConstructor(
            String::class.java, Long::class.javaObjectType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The false passed for an absent boolean is replaced by its default because its mask bit
        // is set; userId is checked first, so a missing one throws before construction.
        return constructor.newInstance(
            userId ?: throw Util.missingProperty("userId", "userId", reader),
            filterType,
            forceRefresh ?: false,
            returnToPaymentMethods ?: false,
            entryPoint ?: false,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentMethodArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("filterType")
        // With Moshi's default writer settings, a null filterType drops the key; reading it back
        // gives the default null, so the round trip holds.
        nullableLongAdapter.toJson(writer, value_.filterType)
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

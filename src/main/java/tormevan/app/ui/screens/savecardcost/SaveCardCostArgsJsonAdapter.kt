/*
 * Turns a JSON object into SaveCardCostArgs and back. The four required keys must be present and
 * non-null; popUpToRoute alone may be absent or null. fromJson tracks that optional key in one
 * mask bit and builds the object directly when the key was read. Otherwise it calls the mask
 * constructor, which is looked up once by reflection and cached. toJson writes all five keys in
 * declaration order.
 */
package tormevan.app.ui.screens.savecardcost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes SaveCardCostArgs. A required key that is absent throws; an absent key with a default takes
 * that default, through the synthetic defaults constructor. A null is accepted only where the type
 * allows it.
 */
internal class SaveCardCostArgsJsonAdapter(moshi: Moshi) : JsonAdapter<SaveCardCostArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "paymentMethodId", "paymentId", "provider", "popUpToRoute")

    /**
     * amount gets no sign or range check here.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "amount")
    /**
     * Shared by paymentMethodId, paymentId and provider; popUpToRoute has its own adapter so that
     * its null can pass through.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "provider")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "popUpToRoute")

    @Volatile
    private var constructorRef: Constructor<SaveCardCostArgs>? = null

    override fun fromJson(reader: JsonReader): SaveCardCostArgs {
        // Each bit of mask stands for one field with a default; it is cleared when the key is read.
        var mask = -1
        var amount: Long? = null
        var paymentMethodId: String? = null
        var paymentId: String? = null
        var provider: String? = null
        var popUpToRoute: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> paymentMethodId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodId", "paymentMethodId", reader)
                2 -> paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId", "paymentId", reader)
                3 -> provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
                4 -> {
                    popUpToRoute = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4 (value 16), the popUpToRoute bit of the mask constructor; an
                    // explicit null also clears it and is kept as read.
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
        // -17 is -1 with only bit 4 cleared, meaning popUpToRoute was read, so the primary
        // constructor suffices.
        if (mask == -17) {
            return SaveCardCostArgs(
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                paymentMethodId ?: throw Util.missingProperty("paymentMethodId", "paymentMethodId", reader),
                paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader),
                provider ?: throw Util.missingProperty("provider", "provider", reader),
                popUpToRoute,
            )
        }
        // Reached when popUpToRoute was absent: mask stays -1, and the constructor sees bit 16 set
        // and stores null; it checks no other bit, so the remaining set bits have no effect.
        val constructor = constructorRef ?: SaveCardCostArgs::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Required values are checked in this order, so a body lacking both amount and provider
        // reports amount.
        return constructor.newInstance(
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            paymentMethodId ?: throw Util.missingProperty("paymentMethodId", "paymentMethodId", reader),
            paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader),
            provider ?: throw Util.missingProperty("provider", "provider", reader),
            popUpToRoute,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SaveCardCostArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        longAdapter.toJson(writer, value_.amount)
        writer.name("paymentMethodId")
        stringAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("paymentId")
        stringAdapter.toJson(writer, value_.paymentId)
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.name("popUpToRoute")
        // With Moshi's default writer settings, a null popUpToRoute drops the key, and reading it
        // back restores the default null.
        nullableStringAdapter.toJson(writer, value_.popUpToRoute)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SaveCardCostArgs)"
}

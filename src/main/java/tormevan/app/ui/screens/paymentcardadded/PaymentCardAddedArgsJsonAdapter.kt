package tormevan.app.ui.screens.paymentcardadded

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes PaymentCardAddedArgs. A required key that is absent throws; an absent key with a default takes
 * that default, through the synthetic defaults constructor. A null is accepted only where the type
 * allows it.
 */
internal class PaymentCardAddedArgsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentCardAddedArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("popUpToRoute")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "popUpToRoute")

    @Volatile
    private var constructorRef: Constructor<PaymentCardAddedArgs>? = null

    override fun fromJson(reader: JsonReader): PaymentCardAddedArgs {
        // Each bit of mask stands for one field with a default; it is cleared when the key is read.
        var mask = -1
        var popUpToRoute: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    popUpToRoute = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            return PaymentCardAddedArgs(
                popUpToRoute,
            )
        }
        val constructor = constructorRef ?: PaymentCardAddedArgs::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return constructor.newInstance(
            popUpToRoute,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentCardAddedArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popUpToRoute")
        nullableStringAdapter.toJson(writer, value_.popUpToRoute)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentCardAddedArgs)"
}

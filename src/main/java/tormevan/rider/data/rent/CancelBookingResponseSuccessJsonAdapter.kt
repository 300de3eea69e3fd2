/*
 * Reads and writes CancelBookingResponseSuccess as a JSON object with one "nothing" key. fromJson
 * skips unknown keys and throws on an explicit null for "nothing". If the key is absent, it falls
 * back to a cached, reflectively found defaults constructor. toJson always writes the key.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelBookingResponseSuccessJsonAdapter(moshi: Moshi) : JsonAdapter<CancelBookingResponseSuccess>() {
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("nothing")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nothing")
    @Volatile private var constructorCache: Constructor<CancelBookingResponseSuccess>? = null

    override fun fromJson(reader: JsonReader): CancelBookingResponseSuccess {
        reader.beginObject()
        var nothing: String? = null
        // Bit 0 stands for "nothing"; -1 means the key was not seen.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    nothing = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nothing", "nothing", reader)
                    // Assigning -2 directly equals clearing bit 0 since it is the only tracked
                    // bit, and a repeated key leaves it at -2.
                    mask = -2
                }
            }
        }
        reader.endObject()
        // -2 means the key was read with a non-null value, so the !! holds; for {} the mask stays
        // -1 and the defaults constructor receives null with mask -1, making nothing "".
        return if (mask == -2) {
            CancelBookingResponseSuccess(nothing!!)
        } else {
            // Properties missing from the JSON take their defaults via the synthetic constructor
            val ctor = constructorCache ?: CancelBookingResponseSuccess::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            ctor.newInstance(nothing, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CancelBookingResponseSuccess?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("nothing")
        stringAdapter.toJson(writer, value.nothing)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancelBookingResponseSuccess)"
}

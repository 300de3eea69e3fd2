/*
 * Converts CancelBookingResponseError to and from a JSON object with "message" and "error" keys,
 * using one String adapter from the injected Moshi for both. fromJson records which keys appeared
 * in a bit mask. It then calls either the plain constructor or a reflectively found defaults
 * constructor. toJson always writes both keys.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancelBookingResponseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<CancelBookingResponseError>() {
    /**
     * The order here sets the indexes selectName returns (0 for "message", 1 for "error"), so it
     * must match the when branches below.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("message", "error")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")
    @Volatile private var constructorCache: Constructor<CancelBookingResponseError>? = null

    override fun fromJson(reader: JsonReader): CancelBookingResponseError {
        reader.beginObject()
        var message: String? = null
        var error: String? = null
        // Starts with every bit set; bit 0 stands for "message" and bit 1 for "error", and a bit
        // is cleared when its key is read, even if the value is JSON null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { message = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { error = stringAdapter.fromJson(reader); mask = mask and 2.inv() }
            }
        }
        reader.endObject()
        // Both keys read gives -1 & ~1 & ~2 = -4; with only "message" the mask is -2, so the else
        // branch passes -2 and the missing error takes its default.
        return if (mask == -4) {
            CancelBookingResponseError(message, error)
        } else {
            // Properties missing from the JSON take their defaults via the synthetic constructor
            val ctor = constructorCache ?: CancelBookingResponseError::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            // The trailing null fills the marker parameter that only the defaults constructor has.
            ctor.newInstance(message, error, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CancelBookingResponseError?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancelBookingResponseError)"
}

/*
 * Converts ReverseGeocodeResponse to and from a JSON object whose keys title and token are both
 * optional. fromJson accepts JSON null for either key and records in a bit mask which keys
 * appeared. With both keys present it calls the constructor directly; otherwise it calls the
 * default-argument constructor reflectively and caches it in constructorRef. toJson passes both
 * values, null or not, to the string adapter in a fixed order.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReverseGeocodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReverseGeocodeResponse>() {
    @Volatile
    private var constructorRef: Constructor<ReverseGeocodeResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("title", "token")

    /**
     * Typed String? and used without a null check, so a JSON null stores null instead of throwing;
     * it serves both title and token.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ReverseGeocodeResponse? {
        reader.beginObject()
        var title: String? = null
        var token: String? = null
        // Bit 0 tracks title and bit 1 tracks token; each is cleared when its key appears, even if
        // the value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    token = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Reading both keys leaves 0xfffffffc. With only title present, mask0 is 0xfffffffe, bit 1
        // stays set, and token gets its default of null.
        return if (mask0 == 0xfffffffc.toInt()) {
            ReverseGeocodeResponse(
                title = title,
                token = token
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their default values.
            val localConstructor: Constructor<ReverseGeocodeResponse> = this.constructorRef ?:
            ReverseGeocodeResponse::class.java.getDeclaredConstructor(String::class.java, String::
                    class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    title,
                    token,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReverseGeocodeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReverseGeocodeResponse)"
}

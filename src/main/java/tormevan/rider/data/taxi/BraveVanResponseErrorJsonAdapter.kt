/*
 * Reads and writes BraveVanResponseError through Moshi's streaming API. fromJson collects the two
 * optional strings and clears bit 0 or 1 of a mask as each key is seen. When both were present it
 * calls the constructor directly; otherwise it calls the synthetic defaults constructor
 * reflectively, which is looked up once and cached. toJson writes both keys back.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for BraveVanResponseError; one String adapter serves both fields.
 */
class BraveVanResponseErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BraveVanResponseError>() {

    val options: JsonReader.Options = JsonReader.Options.of("message_title", "message")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageTitle")

    @Volatile
    var cachedConstructor: Constructor<BraveVanResponseError>? = null

    override fun fromJson(reader: JsonReader): BraveVanResponseError {
        var messageTitle: String? = null
        var message: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched keys are skipped; a JSON null still counts as present and clears its bit.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    messageTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. A body with only message gives 0xfffffffe,
        // so messageTitle takes its default through the reflective path.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BraveVanResponseError(
                messageTitle = messageTitle,
                message = message
			)
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor = this.cachedConstructor ?: BraveVanResponseError::class.java.getDeclaredConstructor(String::class.java,
			String::class.java,
			Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
        // The arguments are the two strings, the mask, then null for the marker type.
        return localConstructor.newInstance(messageTitle,
			message,
			mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value: BraveVanResponseError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_title")
        stringAdapter.toJson(writer, value.messageTitle)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * Capacity 43 is 21 prefix characters, 21 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
		append("GeneratedJsonAdapter(").append("BraveVanResponseError").append(')')
	}
}

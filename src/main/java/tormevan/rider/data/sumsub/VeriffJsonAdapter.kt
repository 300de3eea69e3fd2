/*
 * Reads and writes Veriff as a JSON object keyed session_url and locale. A missing key leaves the
 * Kotlin default of an empty string, but an explicit JSON null for either key throws through
 * unexpectedNull. fromJson tracks the keys it has seen in a bit mask. When both arrived it calls
 * the primary constructor; otherwise it uses a reflected defaults constructor that it looks up
 * once and keeps in constructorRef.
 */
package tormevan.rider.data.sumsub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class VeriffJsonAdapter(moshi: Moshi) : JsonAdapter<Veriff>() {
    private val options: JsonReader.Options = JsonReader.Options.of("session_url", "locale")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sessionUrl")

    @Volatile
    private var constructorRef: Constructor<Veriff>? = null

    override fun fromJson(reader: JsonReader): Veriff {
        var sessionUrl: String? = null
        var locale: String? = null
        // Each property read from the JSON clears its bit; set bits take the constructor default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sessionUrl = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("sessionUrl", "session_url", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    locale = stringAdapter.fromJson(reader) ?:
                            throw unexpectedNull("locale", "locale", reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    // Unknown names and their values, including nested objects or arrays, are
                    // skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4) {
            // Reaching here means both branches ran, and each throws on null, so both locals hold
            // non-null strings and the !! checks cannot fail.
            return Veriff(
                    sessionUrl = sessionUrl!!,
                    locale = locale!!
            )
        }
        // Some properties are missing, so the synthetic defaults constructor fills them in.
        val localConstructor: Constructor<Veriff> = this.constructorRef
                ?: Veriff::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // Example: with only locale present the mask is -3, so bit 0 stays set and sessionUrl,
        // passed here as null, is replaced by the empty-string default.
        return localConstructor.newInstance(sessionUrl, locale, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Veriff?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session_url")
        stringAdapter.toJson(writer, value_.sessionUrl)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.endObject()
    }

    public override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(Veriff)") }
}

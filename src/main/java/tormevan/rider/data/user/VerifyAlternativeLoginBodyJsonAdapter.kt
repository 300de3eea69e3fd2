/*
 * Reads and writes VerifyAlternativeLoginBody as a JSON object with keys token and type, sharing
 * one non-null String adapter for both. fromJson tracks in an int mask whether type was present.
 * If it was, the data class constructor is called directly. If not, Kotlin's synthetic defaults
 * constructor is looked up once, cached in a volatile field and called, so the declared default
 * applies. toJson always writes both keys.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import strings.StringBuilders
import java.lang.reflect.Constructor

class VerifyAlternativeLoginBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyAlternativeLoginBody>() {
    /**
     * Index 0 is token and 1 is type; index 1 is also type's mask bit and constructor position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<VerifyAlternativeLoginBody>? = null

    /**
     * The number equals the literal's length: 20 for GeneratedJsonAdapter, 2 for the parentheses
     * and 26 for the class name, 48 in all.
     */
    override fun toString(): String = StringBuilders.build(48,
        "GeneratedJsonAdapter(VerifyAlternativeLoginBody)")

    override fun fromJson(reader: JsonReader): VerifyAlternativeLoginBody? {
        var token: String? = null
        var type: String? = null
        reader.beginObject()

        // Only bit 1, for type, is ever cleared; token has no default and is checked for absence
        // after the loop instead.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    token = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws at once for either key, even for type, which
                    // has a default; only an absent key falls back.
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token",
                            reader)
                    }
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type",
                            reader)
                    }
                    // 0xFFFFFFFD is the inverse of 0x2, that is -3 as an Int, so this clears bit
                    // 1.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"token":"a","type":"X"} leaves the mask at -3 and builds directly, and type is
        // non-null there so the cast holds. {"token":"a"} keeps the mask at -1 and takes the
        // reflective path, where the set bit 1 makes the constructor ignore the null and use
        // "GOOGLE".
        if (mask0 == 0xFFFFFFFD.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return VerifyAlternativeLoginBody(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                type = type as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("LocalVariableName")
            var localConstructor: Constructor<VerifyAlternativeLoginBody>? =
                this.constructorRef
            // The signature is both property types, one int mask and the DefaultConstructorMarker
            // class. A change to the data class's parameters must be mirrored here, or the lookup
            // throws NoSuchMethodException.
            if (localConstructor == null) {
                localConstructor = VerifyAlternativeLoginBody::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            @Suppress("NAME_SHADOWING")
            return localConstructor.newInstance(
                token ?: throw Util.missingProperty("token", "token", reader),                // 1: token
                type,                                                  // 2: type
                mask0,                                                 // 3: mask0
                null                                                   // 4: DefaultConstructorMarker
            )
        }
    }

    /**
     * Both keys are written every time, so a body parsed without type is written back with type
     * "GOOGLE".
     */
    override fun toJson(writer: JsonWriter, value: VerifyAlternativeLoginBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}

/*
 * Reads and writes VerifyAlternativeLoginResponse as a JSON object with keys token and
 * requires_registration. fromJson reads known keys, rejects JSON null for either, and clears mask
 * bit 1 when the flag is read. A present flag leads to a direct constructor call. An absent one
 * leads to the cached synthetic defaults constructor, which supplies the declared false. toJson
 * always writes both keys.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import strings.StringBuilders
import java.lang.reflect.Constructor

class VerifyAlternativeLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyAlternativeLoginResponse>() {
    /**
     * Index 0 is token and 1 is requires_registration; index 1 is also the flag's mask bit and
     * constructor position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "requires_registration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "token")

    /**
     * The primitive token gets Moshi's non-null boolean adapter, so a JSON null fails instead of
     * yielding null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "requiresRegistration")

    /**
     * Cached on the first parse that lacks requires_registration. Volatile publishes the stored
     * reference to other threads, though two threads may both look it up first.
     */
    @Volatile
    private var constructorRef: Constructor<VerifyAlternativeLoginResponse>? = null

    /**
     * The number equals the literal's length: 20 for GeneratedJsonAdapter, 2 for the parentheses
     * and 30 for the class name, 52 in all.
     */
    override fun toString(): String = StringBuilders.build(52,
        "GeneratedJsonAdapter(VerifyAlternativeLoginResponse)")

    override fun fromJson(reader: JsonReader): VerifyAlternativeLoginResponse? {
        var token: String? = null
        // Starts at false rather than null because the reflective call passes it into a primitive
        // boolean parameter, which cannot take null; with bit 1 still set, the value is ignored.
        var requiresRegistration: Boolean? = false
        reader.beginObject()

        // Only bit 1 is ever cleared; token has no default and is checked for absence after the
        // loop.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their whole values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    token = stringAdapter.fromJson(reader)
                    // A present key with JSON null throws here, separately from the missing-key
                    // check after the loop.
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token",
                            reader)
                    }
                }

                1 -> {
                    requiresRegistration = booleanAdapter.fromJson(reader)
                    if (requiresRegistration == null) {
                        throw Util.unexpectedNull("requiresRegistration",
                            "requires_registration", reader)
                    }
                    // 0xFFFFFFFD is -3 as an Int, so this clears bit 1 and leaves every other bit
                    // set.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"token":"t","requires_registration":true} yields a mask of -3 and a direct
        // call, where !! cannot fail because the value was null-checked. {"token":"t"} keeps the
        // mask at -1 and goes reflective, giving requiresRegistration the declared false.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VerifyAlternativeLoginResponse(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                requiresRegistration = requiresRegistration!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("LocalVariableName")
            var localConstructor: Constructor<VerifyAlternativeLoginResponse>? =
                this.constructorRef
            // The signature is String, primitive boolean, one int mask and the
            // DefaultConstructorMarker class. It must track the data class's parameters, or the
            // lookup throws NoSuchMethodException.
            if (localConstructor == null) {
                localConstructor = VerifyAlternativeLoginResponse::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // A set bit 1 makes the constructor use its own default for requiresRegistration and
            // ignore the passed placeholder; a missing token still throws before the call.
            @Suppress("NAME_SHADOWING")
            return localConstructor.newInstance(
                token ?: throw Util.missingProperty("token", "token", reader),                // 1: token
                requiresRegistration,                                  // 2: requiresRegistration
                mask0,                                                 // 3: mask0
                null                                                   // 4: DefaultConstructorMarker
            )
        }
    }

    /**
     * Both keys are always written, so a response parsed without the flag is written back with
     * requires_registration false.
     */
    override fun toJson(writer: JsonWriter, value: VerifyAlternativeLoginResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("requires_registration")
        booleanAdapter.toJson(writer, value.requiresRegistration)
        writer.endObject()
    }
}

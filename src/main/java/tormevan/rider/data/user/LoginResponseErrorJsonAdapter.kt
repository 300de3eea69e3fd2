/*
 * Reads and writes LoginResponseError as a JSON object with the keys status, message and
 * clear_phone_token_session. fromJson matches each key by its index in options and clears one mask
 * bit for each field it reads. If all three keys appear it calls the primary constructor;
 * otherwise it uses a defaults constructor found by reflection and cached after first use. toJson
 * always writes all three keys in that order.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonReader.Options as CompositionSetup
import strings.StringBuilders
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginResponseErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoginResponseError>() {

    private val options: CompositionSetup =
        CompositionSetup.of("status", "message", "clear_phone_token_session")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "status"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "clearPhoneTokenSession"
    )

    /**
     * Volatile so that a constructor stored by one thread is seen by other threads; if two threads
     * race, the only cost is a repeated lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<LoginResponseError>? = null

    override fun fromJson(reader: JsonReader): LoginResponseError {
        var status: String? = null
        var message: String? = null
        var clearPhoneTokenSession: Boolean? = false
        reader.beginObject()
        // A bit still set marks a constructor parameter that falls back to its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    // Each field clears its own bit: status clears 1, message clears 2 and the
                    // flag clears 4. A repeated key clears the same bit again, and its later value
                    // wins.
                    mask = mask and 1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    clearPhoneTokenSession = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("clearPhoneTokenSession",
                            "clear_phone_token_session", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, so all three keys were seen. For example,
        // {"message":"y"} on its own leaves -1 and 2.inv() = -3, which takes the reflective path.
        return if (mask == -8) {
            LoginResponseError(
                status = status,
                message = message,
                clearPhoneTokenSession = clearPhoneTokenSession!!
            )
        } else {
            @Suppress("LocalVariableName")
            val localConstructor: Constructor<LoginResponseError> =
                cachedConstructor ?: LoginResponseError::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            // A bit that is still set makes the constructor use the declared default in place of
            // the value passed, and the trailing null fills the marker slot.
            localConstructor.newInstance(
                status,
                message,
                clearPhoneTokenSession,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginResponseError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("clear_phone_token_session")
        booleanAdapter.toJson(writer, value_.clearPhoneTokenSession)
        writer.endObject()
    }

    override fun toString(): String = StringBuilders.build(40,
        "GeneratedJsonAdapter(LoginResponseError)")
}

/*
 * Reads and writes LoginResponseSuccess as a JSON object with one required string key, token.
 * fromJson skips unknown keys and rejects a JSON null for token. It throws if the key never
 * appears, so any object it returns has a token. toJson refuses a null value and writes the token.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonReader.Options as CompositionSetup
import strings.StringBuilders
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class LoginResponseSuccessJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoginResponseSuccess>() {

    private val options: CompositionSetup = CompositionSetup.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "token"
    )

    override fun fromJson(reader: JsonReader): LoginResponseSuccess {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For example, {"token":"a","x":1} skips x and yields the token a. {"token":null}
                // fails here, while {} gets through the loop and then fails at the
                // missing-property check.
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token",
                        "token", reader)
            }
        }
        reader.endObject()
        return LoginResponseSuccess(
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginResponseSuccess?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String = StringBuilders.build(42,
        "GeneratedJsonAdapter(LoginResponseSuccess)")
}

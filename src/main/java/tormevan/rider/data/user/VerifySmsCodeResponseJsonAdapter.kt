/*
 * Reads and writes VerifySmsCodeResponse, a JSON object whose one required key is token. Every
 * other key is skipped.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes VerifySmsCodeResponse. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class VerifySmsCodeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifySmsCodeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): VerifySmsCodeResponse {
        // Stays null until the token key is read, which lets the end of fromJson detect a body
        // without it.
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "token": null throws here, before the rest of the object is read.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing token, as in {}, throws only after endObject. {"token":"abc","x":1} yields
        // token "abc".
        return VerifySmsCodeResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: VerifySmsCodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        // token is never null, so a string is always written.
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VerifySmsCodeResponse)"
}

/*
 * Reads and writes a request body that holds only a user id under user_id. fromJson scans the
 * whole object, skips every other name, and throws after endObject if no non-null user_id was
 * read. toJson writes that single name.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes CorporateAccountsBody. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class CorporateAccountsBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CorporateAccountsBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): CorporateAccountsBody {
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A user_id holding JSON null throws at once, before the object is finished. A
                // missing key instead throws when the body is constructed below.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With duplicate keys the last user_id wins, because each match reassigns the local. For
        // example, {"user_id":"a","user_id":"b"} yields userId "b".
        return CorporateAccountsBody(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        )
    }

    /**
     * A null body is refused outright rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CorporateAccountsBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CorporateAccountsBody)"
}

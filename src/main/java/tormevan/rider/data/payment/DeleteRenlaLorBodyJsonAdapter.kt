/*
 * Reads and writes the body that removes a corporate account. The account_id is an optional
 * integer. fromJson accepts a null or missing account_id and throws only on malformed input, while
 * toJson always names the key.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DeleteRenlaLorBody. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class DeleteRenlaLorBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeleteRenlaLorBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account_id")

    /**
     * javaObjectType selects the boxed Integer, which gives an adapter able to yield null for a
     * JSON null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "accountId")

    override fun fromJson(reader: JsonReader): DeleteRenlaLorBody {
        var accountId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value that does not fit in an Int, or one with a fraction, makes the reader
                // throw. A JSON null leaves accountId null. For example, {"account_id":7} yields
                // 7.
                0 -> accountId = intAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeleteRenlaLorBody(
            accountId = accountId ?: null,
        )
    }

    /**
     * The body is written with just account_id, even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: DeleteRenlaLorBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        intAdapter.toJson(writer, value_.accountId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteRenlaLorBody)"
}

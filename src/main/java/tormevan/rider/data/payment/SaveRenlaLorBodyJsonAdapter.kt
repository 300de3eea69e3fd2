/*
 * Converts a SaveRenlaLorBody to and from a JSON object with an optional account id, a free-form
 * details map, and the required account name and number. The details map is read by Moshi's
 * adapter for Map of String to Any, so its values keep only their JSON shape: objects become maps,
 * arrays become lists, and numbers become doubles.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SaveRenlaLorBody. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class SaveRenlaLorBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaveRenlaLorBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account_id", "details", "account_name", "account_number")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "accountId")
    /**
     * Because the value type is Any, a number in details reads back as a Double; for example,
     * {"seats": 3} gives 3.0. On write, each value goes through the adapter for its runtime type.
     */
    private val mapStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "details")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accountName")

    override fun fromJson(reader: JsonReader): SaveRenlaLorBody {
        var accountId: Int? = null
        var details: Map<String, Any>? = null
        var accountName: String? = null
        var accountNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accountId = intAdapter.fromJson(reader)
                // A null details throws, while an absent one becomes an empty map. account_name
                // and account_number must be present and non-null, and account_id may be null or
                // absent.
                1 -> details = mapStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                2 -> accountName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountName", "account_name", reader)
                3 -> accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber", "account_number", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing account_name or account_number fails here, after the whole object has been
        // read. For example, {"account_id": 4, "details": {}} throws for account_name, since it is
        // checked before account_number.
        return SaveRenlaLorBody(
            accountId = accountId ?: null,
            details = details ?: emptyMap(),
            accountName = accountName ?: throw Util.missingProperty("accountName", "account_name", reader),
            accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "account_number", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SaveRenlaLorBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        intAdapter.toJson(writer, value_.accountId)
        writer.name("details")
        mapStringAnyAdapter.toJson(writer, value_.details)
        writer.name("account_name")
        stringAdapter.toJson(writer, value_.accountName)
        writer.name("account_number")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SaveRenlaLorBody)"
}

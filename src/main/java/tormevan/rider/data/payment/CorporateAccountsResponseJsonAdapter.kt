/*
 * Maps the corporate accounts answer: a list of RenlaLor under accounts and an optional
 * CorporateMethod under corporate_method. The list elements and the nested object are parsed by
 * adapters that moshi supplies, so this adapter only decides which name feeds which field and what
 * absence means. A parse failure inside either delegate ends fromJson.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes CorporateAccountsResponse. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class CorporateAccountsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CorporateAccountsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accounts", "corporate_method")

    /**
     * Types.newParameterizedType builds List<RenlaLor>, so moshi looks up an adapter for the
     * element type rather than for a raw List.
     */
    private val listOfRenlaLorAdapter: JsonAdapter<List<RenlaLor>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RenlaLor::class.java), emptySet(), "accounts")
    private val corporateMethodAdapter: JsonAdapter<CorporateMethod?> = moshi.adapter(CorporateMethod::class.java, emptySet(), "corporateMethod")

    override fun fromJson(reader: JsonReader): CorporateAccountsResponse {
        var accounts: List<RenlaLor>? = null
        var corporateMethod: CorporateMethod? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An accounts key that holds JSON null throws, but a missing accounts key falls
                // back to an empty list. For example, {"corporate_method":null} gives accounts=[]
                // and corporateMethod=null.
                0 -> accounts = listOfRenlaLorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accounts", "accounts", reader)
                // A corporate_method that is JSON null or missing leaves the field null without
                // error.
                1 -> corporateMethod = corporateMethodAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CorporateAccountsResponse(
            accounts = accounts ?: emptyList(),
            corporateMethod = corporateMethod ?: null,
        )
    }

    /**
     * The list is written in its current element order, and each element goes through the same
     * delegate that reads it.
     */
    override fun toJson(writer: JsonWriter, value_: CorporateAccountsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        listOfRenlaLorAdapter.toJson(writer, value_.accounts)
        writer.name("corporate_method")
        corporateMethodAdapter.toJson(writer, value_.corporateMethod)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CorporateAccountsResponse)"
}

package tormevan.rider.data.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes PurchaseResponseError. Every field is optional and nullable: an absent field
 * stays null.
 */
class PurchaseResponseErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseResponseError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "message", "subaccount_id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "areaId")

    override fun fromJson(reader: JsonReader): PurchaseResponseError {
        var code: String? = null
        var title: String? = null
        var message: String? = null
        var areaId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> message = stringAdapter.fromJson(reader)
                3 -> areaId = longAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PurchaseResponseError(code = code, title = title, message = message, areaId = areaId)
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseResponseError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("subaccount_id")
        longAdapter.toJson(writer, value_.areaId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseResponseError)"
}

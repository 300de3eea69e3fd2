/*
 * Converts a TopUpOption to and from a JSON object. fromJson requires amount and title, allows
 * subtitle to be null, and falls back to false when is_default is absent. Values pass through
 * boxed Double and Boolean adapters so that a null can be caught here and reported with the
 * property and key names.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes TopUpOption. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class TopUpOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopUpOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "title", "subtitle", "is_default")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

    override fun fromJson(reader: JsonReader): TopUpOption {
        var amount: Double? = null
        var title: String? = null
        var subtitle: String? = null
        var isDefault: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // amount, title and is_default reject an explicit null, even though is_default has
                // a default; only an absent is_default is forgiven.
                0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> subtitle = stringAdapter.fromJson(reader)
                3 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault", "is_default", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"amount": 10, "title": "Ten"} gives amount 10.0, subtitle null and
        // isDefault false, while {"title": "Ten"} throws a missing-property error for amount.
        return TopUpOption(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: null,
            isDefault = isDefault ?: false,
        )
    }

    /**
     * Writes all four names, so a value read with is_default absent is written back with
     * is_default set to false.
     */
    override fun toJson(writer: JsonWriter, value_: TopUpOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("is_default")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TopUpOption)"
}

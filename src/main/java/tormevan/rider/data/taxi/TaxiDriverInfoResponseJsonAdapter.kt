/*
 * Converts TaxiDriverInfoResponse to and from a JSON object, requiring an info_items list and
 * skipping every other key on read.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TaxiDriverInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TaxiDriverInfoResponse>() {
    private val options: Options = Options.of("info_items")
    /**
     * Conversion of each element is left to whatever adapter Moshi supplies for InfoItem.
     */
    private val infoItemsAdapter: JsonAdapter<List<InfoItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InfoItem::class.java),
        emptySet(),
        "infoItems"
    )

    override fun fromJson(reader: JsonReader): TaxiDriverInfoResponse? {
        // Null until info_items is read; null after the loop means the key was missing.
        var infoItems: List<InfoItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for info_items throws rather than yielding an empty list,
                // because the property has no default; a repeated key keeps the later list.
                0 -> infoItems = infoItemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("infoItems", "info_items", reader)
            }
        }

        reader.endObject()

        return TaxiDriverInfoResponse(
            infoItems = infoItems ?: throw Util.missingProperty("infoItems", "info_items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaxiDriverInfoResponse?) {
        // Null input throws; nullSafe() is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info_items")
        infoItemsAdapter.toJson(writer, value_.infoItems)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaxiDriverInfoResponse)"
}

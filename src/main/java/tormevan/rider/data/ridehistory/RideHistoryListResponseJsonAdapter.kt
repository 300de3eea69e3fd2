/*
 * Reads and writes one page of ride history: the items array and the meta object. Each element of
 * items goes through whatever adapter Moshi resolves for RideHistory, and meta has an adapter of
 * its own. Both members may be absent, taking an empty list or a default RideHistoryMeta, but a
 * member present as null fails.
 */
package tormevan.rider.data.ridehistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes RideHistoryListResponse. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class RideHistoryListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RideHistoryListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "meta")

    private val listOfRideHistoryAdapter: JsonAdapter<List<RideHistory>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RideHistory::class.java), emptySet(), "items")
    private val rideHistoryMetaAdapter: JsonAdapter<RideHistoryMeta?> = moshi.adapter(RideHistoryMeta::class.java, emptySet(), "meta")

    override fun fromJson(reader: JsonReader): RideHistoryListResponse {
        var items: List<RideHistory>? = null
        var meta: RideHistoryMeta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // {"items":[],"meta":{"has_more":true}} gives an empty page with hasMore true.
            // {"items":[]} alone gives hasMore false, through the default RideHistoryMeta().
            when (reader.selectName(options)) {
                0 -> items = listOfRideHistoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                1 -> meta = rideHistoryMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No member is required, so there is no missing-property check. These fallbacks match the
        // constructor's defaults.
        return RideHistoryListResponse(
            items = items ?: emptyList(),
            meta = meta ?: RideHistoryMeta(),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RideHistoryListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, items first and then meta.
        writer.beginObject()
        writer.name("items")
        listOfRideHistoryAdapter.toJson(writer, value_.items)
        writer.name("meta")
        rideHistoryMetaAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RideHistoryListResponse)"
}

/*
 * Reads and writes the paging object of the ride history, whose one member, has_more, says whether
 * further pages exist. An absent has_more reads as false, one present as null throws, and writing
 * always emits it.
 */
package tormevan.rider.data.ridehistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes RideHistoryMeta. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class RideHistoryMetaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RideHistoryMeta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("has_more")

    /**
     * The boxed Boolean type lets fromJson receive a JSON null and reject it explicitly in its
     * branch.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasMore")

    override fun fromJson(reader: JsonReader): RideHistoryMeta {
        var hasMore: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {} yields false, {"has_more":true} yields true and {"has_more":null} throws. Any
                // other name is skipped.
                0 -> hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore", "has_more", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RideHistoryMeta(
            hasMore = hasMore ?: false,
        )
    }

    /**
     * Writes has_more as the only member of the object.
     */
    override fun toJson(writer: JsonWriter, value_: RideHistoryMeta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_more")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RideHistoryMeta)"
}

/*
 * Reads and writes the top-level loyalty answer, handing each level and the joined level to the
 * adapters that Moshi supplies for those types. Names may arrive in any order. Every field is
 * optional on read, and an absent levels list becomes empty.
 */
package tormevan.rider.data.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes LoyaltyResponse. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class LoyaltyResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoyaltyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("levels", "active_level", "description")

    /**
     * The list adapter is resolved for the parameterized List<LoyaltyLevel> type, so each element
     * goes through the LoyaltyLevel adapter, and any error there aborts the whole read.
     */
    private val listOfLoyaltyLevelAdapter: JsonAdapter<List<LoyaltyLevel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LoyaltyLevel::class.java), emptySet(), "levels")
    private val activeLevelAdapter: JsonAdapter<ActiveLevel?> = moshi.adapter(ActiveLevel::class.java, emptySet(), "activeLevel")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): LoyaltyResponse {
        var levels: List<LoyaltyLevel>? = null
        var activeLevel: ActiveLevel? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // levels may be absent but not null: {"levels":null} throws, while {} gives an
                // empty list, no active level and no description.
                0 -> levels = listOfLoyaltyLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levels", "levels", reader)
                1 -> activeLevel = activeLevelAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    // skipValue consumes the whole value, so an unknown object or array is passed
                    // over in one step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LoyaltyResponse(
            levels = levels ?: emptyList(),
            activeLevel = activeLevel ?: null,
            description = description ?: null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyResponse?) {
        // A null response is refused; this adapter must be wrapped with nullSafe to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("levels")
        listOfLoyaltyLevelAdapter.toJson(writer, value_.levels)
        writer.name("active_level")
        activeLevelAdapter.toJson(writer, value_.activeLevel)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoyaltyResponse)"
}

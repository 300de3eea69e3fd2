/*
 * Maps a LoyaltyLevel to and from a JSON object with eight named fields. fromJson collects values
 * into nullable locals while the names come in any order. Only after endObject does it check id
 * and the five text fields for presence and fill the two flags with false when they are absent.
 * Every field here rejects an explicit JSON null, including the two flags that have defaults.
 * toJson writes all eight fields in one fixed order, using adapters created once from the Moshi
 * instance.
 */
package tormevan.rider.data.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes LoyaltyLevel. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class LoyaltyLevelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LoyaltyLevel>() {
    /**
     * selectName returns a name's position in this list, and the branches in fromJson rely on
     * exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description", "goal", "duration", "reward", "disabled", "finished")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * The boxed Boolean adapter reads a JSON null as null, which lets the branches below turn it
     * into an unexpected-null error naming the field.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "disabled")

    override fun fromJson(reader: JsonReader): LoyaltyLevel {
        var id: Int? = null
        var title: String? = null
        var description: String? = null
        var goal: String? = null
        var duration: String? = null
        var reward: String? = null
        var disabled: Boolean? = null
        var finished: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> goal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goal", "goal", reader)
                4 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                5 -> reward = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reward", "reward", reader)
                // For {"disabled":null} this throws, whereas leaving disabled out yields false
                // below.
                6 -> disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled", "disabled", reader)
                7 -> finished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finished", "finished", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with id, title, description, goal and duration but no reward throws a
        // missing-property error for reward, even though everything else was read.
        return LoyaltyLevel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            goal = goal ?: throw Util.missingProperty("goal", "goal", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            reward = reward ?: throw Util.missingProperty("reward", "reward", reader),
            disabled = disabled ?: false,
            finished = finished ?: false,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyLevel?) {
        // A null LoyaltyLevel cannot be written directly; the message points to wrapping the
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("goal")
        stringAdapter.toJson(writer, value_.goal)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("reward")
        stringAdapter.toJson(writer, value_.reward)
        writer.name("disabled")
        booleanAdapter.toJson(writer, value_.disabled)
        writer.name("finished")
        booleanAdapter.toJson(writer, value_.finished)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LoyaltyLevel)"
}

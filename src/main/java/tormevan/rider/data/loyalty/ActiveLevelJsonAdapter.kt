/*
 * Turns one JSON object into an ActiveLevel and back by mapping each JSON name to its property by
 * hand. fromJson collects each value into a nullable local as the names arrive, in any order. It
 * builds the object only after endObject, so a missing required field is found only once the whole
 * object has been read. toJson writes every property under its JSON name in one fixed order. The
 * three value adapters are taken from the Moshi instance once, at construction, and reused for
 * every read and write.
 */
package tormevan.rider.data.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ActiveLevel. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class ActiveLevelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActiveLevel>() {
    /**
     * selectName returns a name's position in this list, and the when branches in fromJson depend
     * on that order. Inserting a name anywhere but at the end shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "level_id", "join_id", "valid_till", "progress", "usage", "current_label", "target_label", "finish_info", "finished_message")

    /**
     * One boxed Int adapter serves id, level_id and join_id, and one String adapter serves all six
     * text fields. The last argument only names the field in lookup errors.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "validTill")
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "progress")

    override fun fromJson(reader: JsonReader): ActiveLevel {
        var id: Int? = null
        var levelId: Int? = null
        var joinId: Int? = null
        var validTill: String? = null
        var progress: Float? = null
        var usage: String? = null
        var currentLabel: String? = null
        var targetLabel: String? = null
        var finishInfo: String? = null
        var finishedMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the last value wins, since each branch only assigns.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> levelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levelId", "level_id", reader)
                2 -> joinId = intAdapter.fromJson(reader)
                3 -> validTill = stringAdapter.fromJson(reader)
                // progress may be left out and then becomes 0f below, but an explicit null throws
                // here. For {"id":1,"level_id":2} the result has progress 0f, joinId null and
                // every text field null.
                4 -> progress = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress", "progress", reader)
                5 -> usage = stringAdapter.fromJson(reader)
                6 -> currentLabel = stringAdapter.fromJson(reader)
                7 -> targetLabel = stringAdapter.fromJson(reader)
                8 -> finishInfo = stringAdapter.fromJson(reader)
                9 -> finishedMessage = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id and level_id have no default, so leaving either out throws a missing-property error
        // here, after the whole object has been consumed.
        return ActiveLevel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            levelId = levelId ?: throw Util.missingProperty("levelId", "level_id", reader),
            joinId = joinId ?: null,
            validTill = validTill ?: null,
            progress = progress ?: 0f,
            usage = usage ?: null,
            currentLabel = currentLabel ?: null,
            targetLabel = targetLabel ?: null,
            finishInfo = finishInfo ?: null,
            finishedMessage = finishedMessage ?: null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActiveLevel?) {
        // Writing a null ActiveLevel is refused; a caller that needs JSON null uses the nullSafe
        // wrapper. Null optional fields are still passed to their adapters, and the writer's
        // serializeNulls setting decides whether they appear.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("level_id")
        intAdapter.toJson(writer, value_.levelId)
        writer.name("join_id")
        intAdapter.toJson(writer, value_.joinId)
        writer.name("valid_till")
        stringAdapter.toJson(writer, value_.validTill)
        writer.name("progress")
        floatAdapter.toJson(writer, value_.progress)
        writer.name("usage")
        stringAdapter.toJson(writer, value_.usage)
        writer.name("current_label")
        stringAdapter.toJson(writer, value_.currentLabel)
        writer.name("target_label")
        stringAdapter.toJson(writer, value_.targetLabel)
        writer.name("finish_info")
        stringAdapter.toJson(writer, value_.finishInfo)
        writer.name("finished_message")
        stringAdapter.toJson(writer, value_.finishedMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActiveLevel)"
}

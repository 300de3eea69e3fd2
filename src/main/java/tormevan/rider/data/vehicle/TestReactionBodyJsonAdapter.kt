/*
 * Converts TestReactionBody to and from a JSON object with the required integer keys id and
 * reaction_time. fromJson skips unknown names. It throws at once if either known key holds null,
 * and throws after the object closes if either key is missing. toJson writes both keys in that
 * order. One Int adapter serves both fields.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TestReactionBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TestReactionBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "reaction_time"
    )

    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): TestReactionBody {
        // null means not yet read. The elvis checks after endObject turn a value still null into a
        // missing-property error.
        var id: Int? = null
        var reactionTime: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values are skipped, so extra keys do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    reactionTime = intAdapter.fromJson(reader)
                    if (reactionTime == null) {
                        throw Util.unexpectedNull("reactionTime", "reaction_time", reader)
                    }
                }
                else -> {  }
            }
        }
        reader.endObject()
        // Example: {"id":3} alone leaves reactionTime null, so construction throws naming
        // reactionTime and reaction_time.
        return TestReactionBody(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            reactionTime = reactionTime ?: throw Util.missingProperty("reactionTime", "reaction_time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TestReactionBody?) {
        // Refuses null input; wrap with nullSafe() to write a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("reaction_time")
        intAdapter.toJson(writer, value_.reactionTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TestReactionBody)"
}

package tormevan.rider.data.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Question. Both fields are required: an absent or null one throws.
 */
class QuestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Question>() {
    private val options: JsonReader.Options = JsonReader.Options.of("question", "answer")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "a")

    override fun fromJson(reader: JsonReader): Question {
        var a: String? = null
        var b: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> a = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("a", "question", reader)
                1 -> b = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("b", "answer", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Question(
            a = a ?: throw Util.missingProperty("a", "question", reader),
            b = b ?: throw Util.missingProperty("b", "answer", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Question?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        stringAdapter.toJson(writer, value_.a)
        writer.name("answer")
        stringAdapter.toJson(writer, value_.b)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Question)"
}

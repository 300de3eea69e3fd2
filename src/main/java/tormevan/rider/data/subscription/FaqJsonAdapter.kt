package tormevan.rider.data.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Faq. An absent items list takes its default (empty); a null one throws.
 */
class FaqJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Faq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val questionListAdapter: JsonAdapter<List<Question>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Question::class.java), emptySet(), "items"
    )

    override fun fromJson(reader: JsonReader): Faq {
        var items: List<Question>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = questionListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (items == null) Faq() else Faq(items = items)
    }

    override fun toJson(writer: JsonWriter, value_: Faq?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        questionListAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Faq)"
}

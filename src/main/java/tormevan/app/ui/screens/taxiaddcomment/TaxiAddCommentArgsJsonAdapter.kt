/*
 * Turns a JSON object into TaxiAddCommentArgs and back. fromJson reads comment and maxLength in
 * any order, skips unknown keys and throws when either one is absent or null. toJson writes both
 * keys in that order.
 */
package tormevan.app.ui.screens.taxiaddcomment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for [TaxiAddCommentArgs]. */
class TaxiAddCommentArgsJsonAdapter(moshi: Moshi) : JsonAdapter<TaxiAddCommentArgs>() {

    /** The index of each name here is its branch below; any other name is skipped. */
    private val options = Options.of("comment", "maxLength")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "comment")
    /**
     * In Kotlin, Int::class.java is the primitive int class, so this is Moshi's int adapter;
     * maxLength gets no range check, and zero or a negative value passes.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "maxLength")

    override fun fromJson(reader: JsonReader): TaxiAddCommentArgs {
        var comment: String? = null
        var maxLength: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> comment = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("comment", "comment", reader)
                1 -> maxLength = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxLength", "maxLength", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // The comment is not checked against maxLength, so a text longer than the limit is kept as
        // given.
        return TaxiAddCommentArgs(
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
            maxLength = maxLength ?: throw Util.missingProperty("maxLength", "maxLength", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TaxiAddCommentArgs?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("comment"); stringAdapter.toJson(writer, value.comment)
        writer.name("maxLength"); intAdapter.toJson(writer, value.maxLength)
        writer.endObject()
    }

    /**
     * 40 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 18 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(TaxiAddCommentArgs)") }
}

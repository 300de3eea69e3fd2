/*
 * Reads and writes ShortTutorial as a JSON object with title and steps. The title is an optional
 * string. Steps is a list read through the TutorialStep adapter that Moshi resolves, so a step
 * that fails to parse fails the whole tutorial.
 */
package tormevan.rider.data.tutorial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ShortTutorial. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class ShortTutorialJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShortTutorial>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "steps")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val listOfTutorialStepAdapter: JsonAdapter<List<TutorialStep>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TutorialStep::class.java), emptySet(), "steps")

    override fun fromJson(reader: JsonReader): ShortTutorial {
        var title: String? = null
        // Kept nullable so that an absent steps key can be detected and replaced by the empty list
        // at the end.
        var steps: List<TutorialStep>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                // An explicit null list throws, while an absent key falls back to emptyList below.
                1 -> steps = listOfTutorialStepAdapter.fromJson(reader) ?: throw Util.unexpectedNull("steps", "steps", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"Unlock"} yields title "Unlock" with no steps, and {} yields a
        // null title with no steps.
        return ShortTutorial(
            title = title ?: null,
            steps = steps ?: emptyList(),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShortTutorial?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("steps")
        // Each step is written through the same element adapter that is used for reading.
        listOfTutorialStepAdapter.toJson(writer, value_.steps)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShortTutorial)"
}

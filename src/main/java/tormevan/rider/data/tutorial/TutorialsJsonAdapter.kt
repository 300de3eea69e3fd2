/*
 * Reads and writes Tutorials as a JSON object with two lists of ShortTutorial and two lists of
 * TutorialStep. Two list adapters are fetched from Moshi once, and each serves two keys. Every
 * element goes through the adapter Moshi resolves for its type, so one bad tutorial or step fails
 * the whole read.
 */
package tormevan.rider.data.tutorial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Tutorials. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class TutorialsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Tutorials>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start_tutorials", "end_tutorials", "default_steps", "preferred_steps")

    /**
     * Serves both start_tutorials and end_tutorials.
     */
    private val listOfShortTutorialAdapter: JsonAdapter<List<ShortTutorial>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ShortTutorial::class.java), emptySet(), "startTutorials")
    /**
     * Serves default_steps, which must not be null, and preferred_steps, which may be null.
     */
    private val listOfTutorialStepAdapter: JsonAdapter<List<TutorialStep>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TutorialStep::class.java), emptySet(), "defaultSteps")

    override fun fromJson(reader: JsonReader): Tutorials {
        var startTutorials: List<ShortTutorial>? = null
        var endTutorials: List<ShortTutorial>? = null
        var defaultSteps: List<TutorialStep>? = null
        var preferredSteps: List<TutorialStep>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The three required lists reject an explicit null but accept an absent key, which
                // becomes the empty list.
                0 -> startTutorials = listOfShortTutorialAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTutorials", "start_tutorials", reader)
                1 -> endTutorials = listOfShortTutorialAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTutorials", "end_tutorials", reader)
                2 -> defaultSteps = listOfTutorialStepAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultSteps", "default_steps", reader)
                // preferred_steps is the only key that accepts null, and an explicit null reads
                // the same as an absent key.
                3 -> preferredSteps = listOfTutorialStepAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"default_steps":[]} yields three empty lists and preferredSteps null. By
        // contrast, "preferred_steps": [] gives an empty, non-null list, which differs from null.
        return Tutorials(
            startTutorials = startTutorials ?: emptyList(),
            endTutorials = endTutorials ?: emptyList(),
            defaultSteps = defaultSteps ?: emptyList(),
            preferredSteps = preferredSteps ?: null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Tutorials?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_tutorials")
        listOfShortTutorialAdapter.toJson(writer, value_.startTutorials)
        writer.name("end_tutorials")
        listOfShortTutorialAdapter.toJson(writer, value_.endTutorials)
        writer.name("default_steps")
        listOfTutorialStepAdapter.toJson(writer, value_.defaultSteps)
        writer.name("preferred_steps")
        // A null preferredSteps is handed to the writer as a null value rather than as an empty
        // array.
        listOfTutorialStepAdapter.toJson(writer, value_.preferredSteps)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Tutorials)"
}

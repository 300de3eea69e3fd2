/*
 * Reads and writes TutorialStep as a JSON object with ten keys, using three nested adapters
 * fetched from Moshi once: one for the two integers, one for the seven strings and one for the
 * border opacity. fromJson collects every key into a nullable local and checks nulls as the values
 * arrive. It checks for missing required keys only after the object ends. toJson writes all ten
 * keys in declaration order.
 */
package tormevan.rider.data.tutorial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes TutorialStep. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class TutorialStepJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TutorialStep>() {
    private val options: JsonReader.Options = JsonReader.Options.of("number", "title", "text", "description", "type", "image_url", "video_url", "border_width", "border_alpha", "border_color")

    /**
     * Boxed so that a JSON null reads as null. number and border_width share it, and only number
     * rejects null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "number")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Also boxed. A numeric border_alpha such as 0.5 reads as 0.5f.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "borderAlpha")

    override fun fromJson(reader: JsonReader): TutorialStep {
        // Every local starts null so that the end of fromJson can tell an absent key from a
        // present one.
        var number: Int? = null
        var title: String? = null
        var text: String? = null
        var description: String? = null
        var type: String? = null
        var imageUrl: String? = null
        var videoUrl: String? = null
        var borderWidth: Int? = null
        var borderAlpha: Float? = null
        var borderColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null number throws at once. A missing one throws later, at the constructor
                // call.
                0 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                1 -> title = stringAdapter.fromJson(reader)
                // text follows the same rule as number: null throws here, and absence throws after
                // endObject.
                2 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                3 -> description = stringAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader)
                5 -> imageUrl = stringAdapter.fromJson(reader)
                6 -> videoUrl = stringAdapter.fromJson(reader)
                7 -> borderWidth = intAdapter.fromJson(reader)
                // border_alpha may be absent but not null. A null throws here, while an absent key
                // gives 1f below.
                8 -> borderAlpha = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("borderAlpha", "border_alpha", reader)
                9 -> borderColor = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: {"number":2,"text":"Tap"} gives number 2, text "Tap", borderAlpha 1f and
        // every other field null. Dropping text makes this call throw instead.
        return TutorialStep(
            number = number ?: throw Util.missingProperty("number", "number", reader),
            title = title ?: null,
            text = text ?: throw Util.missingProperty("text", "text", reader),
            description = description ?: null,
            type = type ?: null,
            imageUrl = imageUrl ?: null,
            videoUrl = videoUrl ?: null,
            borderWidth = borderWidth ?: null,
            borderAlpha = borderAlpha ?: 1f,
            borderColor = borderColor ?: null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TutorialStep?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("video_url")
        stringAdapter.toJson(writer, value_.videoUrl)
        writer.name("border_width")
        // borderWidth may be null, and the boxed adapter passes that to the writer as a null
        // value.
        intAdapter.toJson(writer, value_.borderWidth)
        writer.name("border_alpha")
        floatAdapter.toJson(writer, value_.borderAlpha)
        writer.name("border_color")
        stringAdapter.toJson(writer, value_.borderColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TutorialStep)"
}

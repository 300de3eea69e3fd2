/*
 * Converts ReactionTestRequired to and from JSON through Moshi's streaming reader and writer.
 * fromJson matches each key against the options table, decodes its value into a local with a
 * per-type adapter built once from the given Moshi, and builds the object only after the closing
 * brace. That is where absent required keys are detected. toJson writes the same six keys in the
 * same order.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReactionTestRequiredJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReactionTestRequired>() {
    /**
     * The order of these keys fixes the indexes 0 to 5 that the when in fromJson switches on, so
     * reordering or inserting a key means renumbering those branches.
     */
    private val options: Options = Options.of(
        "id",
        "failed_time",
        "button_bg_colors",
        "button_text_color",
        "delay_min_seconds",
        "delay_max_seconds"
    )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * This one nullable Int adapter serves failed_time and both delay fields, so a JSON null for
     * any of them gives null rather than an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "failedTime")
    private val buttonBgColorsAdapter: JsonAdapter<ReactionTestButtonBgColors> = moshi.adapter(
        ReactionTestButtonBgColors::class.java,
        emptySet(),
        "buttonBgColors"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "buttonTextColor")

    override fun fromJson(reader: JsonReader): ReactionTestRequired? {
        reader.beginObject()
        var id: Int? = null
        var failedTime: Int? = null
        var buttonBgColors: ReactionTestButtonBgColors? = null
        var buttonTextColor: String? = null
        var delayMinSeconds: Int? = null
        var delayMaxSeconds: Int? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there;
            // such keys are skipped together with their values, so extra fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required key fails here straight away, while a key that never
                // appears is caught only at construction. If a key repeats, the last value wins.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )

                1 -> failedTime = nullableIntAdapter.fromJson(reader)

                2 -> buttonBgColors = buttonBgColorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "buttonBgColors", "button_bg_colors", reader
                )

                3 -> buttonTextColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "buttonTextColor", "button_text_color", reader
                )

                4 -> delayMinSeconds = nullableIntAdapter.fromJson(reader)
                5 -> delayMaxSeconds = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // id, button_bg_colors and button_text_color must all have been seen, or construction
        // fails with missingProperty; the other three fields are passed through even when null.
        return ReactionTestRequired(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            failedTime = failedTime,
            buttonBgColors = buttonBgColors ?: throw Util.missingProperty(
                "buttonBgColors", "button_bg_colors", reader
            ),
            buttonTextColor = buttonTextColor ?: throw Util.missingProperty(
                "buttonTextColor", "button_text_color", reader
            ),
            delayMinSeconds = delayMinSeconds,
            delayMaxSeconds = delayMaxSeconds
        )
    }

    /**
     * Every key is written, nullable ones included; whether a null value keeps its key depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ReactionTestRequired?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("failed_time")
        nullableIntAdapter.toJson(writer, value.failedTime)
        writer.name("button_bg_colors")
        buttonBgColorsAdapter.toJson(writer, value.buttonBgColors)
        writer.name("button_text_color")
        stringAdapter.toJson(writer, value.buttonTextColor)
        writer.name("delay_min_seconds")
        nullableIntAdapter.toJson(writer, value.delayMinSeconds)
        writer.name("delay_max_seconds")
        nullableIntAdapter.toJson(writer, value.delayMaxSeconds)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact result length: 21 characters of prefix, 20 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ReactionTestRequired").append(')')
    }
}

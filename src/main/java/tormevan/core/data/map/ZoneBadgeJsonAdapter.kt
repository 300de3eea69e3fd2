/*
 * Reads and writes ZoneBadge. text and coordinates throw on an explicit null inside the loop and
 * on absence after the object ends. color, text_color and icon are optional strings that stay null
 * in either case. The nested coordinates object is handed to the adapter that Moshi supplies for
 * Coordinates.
 */
package tormevan.core.data.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ZoneBadge. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class ZoneBadgeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ZoneBadge>() {
    /**
     * Index order matches the branches: text 0, coordinates 1, color 2, text_color 3, icon 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "coordinates", "color", "text_color", "icon")

    /**
     * One nullable string adapter reads text and the three optional strings alike, and the null
     * checks for text are made below.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * Obtained from Moshi, so the nested object follows the rules of the adapter that Moshi
     * supplies for Coordinates.
     */
    private val coordinatesAdapter: JsonAdapter<Coordinates?> = moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")

    override fun fromJson(reader: JsonReader): ZoneBadge {
        var text: String? = null
        var coordinates: Coordinates? = null
        var color: String? = null
        var textColor: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> coordinates = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
                2 -> color = stringAdapter.fromJson(reader)
                3 -> textColor = stringAdapter.fromJson(reader)
                4 -> icon = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"text":"A","coordinates":{"latitude":1,"longitude":2}} gives a badge whose color,
        // textColor and icon are all null.
        return ZoneBadge(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
            color = color ?: null,
            textColor = textColor ?: null,
            icon = icon ?: null,
        )
    }

    /**
     * Null input is refused; all five keys are written in declaration order.
     */
    override fun toJson(writer: JsonWriter, value_: ZoneBadge?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value_.coordinates)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("text_color")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ZoneBadge)"
}

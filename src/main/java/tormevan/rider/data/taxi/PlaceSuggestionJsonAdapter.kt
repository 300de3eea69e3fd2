/*
 * Maps PlaceSuggestion to and from a JSON object with the five keys title, subtitle, longitude,
 * latitude and token, each required and non-null. fromJson gathers the values into locals while it
 * scans the object and skips keys it does not know. It constructs the PlaceSuggestion once the
 * object is closed, and toJson writes the keys back in that fixed order. The options table and the
 * two value adapters are created once in the constructor from the given Moshi and reused for every
 * call.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaceSuggestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceSuggestion>() {
    /**
     * Branch numbers 0 to 4 in fromJson are positions in this list, so the names must stay in this
     * order or the branches must change with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "longitude", "latitude", "token")

    /**
     * Handles all three string properties: title, subtitle and token.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "longitude")

    override fun fromJson(reader: JsonReader): PlaceSuggestion? {
        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var token: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a JSON null for any known key
            // throws at once with the reader's path.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                1 -> subtitle = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subtitle", "subtitle", reader
                )
                2 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "longitude", "longitude", reader
                )
                3 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "latitude", "latitude", reader
                )
                4 -> token = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token", "token", reader
                )
            }
        }
        reader.endObject()
        // A local that is still null means its key was absent, and Util.missingProperty turns that
        // into a thrown error instead of a default.
        return PlaceSuggestion(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlaceSuggestion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("token")
        titleAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlaceSuggestion)"
}

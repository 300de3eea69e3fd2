/*
 * Converts a Place to and from a JSON object with the keys title, longitude, latitude and token,
 * all required and none allowed to be null. fromJson reads the keys in any order into local
 * variables, skips keys it does not know, and builds the Place only after the closing brace.
 * toJson writes the four keys in a fixed order. The options table and the two value adapters are
 * built once per instance from the given Moshi and reused on every call.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Place>() {
    /**
     * The when branches in fromJson use indexes into this list, so reordering the names here means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "longitude", "latitude", "token")

    /**
     * Also reads and writes token, since both are non-null strings.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Shared by longitude and latitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "longitude")

    override fun fromJson(reader: JsonReader): Place? {
        reader.beginObject()
        var title: String? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var token: String? = null
        while (reader.hasNext()) {
            // A key seen twice keeps its last value; unknown keys return -1 and are skipped
            // together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "longitude", "longitude", reader
                )
                2 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "latitude", "latitude", reader
                )
                3 -> token = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "token", "token", reader
                )
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, so construction throws a
        // missing-property error; for example {"title":"A","longitude":1.0,"latitude":2.0} fails
        // on token.
        return Place(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Place?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("token")
        titleAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Place)"
}

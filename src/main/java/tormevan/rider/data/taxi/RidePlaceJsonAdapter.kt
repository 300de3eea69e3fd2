/*
 * Converts RidePlace to and from a JSON object holding a title string and a nested coordinates
 * object. Reading passes the nested value to the Coordinates adapter from the Moshi instance and
 * skips unknown keys. It throws if either key is absent or null. Writing emits title first, then
 * coordinates.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import tormevan.core.data.map.Coordinates

class RidePlaceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RidePlace>() {
    /**
     * Index 0 is title and index 1 is coordinates in fromJson's branches, so the order here must
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "coordinates")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Whatever adapter Moshi resolves for Coordinates decides the nested JSON shape; this class
     * only nests it.
     */
    private val coordinatesAdapter: JsonAdapter<Coordinates> = moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")

    override fun fromJson(reader: JsonReader): RidePlace? {
        reader.beginObject()
        var title: String? = null
        var coordinates: Coordinates? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                1 -> coordinates = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "coordinates", "coordinates", reader
                )
            }
        }
        reader.endObject()
        // Construction happens after endObject, so an absent key is reported only once the whole
        // object has been read.
        return RidePlace(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RidePlace?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value.coordinates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RidePlace)"
}

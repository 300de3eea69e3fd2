/*
 * Reads and writes an Area with a type string and a three-level coordinates array. An explicit
 * null throws inside the loop and an absent key throws after endObject. The coordinates array is
 * passed whole to Moshi's list adapters.
 */
package tormevan.core.data.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Area. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class AreaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Area>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "coordinates")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Nested parameterized types describe List<List<List<Double>>>: rings, then points, then each
     * point's numbers, with Double boxed as the list element.
     */
    private val listOfListOfListOfDoubleAdapter: JsonAdapter<List<List<List<Double>>>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Double::class.javaObjectType))), emptySet(), "coordinates")

    override fun fromJson(reader: JsonReader): Area {
        var type: String? = null
        var coordinates: List<List<List<Double>>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // An empty array is accepted as it stands, so [] gives an Area with no rings.
                1 -> coordinates = listOfListOfListOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here with the reader's path; for example, {"type":"Polygon"} fails
        // on coordinates.
        return Area(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
        )
    }

    /**
     * Null input is refused; type is written before coordinates.
     */
    override fun toJson(writer: JsonWriter, value_: Area?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("coordinates")
        listOfListOfListOfDoubleAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Area)"
}

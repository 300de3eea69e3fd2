/*
 * Converts PlaceSuggestionsResponse to and from JSON, with the places list stored under the key
 * suggestions. fromJson records in a bit mask which properties arrived. When suggestions is
 * present it calls the constructor directly; otherwise it calls the Kotlin default-argument
 * constructor through reflection so that the declared default applies. toJson writes the
 * suggestions key and the list.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaceSuggestionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceSuggestionsResponse>() {
    @Volatile
    private var constructorRef: Constructor<PlaceSuggestionsResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("suggestions")

    private val placesAdapter: JsonAdapter<List<PlaceSuggestion>> = moshi.adapter(Types.newParameterizedType(List::class.
        java, PlaceSuggestion::class.java), emptySet(), "places")

    override fun fromJson(reader: JsonReader): PlaceSuggestionsResponse? {
        reader.beginObject()
        var places: List<PlaceSuggestion>? = null
        // Every bit starts set. Bit 0 is cleared once suggestions is read, and a bit left set
        // tells the default-argument constructor to use the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    places = placesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("places",
                            "suggestions", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // For example, {"suggestions":[]} gives -1 and 0xfffffffe = 0xfffffffe and takes the
        // direct path, while {} leaves -1, so places defaults to an empty list.
        return if (mask0 == 0xfffffffe.toInt()) {
            PlaceSuggestionsResponse(
                    places = places!!
            )
        } else {
            // A property was absent: the synthetic constructor fills in its default value.
            val localConstructor: Constructor<PlaceSuggestionsResponse> = this.constructorRef ?:
            PlaceSuggestionsResponse::class.java.getDeclaredConstructor(List::class.java, Int::
                    class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    places,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PlaceSuggestionsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("suggestions")
        placesAdapter.toJson(writer, value.places)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlaceSuggestionsResponse)"
}

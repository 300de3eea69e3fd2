/*
 * Serializes TaxiLookingDriverArgs as a JSON object with four required keys and parses it back.
 * The constructor asks Moshi for three delegate adapters, Int, List<LatLng> and Long, and the two
 * Int fields share one of them. fromJson accepts keys in any order, skips unknown ones and rejects
 * a JSON null as soon as it is read. It checks for absent keys only after the object closes.
 * toJson writes the keys in declaration order.
 */
package tormevan.app.ui.screens.home.taxi.lookingdriver

import textutil.StringHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.google.android.gms.maps.model.LatLng

internal class TaxiLookingDriverArgsJsonAdapter(moshi: Moshi) : JsonAdapter<TaxiLookingDriverArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "rideId",
            "placeWaypoints",
            "secondsPassed",
            "elapsedMillisSinceBootWhenCreated",
    )

    /**
     * Shared by rideId and secondsPassed; the field name passed appears in Moshi's messages about
     * this adapter, so it says rideId for both.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "rideId")

    private val listAdapter: JsonAdapter<List<LatLng>> = moshi.adapter<List<LatLng>>(Types.newParameterizedType(List::class.java, LatLng::class.java), emptySet(), "placeWaypoints")

    /**
     * A separate Long adapter keeps millisecond values above the Int range, about 2.1 billion,
     * readable.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "elapsedMillisSinceBootWhenCreated")

    override fun fromJson(reader: JsonReader): TaxiLookingDriverArgs {
        var rideId: Int? = null
        var placeWaypoints: List<LatLng>? = null
        var secondsPassed: Int? = null
        var elapsedMillisSinceBootWhenCreated: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The returned index follows the order of names in options: 0 rideId, 1
            // placeWaypoints, 2 secondsPassed, 3 elapsedMillisSinceBootWhenCreated.
            when (reader.selectName(options)) {
                0 -> rideId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rideId", "rideId", reader)
                1 -> placeWaypoints = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeWaypoints", "placeWaypoints", reader)
                2 -> secondsPassed = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secondsPassed", "secondsPassed", reader)
                3 -> elapsedMillisSinceBootWhenCreated = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elapsedMillisSinceBootWhenCreated", "elapsedMillisSinceBootWhenCreated", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an object holding only secondsPassed
        // reports rideId as missing.
        return TaxiLookingDriverArgs(
                rideId = rideId ?: throw Util.missingProperty("rideId", "rideId", reader),
                placeWaypoints = placeWaypoints ?: throw Util.missingProperty("placeWaypoints", "placeWaypoints", reader),
                secondsPassed = secondsPassed ?: throw Util.missingProperty("secondsPassed", "secondsPassed", reader),
                elapsedMillisSinceBootWhenCreated = elapsedMillisSinceBootWhenCreated ?: throw Util.missingProperty("elapsedMillisSinceBootWhenCreated", "elapsedMillisSinceBootWhenCreated", reader),
        )
    }

    /**
     * The parameter is nullable because of the JsonAdapter signature; callers that need to write
     * null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TaxiLookingDriverArgs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rideId")
        intAdapter.toJson(writer, value.rideId)
        writer.name("placeWaypoints")
        listAdapter.toJson(writer, value.placeWaypoints)
        writer.name("secondsPassed")
        intAdapter.toJson(writer, value.secondsPassed)
        writer.name("elapsedMillisSinceBootWhenCreated")
        longAdapter.toJson(writer, value.elapsedMillisSinceBootWhenCreated)
        writer.endObject()
    }

    /**
     * The number passed equals the label's length, 43 characters.
     */
    override fun toString(): String = StringHelper.describe(43, "GeneratedJsonAdapter(TaxiLookingDriverArgs)")
}

/*
 * Maps TaxiChoosePlaceOnMapArgs to and from a JSON object with waypoints and waypointIndex keys.
 * Each key has its own delegate adapter, built once in the constructor from the Moshi instance.
 * The options table fixes which index selects which key. fromJson fills two nullable locals in any
 * key order, ignores unknown keys and checks that both were seen only after endObject. toJson
 * writes waypoints first, then waypointIndex, through the same adapters.
 */
package tormevan.app.ui.screens.home.taxi.chooseonmap

import textutil.StringHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tormevan.rider.data.taxi.Place

internal class TaxiChoosePlaceOnMapArgsJsonAdapter(moshi: Moshi) : JsonAdapter<TaxiChoosePlaceOnMapArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "waypoints",
            "waypointIndex",
    )

    /**
     * A parameterized List<Place> type makes Moshi supply a list adapter that converts every
     * element with its Place adapter.
     */
    private val waypointsAdapter: JsonAdapter<List<Place>> = moshi.adapter<List<Place>>(Types.newParameterizedType(List::class.java, Place::class.java), emptySet(), "waypoints")

    private val waypointIndexAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "waypointIndex")

    override fun fromJson(reader: JsonReader): TaxiChoosePlaceOnMapArgs {
        var waypoints: List<Place>? = null
        var waypointIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> waypoints = waypointsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waypoints", "waypoints", reader)
                // Moshi's Int adapter rejects numbers that are fractional or outside the Int
                // range.
                1 -> waypointIndex = waypointIndexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waypointIndex", "waypointIndex", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected here, after the loop, whereas a key given as null already
        // failed inside the loop.
        return TaxiChoosePlaceOnMapArgs(
                waypoints = waypoints ?: throw Util.missingProperty("waypoints", "waypoints", reader),
                waypointIndex = waypointIndex ?: throw Util.missingProperty("waypointIndex", "waypointIndex", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TaxiChoosePlaceOnMapArgs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("waypoints")
        waypointsAdapter.toJson(writer, value.waypoints)
        writer.name("waypointIndex")
        waypointIndexAdapter.toJson(writer, value.waypointIndex)
        writer.endObject()
    }

    override fun toString(): String = StringHelper.describe(46, "GeneratedJsonAdapter(TaxiChoosePlaceOnMapArgs)")
}

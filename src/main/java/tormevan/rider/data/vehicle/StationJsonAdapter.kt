/*
 * Converts Station to and from a JSON object with seven keys, each required and non-null. fromJson
 * reads keys in any order, skips unknown names, and stores each decoded value in a nullable local.
 * A JSON null for a known key throws at once. A key that never appears throws when the Station is
 * built after the object closes. Because Station declares no defaults, no mask or reflective
 * constructor is needed. toJson writes the seven properties back under the same keys.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tormevan.core.data.map.Coordinates

class StationJsonAdapter(moshi: Moshi) : JsonAdapter<Station>() {

    /**
     * Position in this list is the when-branch number, so the list and the branches must be kept
     * in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "total_slots",
        "available_slots",
        "coordinates",
        "dock_station_configuration_id",
        "title",
        "types"
    )

    
    /**
     * Shared by id, total_slots and available_slots, all plain Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "id")

    
    private val coordinatesAdapter: JsonAdapter<Coordinates> = moshi.adapter(
        Coordinates::class.java,
        emptySet(),
        "coordinates")

    
    /**
     * Shared by dock_station_configuration_id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "stationConfigurationId")

    
    /**
     * The element type is String, so each entry under types must decode as a string.
     */
    private val typesAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "types")

    override fun fromJson(reader: JsonReader): Station {
        // null marks a key not yet seen, which is why these locals are nullable although every
        // Station property is not.
        var id: Int? = null
        var totalSlots: Int? = null
        var availableSlots: Int? = null
        var coordinates: Coordinates? = null
        var stationConfigurationId: String? = null
        var title: String? = null
        var types_: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their entire values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A null value throws immediately with the reader's path. This is distinct
                    // from the missing-key error raised after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    totalSlots = intAdapter.fromJson(reader)
                    if (totalSlots == null) {
                        throw Util.unexpectedNull("totalSlots", "total_slots", reader)
                    }
                }
                2 -> {
                    availableSlots = intAdapter.fromJson(reader)
                    if (availableSlots == null) {
                        throw Util.unexpectedNull("availableSlots", "available_slots", reader)
                    }
                }
                3 -> {
                    coordinates = coordinatesAdapter.fromJson(reader)
                    if (coordinates == null) {
                        throw Util.unexpectedNull("coordinates", "coordinates", reader)
                    }
                }
                4 -> {
                    stationConfigurationId = stringAdapter.fromJson(reader)
                    if (stationConfigurationId == null) {
                        throw Util.unexpectedNull("stationConfigurationId", "dock_station_configuration_id", reader)
                    }
                }
                5 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                6 -> {
                    types_ = typesAdapter.fromJson(reader)
                    if (types_ == null) {
                        throw Util.unexpectedNull("types_", "types", reader)
                    }
                }
                else -> {  }
            }
        }
        // endObject runs before the checks, so a missing key is only reported once the whole
        // object has been consumed.
        reader.endObject()
        // Example: an otherwise complete object lacking title reaches here with title still null.
        // The elvis branch then throws a missing-property error naming title and its key.
        return Station(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            totalSlots = totalSlots ?: throw Util.missingProperty("totalSlots", "total_slots", reader),
            availableSlots = availableSlots ?: throw Util.missingProperty("availableSlots", "available_slots", reader),
            coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
            stationConfigurationId = stationConfigurationId ?: throw Util.missingProperty(
                "stationConfigurationId", "dock_station_configuration_id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            types = types_ ?: throw Util.missingProperty("types_", "types", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Station?) {
        // Refuses null; use nullSafe() on this adapter to write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options list.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("total_slots")
        intAdapter.toJson(writer, value_.totalSlots)
        writer.name("available_slots")
        intAdapter.toJson(writer, value_.availableSlots)
        writer.name("coordinates")
        coordinatesAdapter.toJson(writer, value_.coordinates)
        writer.name("dock_station_configuration_id")
        stringAdapter.toJson(writer, value_.stationConfigurationId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("types")
        typesAdapter.toJson(writer, value_.types)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Station)"
}

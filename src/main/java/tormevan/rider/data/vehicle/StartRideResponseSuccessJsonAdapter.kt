/*
 * Converts StartRideResponseSuccess to and from a JSON object with the keys vehicle, addons and
 * max_allowed_vehicles_per_user. fromJson reads keys in any order, skips unknown ones, and uses a
 * bitmask to track whether the two defaulted keys appeared. vehicle has no default and is checked
 * on its own as required. With both defaulted keys present, fromJson calls the primary
 * constructor; otherwise it uses the cached default-arguments constructor found by reflection.
 * toJson writes all three keys in a fixed order.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StartRideResponseSuccessJsonAdapter(moshi: Moshi) : JsonAdapter<StartRideResponseSuccess>() {

    /**
     * Position here is both the when-branch number and, for addons and
     * max_allowed_vehicles_per_user, the mask bit 1 shl position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vehicle",
        "addons",
        "max_allowed_vehicles_per_user"
    )

    
    private val vehicleAdapter: JsonAdapter<SharingVehicle> = moshi.adapter(
        SharingVehicle::class.java,
        emptySet(),
        "vehicle")

    
    private val addonsAdapter: JsonAdapter<List<Addon>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Addon::class.java),
        emptySet(),
        "addons")

    
    private val maxRidesAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "maxRides")

    
    /**
     * Cached the first time the reflective path runs. Volatile makes a stored reference visible
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<StartRideResponseSuccess>? = null

    override fun fromJson(reader: JsonReader): StartRideResponseSuccess {
        var vehicle: SharingVehicle? = null
        var addons: List<Addon>? = null
        // 0 is a placeholder. When the key is absent, the constructor uses the declared default of
        // 1 instead.
        var maxRides: Int? = 0

        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // vehicle clears no mask bit because it has no default. A missing vehicle is
                    // reported after the loop instead.
                    vehicle = vehicleAdapter.fromJson(reader)
                    if (vehicle == null) {
                        throw Util.unexpectedNull("vehicle", "vehicle", reader)
                    }
                }
                1 -> {
                    addons = addonsAdapter.fromJson(reader)
                    if (addons == null) {
                        throw Util.unexpectedNull("addons", "addons", reader)
                    }

                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    maxRides = maxRidesAdapter.fromJson(reader)
                    if (maxRides == null) {
                        throw Util.unexpectedNull(
                            "maxRides",
                            "max_allowed_vehicles_per_user",
                            reader
                        )
                    }

                    mask0 = mask0 and 0x4.inv()
                }
                else -> {  }
            }
        }

        reader.endObject()
        // 0xFFFFFFF9 is -1 with bits 1 and 2 cleared, so it matches only when both addons and
        // max_allowed_vehicles_per_user were read. Bit 0 is never cleared.
        return if (mask0 == 0xFFFFFFF9.toInt()) {
            
            
            StartRideResponseSuccess(
                vehicle = vehicle ?: throw Util.missingProperty("vehicle", "vehicle", reader),
                addons = addons!!,
                maxRides = maxRides!!
            )
        } else {
            // Example: an object holding only vehicle leaves mask0 at -1. The result then gets
            // addons = emptyList() and maxRides = 1 from the data class defaults.
            val localConstructor = constructorRef ?:
                StartRideResponseSuccess::class.java.getDeclaredConstructor(
                    SharingVehicle::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // vehicle is still checked here, so a missing vehicle throws a missing-property error
            // on both paths.
            localConstructor.newInstance(
                vehicle ?: throw Util.missingProperty("vehicle", "vehicle", reader),
                addons,
                maxRides,


                mask0,
                null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StartRideResponseSuccess?) {
        // Refuses null; callers that need to write a JSON null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("vehicle")
        vehicleAdapter.toJson(writer, value_.vehicle)
        writer.name("addons")
        addonsAdapter.toJson(writer, value_.addons)
        writer.name("max_allowed_vehicles_per_user")
        maxRidesAdapter.toJson(writer, value_.maxRides)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StartRideResponseSuccess)"
}

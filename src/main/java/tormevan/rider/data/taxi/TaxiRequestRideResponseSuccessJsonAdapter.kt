/*
 * Converts TaxiRequestRideResponseSuccess to and from JSON, with ride_id required and
 * scheduled_ride optional. fromJson skips unknown keys and tracks in a mask whether scheduled_ride
 * appeared. If it did, fromJson constructs the object directly; otherwise it calls the cached
 * synthetic defaults constructor reflectively, so the class's own default applies.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaxiRequestRideResponseSuccessJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TaxiRequestRideResponseSuccess>() {

    val options: JsonReader.Options = JsonReader.Options.of("ride_id", "scheduled_ride")

    val rideIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "rideId")

    val scheduledRideAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "scheduledRide")

    @Volatile
    var cachedConstructor: Constructor<TaxiRequestRideResponseSuccess>? = null

    override fun fromJson(reader: JsonReader): TaxiRequestRideResponseSuccess {
        var rideId: Int? = null
        // Starts at false only to hold a non-null Boolean. When the key is absent this value is
        // still passed, but bit 1 makes the constructor use its declared default instead.
        var scheduledRide: Boolean = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails immediately, unlike an absent ride_id, which fails only after
                // the object ends.
                0 -> rideId = rideIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rideId", "ride_id", reader)
                1 -> {
                    // A null here is rejected even though the key itself is optional.
                    scheduledRide = scheduledRideAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scheduledRide", "scheduled_ride", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with only bit 1 cleared, which happens exactly when scheduled_ride was
        // read; bit 0 belongs to rideId, which has no default and so is never cleared.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TaxiRequestRideResponseSuccess(
                rideId = rideId ?: throw Util.missingProperty("rideId", "ride_id", reader),
                scheduledRide = scheduledRide
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor = this.cachedConstructor ?: TaxiRequestRideResponseSuccess::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
        return localConstructor.newInstance(
			rideId ?: throw Util.missingProperty("rideId", "ride_id", reader),
			scheduledRide, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: TaxiRequestRideResponseSuccess?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ride_id")
        rideIdAdapter.toJson(writer, value.rideId)
        writer.name("scheduled_ride")
        scheduledRideAdapter.toJson(writer, value.scheduledRide)
        writer.endObject()
    }

    /**
     * Capacity 52 is 21 prefix characters, 30 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(52) {
		append("GeneratedJsonAdapter(").append("TaxiRequestRideResponseSuccess").append(')')
	}
}

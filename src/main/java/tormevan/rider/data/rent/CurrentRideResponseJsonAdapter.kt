/*
 * Converts CurrentRideResponse to and from a JSON object with eight snake_case keys. It takes one
 * delegate adapter per property from the injected Moshi at construction. fromJson reads keys in
 * any order and skips unknown ones. It records each key it reads by clearing one mask bit, and it
 * throws on an explicit null for the three lists or the boolean. When all eight keys appear it
 * calls the primary constructor. Otherwise it passes the mask to a cached, reflectively found
 * defaults constructor so absent properties keep their Kotlin defaults. toJson writes all eight
 * keys in a fixed order.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tormevan.rider.data.vehicle.Addon
import tormevan.rider.data.vehicle.SelectedPaymentMethod

class CurrentRideResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentRideResponse>() {
    /**
     * Option index i matches when branch i and mask bit 1 shl i, so reordering names here requires
     * changing both.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of(
        "rental", "vehicle", "addons", "zone_update_timestamp",
        "selected_payment_method", "vehicles", "vehicle_models", "multiple_bookings_enabled"
    )

    /**
     * The four nullable properties keep a JSON null as null and clear their bit all the same.
     */
    private val rentalAdapter: JsonAdapter<Rental?> = moshi.adapter(Rental::class.java, emptySet(), "rental")
    private val vehicleAdapter: JsonAdapter<RentalVehicle?> = moshi.adapter(RentalVehicle::class.java, emptySet(), "vehicle")
    /**
     * Types.newParameterizedType builds the List<Addon> type, so Moshi returns a list adapter that
     * applies the Addon adapter to each element.
     */
    private val addonsAdapter: JsonAdapter<List<Addon>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Addon::class.java), emptySet(), "addons")
    /**
     * Uses the boxed Long class, matching the nullable Long? property.
     */
    private val zoneUpdateTimestampAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "zoneUpdateTimestamp")
    private val selectedPaymentMethodAdapter: JsonAdapter<SelectedPaymentMethod?> =
        moshi.adapter(SelectedPaymentMethod::class.java, emptySet(), "selectedPaymentMethod")
    private val vehiclesAdapter: JsonAdapter<List<RentalVehicle>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RentalVehicle::class.java), emptySet(), "vehicles")
    private val vehicleModelsAdapter: JsonAdapter<List<RentVehicleModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RentVehicleModel::class.java), emptySet(), "vehicleModels")
    private val multipleBookingsEnabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "multipleBookingsEnabled")

    @Volatile private var constructorCache: Constructor<CurrentRideResponse>? = null

    override fun fromJson(reader: JsonReader): CurrentRideResponse {
        reader.beginObject()
        // All bits set means no key seen yet; bits 0 to 7 follow the option order above.
        var mask = -1
        var rental: Rental? = null
        var vehicle: RentalVehicle? = null
        var addons: List<Addon>? = null
        var zoneUpdateTimestamp: Long? = null
        var selectedPaymentMethod: SelectedPaymentMethod? = null
        var vehicles: List<RentalVehicle>? = null
        var vehicleModels: List<RentVehicleModel>? = null
        // Starts as false because the primitive constructor parameter needs a value; when the key
        // is absent the set bit 7 makes the defaults constructor ignore it.
        var multipleBookingsEnabled = false
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { rental = rentalAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { vehicle = vehicleAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> {
                    addons = addonsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addons", "addons", reader)
                    mask = mask and 4.inv()
                }
                3 -> { zoneUpdateTimestamp = zoneUpdateTimestampAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { selectedPaymentMethod = selectedPaymentMethodAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> {
                    vehicles = vehiclesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vehicles", "vehicles", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    vehicleModels = vehicleModelsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vehicleModels", "vehicle_models", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    multipleBookingsEnabled = multipleBookingsEnabledAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("multipleBookingsEnabled", "multiple_bookings_enabled", reader)
                    mask = mask and 128.inv()
                }
            }
        }
        reader.endObject()
        // All eight keys give -1 & ~255 = -256; with only "rental" and "vehicles" the mask is -1 &
        // ~1 & ~32 = -34, which takes the defaults path.
        return if (mask == -256) {
            // Bits 2, 5 and 6 are cleared only after a non-null list was stored, so reaching this
            // branch makes the !! assertions hold.
            CurrentRideResponse(rental, vehicle, addons!!, zoneUpdateTimestamp, selectedPaymentMethod, vehicles!!, vehicleModels!!, multipleBookingsEnabled)
        } else {
            // Properties missing from the JSON take their defaults via the synthetic constructor
            val ctor = constructorCache ?: CurrentRideResponse::class.java.getDeclaredConstructor(
                Rental::class.java, RentalVehicle::class.java, List::class.java, Long::class.javaObjectType,
                SelectedPaymentMethod::class.java, List::class.java, List::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            // Lists left null here have their bits still set, so the constructor replaces them
            // with emptyList; the final null is the marker argument.
            ctor.newInstance(rental, vehicle, addons, zoneUpdateTimestamp, selectedPaymentMethod, vehicles, vehicleModels, multipleBookingsEnabled, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CurrentRideResponse?) {
        // A null value is rejected rather than written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("rental")
        rentalAdapter.toJson(writer, value.rental)
        writer.name("vehicle")
        vehicleAdapter.toJson(writer, value.vehicle)
        writer.name("addons")
        addonsAdapter.toJson(writer, value.addons)
        writer.name("zone_update_timestamp")
        zoneUpdateTimestampAdapter.toJson(writer, value.zoneUpdateTimestamp)
        writer.name("selected_payment_method")
        selectedPaymentMethodAdapter.toJson(writer, value.selectedPaymentMethod)
        writer.name("vehicles")
        vehiclesAdapter.toJson(writer, value.vehicles)
        writer.name("vehicle_models")
        vehicleModelsAdapter.toJson(writer, value.vehicleModels)
        writer.name("multiple_bookings_enabled")
        multipleBookingsEnabledAdapter.toJson(writer, value.multipleBookingsEnabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CurrentRideResponse)"
}

/*
 * Reads and writes AvailableBookingBody as JSON through Moshi, using adapters for nullable Int,
 * String, List<Int> and primitive Int. fromJson collects each known key into a local and throws
 * when a required value is null or absent. A bitmask tracks which of the three defaulted
 * parameters appeared, and that mask selects either the direct constructor or the cached
 * reflective default-arguments constructor. toJson emits all nine keys in declaration order.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import strings.StringBuilders
import java.lang.reflect.Constructor

public class AvailableBookingBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AvailableBookingBody>() {
    /**
     * The index of each name here is what selectName returns, so this list must stay aligned with
     * the when branches in fromJson.
     */
    private val options: CompositionSetup = CompositionSetup.of("pick_up_location",
        "return_location", "pick_up_date", "return_date", "model_id", "addons",
        "pricing_package_id", "fleet_id", "vehicle_id")

    /**
     * One nullable Int adapter serves all five optional integer fields, so a JSON null is accepted
     * for any of them.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "pickupLocation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "pickupDate")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "addons")

    /**
     * This is a primitive int adapter, and together with the elvis throw below it makes a JSON
     * null for fleet_id an error.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "fleetId")

    @Volatile
    private var constructor: Constructor<AvailableBookingBody>? = null

    public override fun fromJson(reader: JsonReader): AvailableBookingBody {
        var pickupLocation: Int? = null
        var returnLocation: Int? = null
        var pickupDate: String? = null
        var returnDate: String? = null
        var modelId: Int? = null
        var addons: List<Int>? = null
        var pricingPackageId: Int? = null
        // The required values start as null, so a null after the loop means the key never
        // appeared, and missingProperty is thrown for it.
        var fleetId: Int? = null
        var vehicleId: Int? = null
        // Every bit starts set, and only bits 0, 1 and 6 are ever cleared: these are the positions
        // of the parameters that have defaults.
        var mask0 = -1
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pickupLocation = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    returnLocation = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null is rejected here with unexpectedNull, while a missing key
                    // is reported later with missingProperty.
                    pickupDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupDate", "pick_up_date", reader)
                }
                3 -> {
                    returnDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnDate", "return_date", reader)
                }
                // modelId has no default, so it touches no mask bit, and an absent key simply
                // passes null to the constructor.
                4 -> modelId = nullableIntAdapter.fromJson(reader)
                5 -> {
                    addons = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addons", "addons", reader)
                }
                6 -> {
                    pricingPackageId = nullableIntAdapter.fromJson(reader)
                    // 0xffffffbf clears bit 6 because pricingPackageId is constructor parameter 6,
                    // counting from 0.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    fleetId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fleetId", "fleet_id", reader)
                }
                8 -> vehicleId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xffffffbc only when bits 0, 1 and 6 were all cleared. Example: a body
        // without pick_up_location keeps bit 0 set, giving 0xffffffbd, so the reflective branch
        // runs and pickupLocation takes its default, null.
        if (mask0 == 0xffffffbc.toInt()) {
            return AvailableBookingBody(
                pickupDate = pickupDate ?: throw Util.missingProperty("pickupDate", "pick_up_date", reader),
                    returnDate = returnDate ?: throw Util.missingProperty("returnDate", "return_date", reader),
                    addons = addons ?: throw Util.missingProperty("addons", "addons", reader),
                    fleetId = fleetId ?: throw Util.missingProperty("fleetId", "fleet_id", reader),
                    pickupLocation = pickupLocation,
                    returnLocation = returnLocation,
                    modelId = modelId,
                    pricingPackageId = pricingPackageId,
                    vehicleId = vehicleId,
            )
        } else {
            // The parameter types list the nine fields in declaration order, then the Int mask and
            // the marker that Kotlin's default-arguments constructor takes. The constructor is
            // cached after the first lookup.
            val localConstructor: Constructor<AvailableBookingBody> = this.constructor
                        ?: AvailableBookingBody::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            String::class.java,
                            String::class.java, Int::class.javaObjectType,
                            List::class.java, Int::class.javaObjectType,
                            Int::class.javaPrimitiveType, Int::class.javaObjectType,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            // The arguments follow constructor order, and the missingProperty checks run as each
            // argument is evaluated. If several required keys are missing, pickupDate is the one
            // reported.
            return localConstructor.newInstance(
                pickupLocation,
                returnLocation,
                 pickupDate ?: throw Util.missingProperty("pickupDate", "pick_up_date", reader),
                    returnDate ?: throw Util.missingProperty("returnDate", "return_date", reader),
                modelId,
                addons ?: throw Util.missingProperty("addons", "addons", reader),
                pricingPackageId,
                fleetId ?: throw Util.missingProperty("fleetId", "fleet_id", reader),
                vehicleId,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: AvailableBookingBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null, and whether a null value's key appears
        // depends on the writer's serializeNulls setting.
        writer.name("pick_up_location")
        nullableIntAdapter.toJson(writer, value_.pickupLocation)
        writer.name("return_location")
        nullableIntAdapter.toJson(writer, value_.returnLocation)
        writer.name("pick_up_date")
        stringAdapter.toJson(writer, value_.pickupDate)
        writer.name("return_date")
        stringAdapter.toJson(writer, value_.returnDate)
        writer.name("model_id")
        nullableIntAdapter.toJson(writer, value_.modelId)
        writer.name("addons")
        listOfIntAdapter.toJson(writer, value_.addons)
        writer.name("pricing_package_id")
        nullableIntAdapter.toJson(writer, value_.pricingPackageId)
        writer.name("fleet_id")
        intAdapter.toJson(writer, value_.fleetId)
        writer.name("vehicle_id")
        nullableIntAdapter.toJson(writer, value_.vehicleId)
        writer.endObject()
    }

    public override fun toString(): String = StringBuilders.build(42,
        "GeneratedJsonAdapter(AvailableBookingBody)")
}

/*
 * Converts BookVehicleBody to and from JSON with Moshi. fromJson matches each key against options,
 * decodes it with one of the per-type delegate adapters, and keeps the value in a local. It then
 * builds the object through the primary constructor when pricing_package_id was present. When that
 * key was absent, it uses Kotlin's synthetic default-argument constructor, looked up once by
 * reflection and cached in constructorRef. toJson writes all ten keys with the same delegates.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookVehicleBodyJsonAdapter(moshi: Moshi) : JsonAdapter<BookVehicleBody>() {
    /**
     * selectName returns the index of a matched key in this list, so this order must stay in step
     * with the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pick_up_location",
        "return_location",
        "pick_up_date",
        "return_date",
        "vehicle_model",
        "addons",
        "payment_method_id",
        "pricing_package_id",
        "fleet_id",
        "vehicle_id",
    )

    /**
     * Primitive int delegate shared by all four required Int properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "startZoneId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pickupDate")

    /**
     * Reads addons as a List of boxed Integer, the Java type behind List<Int>.
     */
    private val listOfIntegerAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, java.lang.Integer::class.java), emptySet(), "addons")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentMethodId")

    /**
     * Boxed Integer delegate, so pricingPackageId and vehicleId can hold JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "pricingPackageId")

    @Volatile
    private var constructorRef: Constructor<BookVehicleBody>? = null

    override fun fromJson(reader: JsonReader): BookVehicleBody {
        reader.beginObject()
        var startZoneId: Int? = null
        var endZoneId: Int? = null
        var pickupDate: String? = null
        var returnDate: String? = null
        var vehicleModelId: Int? = null
        var addons: List<Int>? = null
        var paymentMethodId: String? = null
        var pricingPackageId: Int? = null
        var fleetId: Int? = null
        var vehicleId: Int? = null
        // Mask of defaulted parameters for the synthetic constructor. All bits start set, and only
        // bit 7 (value 128, pricingPackageId, the sole parameter with a default) is ever cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    startZoneId = intAdapter.fromJson(reader)
                    // A key present with JSON null is rejected here, and the error names both the
                    // property and the JSON key. A repeated key simply overwrites the earlier
                    // value.
                    if (startZoneId == null) throw Util.unexpectedNull(
                        "startZoneId",
                        "pick_up_location",
                        reader
                    )
                }
                1 -> {
                    endZoneId = intAdapter.fromJson(reader)
                    if (endZoneId == null) throw Util.unexpectedNull(
                        "endZoneId",
                        "return_location",
                        reader
                    )
                }
                2 -> {
                    pickupDate = stringAdapter.fromJson(reader)
                    if (pickupDate == null) throw Util.unexpectedNull(
                        "pickupDate",
                        "pick_up_date",
                        reader
                    )
                }
                3 -> {
                    returnDate = stringAdapter.fromJson(reader)
                    if (returnDate == null) throw Util.unexpectedNull(
                        "returnDate",
                        "return_date",
                        reader
                    )
                }
                4 -> {
                    vehicleModelId = intAdapter.fromJson(reader)
                    if (vehicleModelId == null) throw Util.unexpectedNull(
                        "vehicleModelId",
                        "vehicle_model",
                        reader
                    )
                }
                5 -> {
                    addons = listOfIntegerAdapter.fromJson(reader)
                    if (addons == null) throw Util.unexpectedNull(
                        "addons",
                        "addons",
                        reader
                    )
                }
                6 -> {
                    // There is no null check or mask bit here: paymentMethodId is nullable without
                    // a default, so an absent key and a JSON null both leave null.
                    paymentMethodId = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    pricingPackageId = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 7 marks pricingPackageId as supplied even when its JSON value
                    // is null; -1 and -129 gives -129.
                    mask = mask and -129
                }
                8 -> {
                    fleetId = intAdapter.fromJson(reader)
                    if (fleetId == null) throw Util.unexpectedNull(
                        "fleetId",
                        "fleet_id",
                        reader
                    )
                }
                9 -> {
                    vehicleId = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        val result: BookVehicleBody
        // -129 means pricing_package_id was read, so the primary constructor takes every value
        // directly. The same object without that key keeps mask at -1 and falls to the else
        // branch.
        if (mask == -129) {
            // A required local still null here was never present in the JSON, so missingProperty
            // is thrown for the first such argument in the order written.
            result = BookVehicleBody(
                startZoneId = startZoneId ?: throw Util.missingProperty(
                    "startZoneId",
                    "pick_up_location",
                    reader
                ),
                endZoneId = endZoneId ?: throw Util.missingProperty(
                    "endZoneId",
                    "return_location",
                    reader
                ),
                pickupDate = pickupDate ?: throw Util.missingProperty(
                    "pickupDate",
                    "pick_up_date",
                    reader
                ),
                returnDate = returnDate ?: throw Util.missingProperty(
                    "returnDate",
                    "return_date",
                    reader
                ),
                vehicleModelId = vehicleModelId ?: throw Util.missingProperty(
                    "vehicleModelId",
                    "vehicle_model",
                    reader
                ),
                addons = addons ?: throw Util.missingProperty(
                    "addons",
                    "addons",
                    reader
                ),
                paymentMethodId = paymentMethodId,
                pricingPackageId = pricingPackageId,
                fleetId = fleetId ?: throw Util.missingProperty(
                    "fleetId",
                    "fleet_id",
                    reader
                ),
                vehicleId = vehicleId,
            )
        } else {
            // Parameter types of the synthetic constructor: the ten properties in declaration
            // order, then the int mask and the DefaultConstructorMarker. They must match the data
            // class exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?: BookVehicleBody::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

            // With mask -1 the synthetic constructor substitutes the default null for
            // pricingPackageId and uses the passed values for parameters without defaults. The
            // trailing null fills the marker slot.
            result = localConstructor.newInstance(
                startZoneId ?: throw Util.missingProperty("startZoneId", "pick_up_location", reader),
                endZoneId ?: throw Util.missingProperty("endZoneId", "return_location", reader),
                pickupDate ?: throw Util.missingProperty("pickupDate", "pick_up_date", reader),
                returnDate ?: throw Util.missingProperty("returnDate", "return_date", reader),
                vehicleModelId ?: throw Util.missingProperty("vehicleModelId", "vehicle_model", reader),
                addons ?: throw Util.missingProperty("addons", "addons", reader),
                paymentMethodId,
                pricingPackageId,
                fleetId ?: throw Util.missingProperty("fleetId", "fleet_id", reader),
                vehicleId,
                mask,
                null,
            )
        }

        return result
    }

    override fun toJson(writer: JsonWriter, value_: BookVehicleBody?) {
        // A null body is refused rather than written as JSON null; that case belongs to a
        // nullSafe() wrapper.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // All ten keys are written in declaration order. For the nullable properties, whether a
        // null value appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("pick_up_location")
        intAdapter.toJson(writer, value_.startZoneId)
        writer.name("return_location")
        intAdapter.toJson(writer, value_.endZoneId)
        writer.name("pick_up_date")
        stringAdapter.toJson(writer, value_.pickupDate)
        writer.name("return_date")
        stringAdapter.toJson(writer, value_.returnDate)
        writer.name("vehicle_model")
        intAdapter.toJson(writer, value_.vehicleModelId)
        writer.name("addons")
        listOfIntegerAdapter.toJson(writer, value_.addons)
        writer.name("payment_method_id")
        nullableStringAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("pricing_package_id")
        nullableIntAdapter.toJson(writer, value_.pricingPackageId)
        writer.name("fleet_id")
        intAdapter.toJson(writer, value_.fleetId)
        writer.name("vehicle_id")
        nullableIntAdapter.toJson(writer, value_.vehicleId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookVehicleBody)"
}

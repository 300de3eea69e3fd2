/*
 * Converts AvailableBookingResponseSuccess to and from JSON with Moshi. Each snake_case key maps
 * to a property, and each value goes through a nested adapter taken from Moshi at construction.
 * fromJson accepts keys in any order and records in a bit mask which of the two defaulted
 * properties were seen. It then checks the three required properties and builds the object through
 * the primary constructor, or through the reflected and cached Kotlin defaults constructor when a
 * default must be applied. toJson writes all five keys in a fixed order.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import strings.StringBuilders
import java.lang.reflect.Constructor
import tormevan.rider.data.vehicle.Addon
import tormevan.rider.data.vehicle.SelectedPaymentMethod

/**
 * A type adapter for [tormevan.rider.data.rent.AvailableBookingResponseSuccess]
 */
class AvailableBookingResponseSuccessJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableBookingResponseSuccess>() {
    /**
     * The position of each name here is the index that selectName returns, and fromJson's when
     * branches depend on it. Reordering these names means renumbering those branches.
     */
    private val options: CompositionSetup = CompositionSetup.of("vehicle_model", "addons",
      "selected_payment_method", "pricing_package_id", "special_price")

    private val rentVehicleModelAdapter: JsonAdapter<RentVehicleModel> =
            moshi.adapter(RentVehicleModel::class.java, emptySet(), "rentVehicleModel")

    private val addonsAdapter: JsonAdapter<List<Addon>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Addon::class.java), emptySet(), "addons")

    private val selectedPaymentMethodAdapter : JsonAdapter<SelectedPaymentMethod> =
      moshi.adapter(SelectedPaymentMethod::class.java, emptySet(), "selectedPaymentMethod")

    private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "pricingPackageId")

    private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "specialPrice")

    @Volatile
    private var constructorRef: Constructor<AvailableBookingResponseSuccess>? = null

    override fun toString(): String = StringBuilders.build(53,
      "GeneratedJsonAdapter(AvailableBookingResponseSuccess)")

    override fun fromJson(reader: JsonReader): AvailableBookingResponseSuccess {
        var rentVehicleModel : RentVehicleModel? = null
        var addons : List<Addon>? = null
        var selectedPaymentMethod : SelectedPaymentMethod? = null
        var pricingPackageId : Int? = null
        var specialPrice: String?= null
        // Bits stay set for defaulted properties that were absent from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key gives -1 without consuming the name, so that branch skips both name
            // and value; a repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // This value is required and non-null: a JSON null fails at once with the
                    // property and key named, while a missing key is only caught after the loop.
                    rentVehicleModel = rentVehicleModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rentVehicleModel", "vehicle_model", reader)
                }

                1 -> {
                    addons = addonsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("addons", "addons", reader)
                }

                2 -> {
                    selectedPaymentMethod = selectedPaymentMethodAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selectedPaymentMethod", "selected_payment_method", reader)
                }

                3 -> {
                    pricingPackageId = nullableIntAdapter.fromJson(reader)
                    // Constructor parameter index 3 maps to bit 0x8. Clearing it tells the
                    // defaults constructor that an explicit value, possibly null, was read, so no
                    // default is applied.
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    specialPrice = nullableStringAdapter.fromJson(reader)
                    // Bit 0x10 belongs to index 4; once both keys are seen, -1 with 0x8 and 0x10
                    // cleared is -25.
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted properties were read, so the primary constructor is enough
        if (mask0 == -25) {
            if (rentVehicleModel == null)  {
                throw Util.missingProperty("rentVehicleModel", "vehicle_model", reader)
            }
            if (addons == null) {
                throw Util.missingProperty("addons", "addons", reader)
            }
            if (selectedPaymentMethod == null) {
                throw Util.missingProperty("selectedPaymentMethod", "selected_payment_method", reader)
            }

            return AvailableBookingResponseSuccess(rentVehicleModel, addons, selectedPaymentMethod, pricingPackageId, specialPrice)
        }

        // The synthetic constructor applies the defaults selected by the mask
        val localConstructor: Constructor<AvailableBookingResponseSuccess> = this.constructorRef
                ?: AvailableBookingResponseSuccess::class.java.getDeclaredConstructor(RentVehicleModel::class.java,
                        List::class.java, SelectedPaymentMethod::class.java, Int::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // On this path the required checks run after the reflective lookup, so a response missing
        // a required key still triggers that lookup before failing.
        if (rentVehicleModel == null)  {
            throw Util.missingProperty("rentVehicleModel", "vehicle_model", reader)
        }
        if (addons == null) {
            throw Util.missingProperty("addons", "addons", reader)
        }
        if (selectedPaymentMethod == null) {
            throw Util.missingProperty("selectedPaymentMethod", "selected_payment_method", reader)
        }

        // The mask follows the values: each bit still set makes the constructor use that
        // optional's default, and the final null fills the marker parameter. Example: with only
        // pricing_package_id present the mask is -9, so specialPrice takes its default.
        return localConstructor.newInstance(rentVehicleModel, addons, selectedPaymentMethod, pricingPackageId,
                specialPrice, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AvailableBookingResponseSuccess?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! ".toString() +
              "Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicle_model")
        rentVehicleModelAdapter.toJson(writer, value_.rentVehicleModel)
        writer.name("addons")
        addonsAdapter.toJson(writer, value_.addons)
        writer.name("selected_payment_method")
        selectedPaymentMethodAdapter.toJson(writer, value_.selectedPaymentMethod)
        // Both optional keys are always passed to the writer; whether a null value actually
        // appears in the output is left to the writer's serializeNulls setting.
        writer.name("pricing_package_id")
        nullableIntAdapter.toJson(writer, value_.pricingPackageId)
        writer.name("special_price")
        nullableStringAdapter.toJson(writer, value_.specialPrice)
        writer.endObject()
    }
}

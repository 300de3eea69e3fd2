/*
 * Converts StartRideArgs to and from JSON objects with Moshi. fromJson reads keys in any order,
 * matches them against a fixed name table, hands each value to a per-type child adapter, and skips
 * unknown keys. A bit mask records which of the three defaulted properties appeared. When all
 * three did, the primary constructor is called directly; otherwise a reflectively found synthetic
 * constructor applies the Kotlin defaults for the missing ones. toJson writes all eight keys in
 * declaration order.
 */
package tormevan.app.ui.screens.startride

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StartRideArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartRideArgs>() {
    /**
     * The position of each name is the index selectName returns (0 to 7) and must match the when
     * branches in fromJson; reordering the names would route values to the wrong properties.
     */
    private val options: Options = Options.of(
        "controlFlow", "vehicleId", "vehicleModelId", "title",
        "paymentMethodId", "addonsIds", "pricingPackageId", "bookingId",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "controlFlow")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "vehicleId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Built as a parameterized List of boxed Int because the element type is erased at runtime and
     * Moshi needs it to choose the element adapter.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(),
            "addonsIds",
        )

    private val nullableIntegerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "pricingPackageId")

    @Volatile
    private var cachedConstructor: Constructor<StartRideArgs>? = null

    override fun fromJson(reader: JsonReader): StartRideArgs {
        reader.beginObject()
        var controlFlow: String? = null
        var vehicleId: Int? = null
        var vehicleModelId: Int? = null
        var title: String? = null
        var paymentMethodId: String? = null
        var addonsIds: List<Int>? = null
        var pricingPackageId: Int? = null
        var bookingId: Int? = null
        // Starts with every bit set; reading addonsIds, pricingPackageId or bookingId clears bit
        // 5, 6 or 7, matching their parameter positions, so a bit still set later means that
        // default is used.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> controlFlow = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("controlFlow", "controlFlow", reader)
                1 -> vehicleId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vehicleId", "vehicleId", reader)
                2 -> vehicleModelId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vehicleModelId", "vehicleModelId", reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> paymentMethodId = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null is rejected because the property is non-null, while
                // omitting the key falls back to the empty-list default.
                5 -> { addonsIds = listOfIntAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("addonsIds", "addonsIds", reader)
                    mask = mask and 0x20.inv() }
                // An explicit null still clears the bit, so null is passed instead of the default.
                6 -> { pricingPackageId = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and 0x40.inv() }
                7 -> { bookingId = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and 0x80.inv() }
            }
        }
        reader.endObject()

        // All defaulted properties were present, so the primary constructor can be used
        return if (mask == 0xFFFFFF1F.toInt()) {
            StartRideArgs(
                controlFlow = controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
                vehicleId = vehicleId ?: throw Util.missingProperty("vehicleId", "vehicleId", reader),
                vehicleModelId = vehicleModelId ?: throw Util.missingProperty("vehicleModelId", "vehicleModelId", reader),
                title = title,
                paymentMethodId = paymentMethodId,
                addonsIds = addonsIds as List<Int>,
                pricingPackageId = pricingPackageId,
                bookingId = bookingId,
            )
        } else {
            // Example: JSON with addonsIds and pricingPackageId but no bookingId leaves mask
            // 0xFFFFFF9F, which fails the check above; bit 7 is still set, so the synthetic
            // constructor uses bookingId's default.
            val ctor = cachedConstructor ?: StartRideArgs::class.java.getDeclaredConstructor(
                String::class.java, Int::class.java, Int::class.java,
                String::class.java, String::class.java,
                List::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
            // Required values are checked before the call, so a missing required key fails with an
            // error naming that property.
            ctor.newInstance(
                controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
                vehicleId ?: throw Util.missingProperty("vehicleId", "vehicleId", reader),
                vehicleModelId ?: throw Util.missingProperty("vehicleModelId", "vehicleModelId", reader),
                title, paymentMethodId, addonsIds, pricingPackageId, bookingId,
                mask, null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StartRideArgs?) {
        // Null input is refused; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("controlFlow"); stringAdapter.toJson(writer, value.controlFlow)
        writer.name("vehicleId"); intAdapter.toJson(writer, value.vehicleId)
        writer.name("vehicleModelId"); intAdapter.toJson(writer, value.vehicleModelId)
        writer.name("title"); nullableStringAdapter.toJson(writer, value.title)
        writer.name("paymentMethodId"); nullableStringAdapter.toJson(writer, value.paymentMethodId)
        writer.name("addonsIds"); listOfIntAdapter.toJson(writer, value.addonsIds)
        writer.name("pricingPackageId"); nullableIntegerAdapter.toJson(writer, value.pricingPackageId)
        writer.name("bookingId"); nullableIntegerAdapter.toJson(writer, value.bookingId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StartRideArgs)"
}

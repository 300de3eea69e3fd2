/*
 * Reads and writes TaxiClassesResponseSuccess with Moshi, using one sub-adapter per property built
 * from the given Moshi. fromJson stores each known key's value in a local and clears that
 * property's bit in mask1 when it has a default. If every defaulted key was read, it calls the
 * primary constructor. Otherwise it reflectively calls the constructor that takes the mask and
 * fills in defaults, caching it. toJson writes all seven keys in a fixed order.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tormevan.rider.data.vehicle.SelectedPaymentMethod
import java.lang.reflect.Constructor

class TaxiClassesResponseSuccessJsonAdapter(moshi: Moshi) : JsonAdapter<TaxiClassesResponseSuccess>() {

    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson and the bit each branch clears.
     */
    private val options: Options = Options.of(
        "classes",
        "waypoints",
        "scheduled_data",
        "selected_payment_method",
        "scheduled_rides_only",
        "max_comment_length",
        "next_request_seconds"
    )

    private val classesAdapter: JsonAdapter<List<TaxiClass>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TaxiClass::class.java),
        emptySet(),
        "classes"
    )

    private val waypointsAdapter: JsonAdapter<List<List<Double>>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(List::class.java, Double::class.javaObjectType)
        ),
        emptySet(),
        "waypoints"
    )

    /**
     * Its result may be null and is stored without a check, so an explicit JSON null for
     * scheduled_data is accepted and still clears bit 2.
     */
    private val scheduledDataAdapter: JsonAdapter<ScheduledData?> = moshi.adapter(
        ScheduledData::class.java,
        emptySet(),
        "scheduledData"
    )

    private val selectedPaymentMethodAdapter: JsonAdapter<SelectedPaymentMethod> = moshi.adapter(
        SelectedPaymentMethod::class.java,
        emptySet(),
        "selectedPaymentMethod"
    )

    private val scheduledRidesOnlyAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "scheduledRidesOnly"
    )

    /**
     * Uses the boxed Integer type so null passes through; max_comment_length and
     * next_request_seconds are both read and written with it, as both are Int?.
     */
    private val maxCommentLengthAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "maxCommentLength"
    )

    override fun fromJson(reader: JsonReader): TaxiClassesResponseSuccess? {
        var classes: List<TaxiClass>? = null
        var waypoints: List<List<Double>>? = null
        var scheduledData: ScheduledData? = null
        var selectedPaymentMethod: SelectedPaymentMethod? = null
        var scheduledRidesOnly = false
        var maxCommentLength: Int? = null
        var nextRequestSeconds: Int? = null
        // A cleared bit marks a property with a default value that was present in the JSON
        var mask1 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // JSON do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for classes throws instead of falling back to the empty-list
                    // default.
                    classes = classesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("classes", "classes", reader)
                    // Clearing bit 0 records that classes came from the JSON; if the key repeats,
                    // the later value overwrites the earlier one.
                    mask1 = mask1 and 0b1.inv()
                }
                1 -> {
                    waypoints = waypointsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("waypoints", "waypoints", reader)
                    mask1 = mask1 and 0b10.inv()
                }
                2 -> {
                    scheduledData = scheduledDataAdapter.fromJson(reader)
                    mask1 = mask1 and 0b100.inv()
                }
                3 -> {
                    // No mask bit is cleared: selectedPaymentMethod has no default, and its
                    // absence is caught after the loop.
                    selectedPaymentMethod = selectedPaymentMethodAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selectedPaymentMethod", "selected_payment_method", reader)
                }
                4 -> {
                    scheduledRidesOnly = scheduledRidesOnlyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scheduledRidesOnly", "scheduled_rides_only", reader)
                    mask1 = mask1 and 0b10000.inv()
                }
                5 -> {
                    maxCommentLength = maxCommentLengthAdapter.fromJson(reader)
                    mask1 = mask1 and 0b100000.inv()
                }
                6 -> {
                    nextRequestSeconds = maxCommentLengthAdapter.fromJson(reader)
                    mask1 = mask1 and 0b1000000.inv()
                }
            }
        }

        reader.endObject()

        // Bits 0, 1, 2, 4, 5 and 6 sum to 119, and -1 with those bits cleared is -120, so this
        // holds exactly when every defaulted key was read. Bit 3 is never touched. Omitting only
        // waypoints leaves bit 1 set, giving -118 and the reflective branch.
        return if (mask1 == -120) {
            // Every property with a default was read, so the primary constructor can be used
            val finalClasses = checkNotNull(classes)
            // checkNotNull cannot fail here, because a bit is only cleared after a non-null value
            // was assigned.
            val finalWaypoints = checkNotNull(waypoints)
            // selectedPaymentMethod has no mask bit, so its absence must be checked separately on
            // both branches.
            val finalSelectedPaymentMethod = selectedPaymentMethod
                ?: throw Util.missingProperty("selectedPaymentMethod", "selected_payment_method", reader)

            TaxiClassesResponseSuccess(
                classes = finalClasses,
                waypoints = finalWaypoints,
                scheduledData = scheduledData,
                selectedPaymentMethod = finalSelectedPaymentMethod,
                scheduledRidesOnly = scheduledRidesOnly,
                maxCommentLength = maxCommentLength,
                nextRequestSeconds = nextRequestSeconds
            )
        } else {
            // Use reflection for defaults
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorCache ?: TaxiClassesResponseSuccess::class.java
                .getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    ScheduledData::class.java,
                    SelectedPaymentMethod::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }

            // For each bit still set in mask1, the constructor uses that property's declared
            // default. A null classes or waypoints passed here therefore becomes an empty list.
            // The trailing null fills the marker parameter.
            constructor.newInstance(
                classes,
                waypoints,
                scheduledData,
                selectedPaymentMethod
                    ?: throw Util.missingProperty("selectedPaymentMethod", "selected_payment_method", reader),
                scheduledRidesOnly,
                maxCommentLength,
                nextRequestSeconds,
                mask1,
                null
            )
        }
    }

    /**
     * Volatile so a constructor stored by one thread is seen by others; concurrent first calls may
     * each look it up and store an equivalent one.
     */
    @Volatile
    private var constructorCache: Constructor<TaxiClassesResponseSuccess>? = null

    override fun toJson(writer: JsonWriter, value_: TaxiClassesResponseSuccess?) {
        // Null values are refused; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("classes")
        classesAdapter.toJson(writer, value_.classes)
        writer.name("waypoints")
        waypointsAdapter.toJson(writer, value_.waypoints)
        writer.name("scheduled_data")
        scheduledDataAdapter.toJson(writer, value_.scheduledData)
        writer.name("selected_payment_method")
        selectedPaymentMethodAdapter.toJson(writer, value_.selectedPaymentMethod)
        writer.name("scheduled_rides_only")
        scheduledRidesOnlyAdapter.toJson(writer, value_.scheduledRidesOnly)
        writer.name("max_comment_length")
        maxCommentLengthAdapter.toJson(writer, value_.maxCommentLength)
        writer.name("next_request_seconds")
        maxCommentLengthAdapter.toJson(writer, value_.nextRequestSeconds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaxiClassesResponseSuccess)"
}

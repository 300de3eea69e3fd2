/*
 * Reads and writes TaxiGetStatusResponseSuccess as a JSON object with the boolean keys
 * is_available and is_active_ride. fromJson clears one mask bit for each key it reads and throws
 * when a value comes back null. When both keys are present it calls the constructor directly.
 * Otherwise it calls the default-argument constructor by reflection, which applies the class
 * default of false to each missing flag. toJson writes both flags in a fixed order.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TaxiGetStatusResponseSuccessJsonAdapter(moshi: Moshi) :
    JsonAdapter<TaxiGetStatusResponseSuccess>() {

    /**
     * The order must match the 0 and 1 branches, because selectName returns positions in this
     * list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_available",
        "is_active_ride"
    )

    /**
     * A single adapter handles both flags, and a null result from it is turned into an error in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isAvailable"
    )

    /**
     * The constructor is cached after the first reflective lookup, and volatile publishes the
     * stored reference to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TaxiGetStatusResponseSuccess>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("TaxiGetStatusResponseSuccess").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TaxiGetStatusResponseSuccess {
        // These start as false rather than null because the reflective constructor takes primitive
        // booleans and cannot receive null. When a key is absent, its still-set bit makes the
        // constructor use the default anyway.
        var isAvailable: Boolean? = false
        var activeRide: Boolean? = false
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The unexpectedNull error names both the Kotlin property and the JSON key.
                    isAvailable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAvailable", "is_available", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    activeRide = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("activeRide", "is_active_ride", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys read leaves exactly bits 0 and 1 cleared. For example, an object with only
        // is_available leaves 0xfffffffe and goes to the reflective path.
        return if (mask0 == 0xfffffffc.toInt()) {
            // These casts cannot fail, because both locals start as false and are only ever
            // assigned non-null adapter results.
            TaxiGetStatusResponseSuccess(
                isAvailable = isAvailable as Boolean,
                activeRide = activeRide as Boolean
            )
        } else {
            // The argument types must match the synthetic constructor: two primitive booleans, the
            // int mask, and the marker class.
            val localConstructor: Constructor<TaxiGetStatusResponseSuccess> = this.constructorRef ?: TaxiGetStatusResponseSuccess::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                isAvailable,
                activeRide,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaxiGetStatusResponseSuccess?) {
        if (value_ == null) {
            // Null is rejected here, and callers wrap the adapter with nullSafe to write it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_available")
        booleanAdapter.toJson(writer, value_.isAvailable)
        writer.name("is_active_ride")
        booleanAdapter.toJson(writer, value_.activeRide)
        writer.endObject()
    }
}

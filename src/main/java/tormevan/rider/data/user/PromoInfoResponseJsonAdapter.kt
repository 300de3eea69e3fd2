/*
 * Reads and writes PromoInfoResponse as a JSON object with one key, discounts, whose elements go
 * through the adapter Moshi supplies for Discount. The property has a default, so fromJson tracks
 * in a bit mask whether the key appeared. If it did not, fromJson builds the object through the
 * synthetic defaults constructor, which is found by reflection and cached. toJson always writes
 * the list.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonReader.Options as CompositionSetup
import strings.StringBuilders
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromoInfoResponse>() {

    private val options: CompositionSetup = CompositionSetup.of("discounts")

    private val discountsAdapter: JsonAdapter<List<Discount>> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            Discount::class.java), emptySet(), "discounts")

    /**
     * Volatile so that a stored constructor is seen by other threads; if two threads race, the
     * only cost is a repeated lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<PromoInfoResponse>? = null

    override fun fromJson(reader: JsonReader): PromoInfoResponse {
        var discounts: List<Discount>? = null
        reader.beginObject()
        // A bit still set marks a constructor parameter that falls back to its default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here and does not fall back to the
                    // default.
                    discounts = discountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discounts",
                        "discounts", reader)
                    // -2 equals 1.inv() and clears bit 0, the only field bit.
                    mask = mask and -2
                }
            }
        }
        reader.endObject()
        // For example, {"discounts":[]} leaves the mask at -2 and calls the constructor directly.
        // {} keeps it at -1, so the reflective path passes a null list with bit 0 set, and the
        // declared empty-list default is used instead.
        return if (mask == -2) {
            PromoInfoResponse(
                discounts = discounts!!
            )
        } else {
            @Suppress("LocalVariableName")
            val localConstructor: Constructor<PromoInfoResponse> =
                cachedConstructor ?: PromoInfoResponse::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            localConstructor.newInstance(
                discounts,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PromoInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discounts")
        discountsAdapter.toJson(writer, value_.discounts)
        writer.endObject()
    }

    override fun toString(): String = StringBuilders.build(39,
        "GeneratedJsonAdapter(PromoInfoResponse)")
}

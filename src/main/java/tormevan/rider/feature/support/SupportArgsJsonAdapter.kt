/*
 * Reads and writes SupportArgs as a JSON object, using one delegate adapter per property. fromJson
 * matches names through options and tracks, in a bit mask, which optional properties were absent.
 * It then calls the primary constructor if none were absent; otherwise it calls the constructor
 * that takes a defaults mask, found by reflection and cached. toJson writes all three names in a
 * fixed order.
 */
package tormevan.rider.feature.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SupportArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SupportArgs>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "controlFlow",
            "vehicleName",
            "subAccountId",
        )

    private val controlFlowAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "controlFlow")

    private val vehicleNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "vehicleName")

    /**
     * javaObjectType gives Integer, so a JSON null can become a null subAccountId.
     */
    private val subAccountIdAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "subAccountId")

    /**
     * Volatile so other threads see the looked-up constructor; a race only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<SupportArgs>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SupportArgs)"

    override fun fromJson(reader: JsonReader): SupportArgs {
        reader.beginObject()

        var controlFlow: String? = null
        var vehicleName: String? = null
        var subAccountId: Int? = null
        // A set bit marks an optional property that was not read and takes its default
        var mask = -1

        while (reader.hasNext()) {
            // A repeated key is read again, so its last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is rejected here, while an absent key is caught only after
                    // the object ends.
                    controlFlow =
                        controlFlowAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "controlFlow",
                            "controlFlow",
                            reader,
                        )
                }
                1 -> {
                    vehicleName = vehicleNameAdapter.fromJson(reader)
                    // Clears bit 2 even for an explicit null, so a read null is passed as it is
                    // rather than defaulted.
                    mask = mask and 2.inv()
                }
                2 -> {
                    subAccountId = subAccountIdAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both bits cleared gives -1 & ~2 & ~4 = -7, meaning both optional values were read, so
        // the primary constructor is used.
        if (mask == -7) {
            return SupportArgs(
                controlFlow = controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
                vehicleName = vehicleName,
                subAccountId = subAccountId,
            )
        }

        // Example: reading only vehicleName leaves mask -3 with bit 4 still set, so this
        // constructor gives subAccountId its default; the int slot takes the mask and the last
        // slot takes the marker.
        val constructor =
            constructorCache ?: SupportArgs::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorCache = it }

        return constructor.newInstance(
            controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
            vehicleName,
            subAccountId,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: SupportArgs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null vehicleName or subAccountId are written through their adapters; whether the name
        // then appears depends on the writer's null setting.
        writer.beginObject()
        writer.name("controlFlow")
        controlFlowAdapter.toJson(writer, value.controlFlow)
        writer.name("vehicleName")
        vehicleNameAdapter.toJson(writer, value.vehicleName)
        writer.name("subAccountId")
        subAccountIdAdapter.toJson(writer, value.subAccountId)
        writer.endObject()
    }
}

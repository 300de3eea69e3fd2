/*
 * Converts AddonInfoArgs to and from a JSON object with Moshi. Reading matches each key by its
 * position in options and passes the value to a per-type adapter. Unknown keys are skipped, and
 * all four fields must be present and non-null. Writing emits the four keys in a fixed order, and
 * one boolean adapter serves both flags.
 */
package tormevan.app.ui.screens.addoninfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import tormevan.rider.data.vehicle.Addon

class AddonInfoArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddonInfoArgs>() {
    /**
     * The order of these names sets the indices 0 to 3 that selectName returns in fromJson, so
     * reordering them would put values into the wrong fields.
     */
    val options = JsonReader.Options.of("addon", "selected", "vehicleModelId", "enabled")

    val addonAdapter: JsonAdapter<Addon> = moshi.adapter(Addon::class.java, emptySet(), "addon")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "selected"
    )

    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "vehicleModelId"
    )

    override fun fromJson(reader: JsonReader): AddonInfoArgs {
        reader.beginObject()
        // These nullable locals record which keys were seen. If a key appears twice, the later
        // value overwrites the earlier one.
        var addon: Addon? = null
        var selected: Boolean? = null
        var vehicleModelId: Int? = null
        var enabled: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while a key that never
                // appears fails later with missingProperty.
                0 -> addon = addonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addon", "addon", reader)

                1 -> selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "selected",
                    "selected",
                    reader
                )

                2 -> vehicleModelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vehicleModelId",
                    "vehicleModelId",
                    reader
                )

                3 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "enabled",
                    "enabled",
                    reader
                )

                -1 -> {
                    // The key is not in options, so both its name and value are discarded. For
                    // example, an "extra": 1 entry is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run only after the whole object is consumed. For example, input with addon,
        // selected and enabled but no vehicleModelId throws missingProperty for vehicleModelId.
        return AddonInfoArgs(
            addon = addon ?: throw Util.missingProperty("addon", "addon", reader),
            selected = selected ?: throw Util.missingProperty("selected", "selected", reader),
            vehicleModelId = vehicleModelId ?: throw Util.missingProperty(
                "vehicleModelId",
                "vehicleModelId",
                reader
            ),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AddonInfoArgs?) {
        // This adapter does not accept null itself; nullable values need the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addon")
        addonAdapter.toJson(writer, value.addon)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.name("vehicleModelId")
        intAdapter.toJson(writer, value.vehicleModelId)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    /**
     * The capacity of 35 equals the length of GeneratedJsonAdapter(AddonInfoArgs): 21 characters
     * for the prefix, 13 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AddonInfoArgs").append(')')
    }
}

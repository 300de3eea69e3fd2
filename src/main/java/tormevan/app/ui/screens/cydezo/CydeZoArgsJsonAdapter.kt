/*
 * Converts CydeZoArgs to and from a JSON object with four required keys. One delegate adapter per
 * property is built once from the Moshi instance. fromJson collects the keys into nullable locals
 * in any order and builds CydeZoArgs only after the object ends. toJson writes the keys through
 * the same delegates in a fixed order. A key that is null or absent makes fromJson throw instead
 * of producing a partial value.
 */
package tormevan.app.ui.screens.cydezo

class CydeZoArgsJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<tormevan.app.ui.screens.cydezo.CydeZoArgs>() {
    /**
     * The position of each name is the number selectName returns, so branches 0 to 3 in fromJson
     * depend on this order; a new key has to be appended here and given a matching branch.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("controlFlow",
        "vehicleId", "cydeZoTexts", "damageReportingEnabled")

    private val controlFlowAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
        moshi.adapter<kotlin.String>(kotlin.String::class.java, kotlin.collections.emptySet(),
        "controlFlow")

    private val vehicleIdAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int> =
        moshi.adapter<kotlin.Int>(kotlin.Int::class.java, kotlin.collections.emptySet(),
        "vehicleId")

    /**
     * The texts are a flat list of strings, as the property's type says.
     */
    private val cydeZoTextsAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<kotlin.String>> =
        moshi.adapter<kotlin.collections.List<kotlin.String>>(com.squareup.moshi.Types.newParameterizedType(kotlin.collections.List::class.java,
        String::class.java),
        kotlin.collections.emptySet(), "cydeZoTexts")

    private val damageReportingEnabledAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean> =
        moshi.adapter<kotlin.Boolean>(kotlin.Boolean::class.java, kotlin.collections.emptySet(),
        "damageReportingEnabled")

    /**
     * Example: {"vehicleId": 3, "controlFlow": "a", "cydeZoTexts": [], "damageReportingEnabled":
     * false} takes branches 1, 0, 2 and 3 and yields CydeZoArgs("a", 3, [], false); the order of
     * keys in the input does not matter.
     */
    public override fun fromJson(reader: com.squareup.moshi.JsonReader): tormevan.app.ui.screens.cydezo.CydeZoArgs {
        var controlFlow: kotlin.String? = null
        var vehicleId: kotlin.Int? = null
        var cydeZoTexts: kotlin.collections.List<kotlin.String>? = null
        var damageReportingEnabled: kotlin.Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> controlFlow = controlFlowAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.`internal`.Util.unexpectedNull("controlFlow", "controlFlow", reader)
                1 -> vehicleId = vehicleIdAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.`internal`.Util.unexpectedNull("vehicleId", "vehicleId", reader)
                // An empty list is accepted; only a null list is rejected.
                2 -> cydeZoTexts = cydeZoTextsAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.`internal`.Util.unexpectedNull("cydeZoTexts", "cydeZoTexts", reader)
                3 -> damageReportingEnabled = damageReportingEnabledAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.`internal`.Util.unexpectedNull("damageReportingEnabled", "damageReportingEnabled",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty checks run in argument order, so if several keys are absent the
        // exception names controlFlow first, then vehicleId, and so on.
        return CydeZoArgs(
            controlFlow = controlFlow ?: throw com.squareup.moshi.`internal`.Util.missingProperty("controlFlow",
                "controlFlow", reader),
            vehicleId = vehicleId ?: throw com.squareup.moshi.`internal`.Util.missingProperty("vehicleId", "vehicleId",
                reader),
            cydeZoTexts = cydeZoTexts ?: throw com.squareup.moshi.`internal`.Util.missingProperty(
                "cydeZoTexts", "cydeZoTexts", reader),
            damageReportingEnabled = damageReportingEnabled ?: throw
                    com.squareup.moshi.`internal`.Util.missingProperty("damageReportingEnabled", "damageReportingEnabled",
                    reader),
        )
    }

    public override fun toJson(writer: com.squareup.moshi.JsonWriter,
            value_: tormevan.app.ui.screens.cydezo.CydeZoArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so output such as
        // {"controlFlow":"a","vehicleId":3,"cydeZoTexts":[],"damageReportingEnabled":false} reads
        // back through fromJson to an equal value.
        writer.beginObject()
        writer.name("controlFlow")
        controlFlowAdapter.toJson(writer, value_.controlFlow)
        writer.name("vehicleId")
        vehicleIdAdapter.toJson(writer, value_.vehicleId)
        writer.name("cydeZoTexts")
        cydeZoTextsAdapter.toJson(writer, value_.cydeZoTexts)
        writer.name("damageReportingEnabled")
        damageReportingEnabledAdapter.toJson(writer, value_.damageReportingEnabled)
        writer.endObject()
    }

    /**
     * This text only identifies the adapter and plays no part in reading or writing.
     */
    public override fun toString(): kotlin.String = "GeneratedJsonAdapter(CydeZoArgs)"
}

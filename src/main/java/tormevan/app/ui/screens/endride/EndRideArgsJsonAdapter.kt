/*
 * Converts EndRideArgs to and from a JSON object with five keys: four are required and title is
 * optional. Per-property delegate adapters are created once from the Moshi instance and shared by
 * fromJson and toJson. fromJson gathers values into nullable locals in any key order, skips
 * unknown names, and builds the result only after the closing brace. toJson writes every key,
 * title included, in options order.
 */
package tormevan.app.ui.screens.endride

class EndRideArgsJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<tormevan.app.ui.screens.endride.EndRideArgs>() {
    /**
     * Branch numbers in fromJson are positions in this list: controlFlow 0, vehicleId 1, title 2,
     * cydeZoTexts 3, damageReportingEnabled 4. Inserting a name therefore shifts every later
     * branch.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("controlFlow",
        "vehicleId", "title", "cydeZoTexts", "damageReportingEnabled")

    private val controlFlowAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
        moshi.adapter<kotlin.String>(kotlin.String::class.java, kotlin.collections.emptySet(),
        "controlFlow")

    private val vehicleIdAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int> =
        moshi.adapter<kotlin.Int>(kotlin.Int::class.java, kotlin.collections.emptySet(),
        "vehicleId")

    /**
     * Typed as String? because title is the only property whose null is kept rather than rejected.
     */
    private val titleAdapter: com.squareup.moshi.JsonAdapter<kotlin.String?> =
        moshi.adapter<kotlin.String?>(kotlin.String::class.java, kotlin.collections.emptySet(),
        "title")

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
     * Example: {"controlFlow": "a", "vehicleId": 3, "cydeZoTexts": ["x"],
     * "damageReportingEnabled": true} has no title, so title stays null and the result is
     * EndRideArgs("a", 3, null, ["x"], true).
     */
    public override fun fromJson(reader: com.squareup.moshi.JsonReader): tormevan.app.ui.screens.endride.EndRideArgs {
        var controlFlow: kotlin.String? = null
        var vehicleId: kotlin.Int? = null
        var title: kotlin.String? = null
        var cydeZoTexts: kotlin.collections.List<kotlin.String>? = null
        var damageReportingEnabled: kotlin.Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> controlFlow = controlFlowAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.`internal`.Util.unexpectedNull("controlFlow", "controlFlow", reader)
                1 -> vehicleId = vehicleIdAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.`internal`.Util.unexpectedNull("vehicleId", "vehicleId", reader)
                // Unlike the other branches, this one has no unexpectedNull check, so a null
                // returned by titleAdapter is stored as is.
                2 -> title = titleAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, here and in every other branch.
                3 -> cydeZoTexts = cydeZoTextsAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.`internal`.Util.unexpectedNull("cydeZoTexts", "cydeZoTexts", reader)
                4 -> damageReportingEnabled = damageReportingEnabledAdapter.fromJson(reader) ?: throw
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
        // title needs no missingProperty fallback because null is a valid value for it. The other
        // four still throw, and they are checked in argument order, so controlFlow is reported
        // first when several keys are absent.
        return EndRideArgs(
            controlFlow = controlFlow ?: throw com.squareup.moshi.`internal`.Util.missingProperty("controlFlow",
                "controlFlow", reader),
            vehicleId = vehicleId ?: throw com.squareup.moshi.`internal`.Util.missingProperty("vehicleId", "vehicleId",
                reader),
            title = title,
            cydeZoTexts = cydeZoTexts ?: throw com.squareup.moshi.`internal`.Util.missingProperty(
                "cydeZoTexts", "cydeZoTexts", reader),
            damageReportingEnabled = damageReportingEnabled ?: throw
                    com.squareup.moshi.`internal`.Util.missingProperty("damageReportingEnabled", "damageReportingEnabled",
                    reader),
        )
    }

    public override fun toJson(writer: com.squareup.moshi.JsonWriter,
            value_: tormevan.app.ui.screens.endride.EndRideArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("controlFlow")
        controlFlowAdapter.toJson(writer, value_.controlFlow)
        writer.name("vehicleId")
        vehicleIdAdapter.toJson(writer, value_.vehicleId)
        writer.name("title")
        // The title key is always named before its value is handed to titleAdapter, even when
        // title is null.
        titleAdapter.toJson(writer, value_.title)
        writer.name("cydeZoTexts")
        cydeZoTextsAdapter.toJson(writer, value_.cydeZoTexts)
        writer.name("damageReportingEnabled")
        damageReportingEnabledAdapter.toJson(writer, value_.damageReportingEnabled)
        writer.endObject()
    }

    public override fun toString(): kotlin.String = "GeneratedJsonAdapter(EndRideArgs)"
}

/*
 * Reads and writes CorporateAccountsArgs as a JSON object with one string key, controlFlow.
 * fromJson consumes the whole object, keeps the last controlFlow it sees, and skips every other
 * name. toJson refuses a null value and writes the key back through the same stringAdapter.
 */
package tormevan.app.ui.screens.corporateaccounts

class CorporateAccountsArgsJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<tormevan.app.ui.screens.corporateaccounts.CorporateAccountsArgs>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("controlFlow")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter<kotlin.String>(kotlin.String::class.java,
        kotlin.collections.emptySet(), "controlFlow")

    public override fun fromJson(reader: com.squareup.moshi.JsonReader): tormevan.app.ui.screens.corporateaccounts.CorporateAccountsArgs {
        var controlFlow: kotlin.String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null controlFlow fails at once with the property named, because the field is
                // non-null.
                0 -> controlFlow = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.`internal`.Util.unexpectedNull("controlFlow", "controlFlow", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace here leaves the reader positioned after this object for the
        // caller.
        reader.endObject()
        return CorporateAccountsArgs(
            controlFlow = controlFlow ?: throw com.squareup.moshi.`internal`.Util.missingProperty("controlFlow",
                "controlFlow", reader),
        )
    }

    public override fun toJson(writer: com.squareup.moshi.JsonWriter,
            value_: tormevan.app.ui.screens.corporateaccounts.CorporateAccountsArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Example: CorporateAccountsArgs("a") is written as {"controlFlow":"a"}, which fromJson
        // reads back to an equal value.
        writer.beginObject()
        writer.name("controlFlow")
        stringAdapter.toJson(writer, value_.controlFlow)
        writer.endObject()
    }

    public override fun toString(): kotlin.String = "GeneratedJsonAdapter(CorporateAccountsArgs)"
}

/*
 * Converts DeleteRenlaLorArgs to and from a JSON object with one key. fromJson walks the object's
 * names, matches them against options, reads renlaLorId through intAdapter, and builds the value
 * only after the whole object is consumed. toJson writes the same key back. Both methods reuse the
 * two fields that are created once in the constructor.
 */
package tormevan.app.ui.screens.corporateaccountdelete

class DeleteRenlaLorArgsJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<tormevan.app.ui.screens.corporateaccountdelete.DeleteRenlaLorArgs>() {
    /**
     * Index 0 in this list is the branch number selectName returns for renlaLorId, so the name
     * list and the when branches must stay in step.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("renlaLorId")

    private val intAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int> = moshi.adapter<kotlin.Int>(kotlin.Int::class.java,
        kotlin.collections.emptySet(), "renlaLorId")

    public override fun fromJson(reader: com.squareup.moshi.JsonReader): tormevan.app.ui.screens.corporateaccountdelete.DeleteRenlaLorArgs {
        var renlaLorId: kotlin.Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"renlaLorId": 7, "x": 1} takes branch 0 and then -1, which yields
            // DeleteRenlaLorArgs(7); a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> renlaLorId = intAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.`internal`.Util.unexpectedNull("renlaLorId", "renlaLorId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws instead of defaulting, because the constructor has no default for
        // renlaLorId.
        return DeleteRenlaLorArgs(
            renlaLorId = renlaLorId ?: throw
            com.squareup.moshi.`internal`.Util.missingProperty("renlaLorId", "renlaLorId", reader),
        )
    }

    public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: tormevan.app.ui.screens.corporateaccountdelete.DeleteRenlaLorArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("renlaLorId")
        intAdapter.toJson(writer, value_.renlaLorId)
        writer.endObject()
    }

    public override fun toString(): kotlin.String = "GeneratedJsonAdapter(DeleteRenlaLorArgs)"
}

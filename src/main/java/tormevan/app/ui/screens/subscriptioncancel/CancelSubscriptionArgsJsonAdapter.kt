/*
 * Converts CancelSubscriptionArgs to and from a JSON object with a single subscriptionId key.
 * fromJson skips unknown keys and always uses the primary constructor, since the one property has
 * no default. toJson writes only that key.
 */
package tormevan.app.ui.screens.subscriptioncancel

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelSubscriptionArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancelSubscriptionArgs>() {
    private val options: Options = Options.of("subscriptionId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "subscriptionId")

    override fun fromJson(reader: JsonReader): CancelSubscriptionArgs {
        reader.beginObject()
        var subscriptionId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null fails here at once, while an absent key fails only after the loop
                // ends.
                0 -> subscriptionId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
            }
        }
        reader.endObject()
        // If the key appears more than once, the last value read wins.
        return CancelSubscriptionArgs(
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CancelSubscriptionArgs?) {
        // Null input is refused instead of being written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("subscriptionId"); intAdapter.toJson(writer, value.subscriptionId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CancelSubscriptionArgs)"
}

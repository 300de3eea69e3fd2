/*
 * Converts SubscriptionArgs to and from a JSON object with one nullable subAccountId key. fromJson
 * skips unknown keys and uses a one-bit mask to record whether subAccountId appeared. If it did,
 * the primary constructor gets the value that was read, even null. If not, a reflectively found
 * synthetic constructor is called so that the property's declared default applies.
 */
package tormevan.app.ui.screens.subscriptions

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionArgs>() {
    private val options: Options = Options.of("subAccountId")

    private val nullableIntegerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "subAccountId")

    @Volatile
    private var cachedConstructor: Constructor<SubscriptionArgs>? = null

    override fun fromJson(reader: JsonReader): SubscriptionArgs {
        reader.beginObject()
        var subAccountId: Int? = null
        // Bit 0 stands for subAccountId; reading the key clears it, which turns -1 into -2.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    subAccountId = nullableIntegerAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // subAccountId was present, so its default is not needed
        return if (mask == -2) {
            SubscriptionArgs(subAccountId = subAccountId)
        } else {
            // Reached only when the key was absent, so mask is still -1 and the set bit 0 tells
            // the constructor to use the default; the constructor lookup is cached for later
            // calls.
            val ctor = cachedConstructor ?: SubscriptionArgs::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
            ctor.newInstance(subAccountId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionArgs?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("subAccountId"); nullableIntegerAdapter.toJson(writer, value.subAccountId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionArgs)"
}

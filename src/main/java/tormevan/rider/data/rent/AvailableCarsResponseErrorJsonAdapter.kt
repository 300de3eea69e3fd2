/*
 * Maps AvailableCarsResponseError to and from JSON with Moshi. All three properties are nullable
 * with defaults, so fromJson records in a bit mask which keys were present. When any key is
 * missing, it builds the object through the Kotlin defaults constructor, which is looked up once
 * by reflection and cached. toJson always writes all three keys.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import strings.StringBuilders
import java.lang.reflect.Constructor
import tormevan.rider.data.user.Fleet

/**
 * A type adapter for [tormevan.rider.data.rent.AvailableCarsResponseError]
 */
class AvailableCarsResponseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableCarsResponseError>() {
    private val options: CompositionSetup = CompositionSetup.of("rental_fleets", "message_title", "message")

    private val nullableListOfFleetAdapter: JsonAdapter<List<Fleet>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Fleet::class.java), emptySet(), "rentalFleets")

    /**
     * One adapter is shared by both message_title and message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "messageTitle")

    @Volatile
    private var constructorRef: Constructor<AvailableCarsResponseError>? = null

    override fun toString(): String = StringBuilders.build(48, "GeneratedJsonAdapter(AvailableCarsResponseError)")

    override fun fromJson(reader: JsonReader): AvailableCarsResponseError {
        var rentalFleets: List<Fleet>? = null
        var messageTitle: String? = null
        var message: String? = null
        // Bits stay set for defaulted properties that were absent from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    rentalFleets = nullableListOfFleetAdapter.fromJson(reader)
                    // Bit n stands for constructor parameter n, so rental_fleets clears 0x1,
                    // message_title clears 0x2 and message clears 0x4; a JSON null still counts as
                    // present.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    messageTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped whole, name then value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted properties were read, so the primary constructor is enough
        if (mask0 == -8) {
            // This branch is reached only when -1 has lost bits 0x1, 0x2 and 0x4, giving -8,
            // meaning each key appeared at least once.
            return AvailableCarsResponseError(rentalFleets = rentalFleets, messageTitle = messageTitle,
                    message = message)
        }

        // The synthetic constructor applies the defaults selected by the mask
        val localConstructor: Constructor<AvailableCarsResponseError> = this.constructorRef
                ?: AvailableCarsResponseError::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Example: with only message present the mask is -5, so the constructor fills rentalFleets
        // and messageTitle with their null defaults; the final null fills the marker parameter.
        return localConstructor.newInstance(rentalFleets, messageTitle, message, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AvailableCarsResponseError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! ".toString() + "Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are passed on to the nested adapters; whether null entries are emitted
        // depends on the writer's serializeNulls setting.
        writer.name("rental_fleets")
        nullableListOfFleetAdapter.toJson(writer, value_.rentalFleets)
        writer.name("message_title")
        nullableStringAdapter.toJson(writer, value_.messageTitle)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}

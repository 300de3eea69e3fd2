/*
 * Converts AvailableBookingResponseError to and from JSON with Moshi. Every field is nullable and
 * has a default, so no check in fromJson throws for a missing or null value. fromJson only records
 * in a bitmask which of the four keys appeared. It then builds the object directly when all four
 * were present, or through the cached default-arguments constructor otherwise. toJson writes the
 * four keys in a fixed order.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import strings.StringBuilders
import java.lang.reflect.Constructor
import tormevan.rider.data.user.Fleet

public class AvailableBookingResponseErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AvailableBookingResponseError>() {
    /**
     * The position of each key here is the index selectName returns, and it must match the when
     * branches below.
     */
    private val options: CompositionSetup = CompositionSetup.of("rental_fleets",
        "message_title", "message", "action")

    /**
     * Each list element is delegated to the adapter the Moshi instance supplies for Fleet, and a
     * JSON null list becomes null.
     */
    private val nullableListOfFleetAdapter: JsonAdapter<List<Fleet>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Fleet::class.java), emptySet(),
            "rentalFleets")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "messageTitle")

    @Volatile
    private var constructor: Constructor<AvailableBookingResponseError>? = null

    public override fun fromJson(reader: JsonReader): AvailableBookingResponseError {
        var rentalFleets: List<Fleet>? = null
        var messageTitle: String? = null
        var message: String? = null
        var action: String? = null
        // Bits 0 to 3 stand for the four constructor parameters. Clearing a bit marks that
        // parameter as read, and a bit that stays set makes the default-arguments constructor
        // apply the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An explicit null and an absent key both
            // end as null, but only the explicit null clears the bit.
            when (reader.selectName(options)) {
                0 -> {
                    rentalFleets = nullableListOfFleetAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    messageTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 were all cleared. Example: a reply with only "message" and
        // "action" leaves bits 0 and 1 set, giving mask 0xfffffff3, so rentalFleets and
        // messageTitle fall back to null through the default-arguments constructor.
        if (mask0 == 0xfffffff0.toInt()) {
            return AvailableBookingResponseError(
                rentalFleets = rentalFleets,
                messageTitle = messageTitle,
                message = message,
                action = action,
            )
        } else {
            // The lookup takes the four field types, then the Int mask and the marker parameter.
            // It is stored in the Volatile field, so later calls skip the reflection.
            val localConstructor: Constructor<AvailableBookingResponseError> = this.constructor
                ?: AvailableBookingResponseError::class.java.getDeclaredConstructor(
                    List::class.java, String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            return localConstructor.newInstance(
                rentalFleets,
                messageTitle,
                message,
                action,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: AvailableBookingResponseError?) {
        // A null value is refused here, so callers that need to write null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four keys are written regardless of value, and null entries are kept or dropped
        // according to the writer's serializeNulls setting.
        writer.name("rental_fleets")
        nullableListOfFleetAdapter.toJson(writer, value_.rentalFleets)
        writer.name("message_title")
        nullableStringAdapter.toJson(writer, value_.messageTitle)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    public override fun toString(): String = StringBuilders.build(51,
        "GeneratedJsonAdapter(AvailableBookingResponseError)")
}

/*
 * Maps CancelBookingBody to and from a JSON object with the single key booking_id, using Moshi's
 * primitive int adapter. fromJson ignores any other keys and throws if booking_id is absent or
 * null. toJson writes just that key.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import strings.StringBuilders

class CancelBookingBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancelBookingBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "booking_id",
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "bookingId")

    override fun fromJson(reader: JsonReader): CancelBookingBody {
        reader.beginObject()

        var bookingId: Int? = null

        while (reader.hasNext()) {
            // Any key other than booking_id selects -1 and is skipped along with its value, nested
            // objects included.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookingId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookingId", "booking_id", reader)
                }
            }
        }
        reader.endObject()

        return CancelBookingBody(
            bookingId ?: throw Util.missingProperty("bookingId", "booking_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CancelBookingBody?): Unit {
        // A null value throws here, so callers that need nulls must wrap this adapter with
        // nullSafe(), which handles null before this method is called.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("booking_id")
        intAdapter.toJson(writer, value.bookingId)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilders.build(39, "GeneratedJsonAdapter(CancelBookingBody)")
}

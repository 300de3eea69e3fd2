/*
 * Reads and writes ExtendBookingBody as a JSON object with "booking_id" and "return_date". No
 * property has a default, so it uses nullable locals and no mask. An explicit null for either key
 * throws as unexpected. A missing key throws as missing once the object is closed. Unknown keys
 * are skipped.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtendBookingBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ExtendBookingBody>() {
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("booking_id", "return_date")

    /**
     * Int::class.java is the primitive int type, so the int adapter from Moshi is used here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookingId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "returnDate")

    override fun fromJson(reader: JsonReader): ExtendBookingBody {
        reader.beginObject()
        var bookingId: Int? = null
        var returnDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // If the key repeats, the last non-null value wins.
                    bookingId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookingId", "booking_id", reader)
                }
                1 -> {
                    returnDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("returnDate", "return_date", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, so the whole object is consumed first;
        // the error names both the Kotlin property and the JSON key.
        return ExtendBookingBody(
            bookingId = bookingId ?: throw Util.missingProperty("bookingId", "booking_id", reader),
            returnDate = returnDate ?: throw Util.missingProperty("returnDate", "return_date", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ExtendBookingBody?) {
        // A null value is rejected rather than written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("booking_id")
        intAdapter.toJson(writer, value.bookingId)
        writer.name("return_date")
        stringAdapter.toJson(writer, value.returnDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExtendBookingBody)"
}

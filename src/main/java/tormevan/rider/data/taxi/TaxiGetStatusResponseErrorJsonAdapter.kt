/*
 * Reads and writes TaxiGetStatusResponseError as a JSON object with the keys message_title and
 * message, through a Moshi instance. fromJson matches each key through the options table and
 * clears one bit in a mask for each key it reads. It then calls the constructor directly or, when
 * a key was absent, calls Kotlin's default-argument constructor by reflection so that the class
 * defaults fill the gaps. toJson always writes both keys in a fixed order.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TaxiGetStatusResponseErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<TaxiGetStatusResponseError>() {

    /**
     * selectName returns a position in this list, so the order must match the 0 and 1 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message_title",
        "message"
    )

    /**
     * One nullable String adapter serves both properties, so a JSON null is stored as null rather
     * than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "messageTitle"
    )

    /**
     * The constructor is looked up on the first partial object and reused afterwards, and volatile
     * makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TaxiGetStatusResponseError>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TaxiGetStatusResponseError").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TaxiGetStatusResponseError {
        var messageTitle: String? = null
        var message: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messageTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so the loop moves on to
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means both keys were read. For example, an object holding only message
        // leaves mask0 at 0xfffffffd, which fails this test.
        return if (mask0 == 0xfffffffc.toInt()) {
            TaxiGetStatusResponseError(
                messageTitle = messageTitle,
                message = message
            )
        } else {
            // The synthetic constructor takes both values, the mask and a marker; each bit still
            // set makes it use that parameter's default instead of the null passed in.
            val localConstructor: Constructor<TaxiGetStatusResponseError> = this.constructorRef ?: TaxiGetStatusResponseError::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                messageTitle,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaxiGetStatusResponseError?) {
        if (value_ == null) {
            // Null is rejected here, and callers wrap the adapter with nullSafe to write it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_title")
        stringAdapter.toJson(writer, value_.messageTitle)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}

/*
 * Converts ReserveVehicleResponse to and from JSON with Moshi's streaming API. fromJson decodes
 * each known key into a local through one of five per-type adapters and then calls the constructor
 * positionally, so the argument order must match the data class's parameters. The creation
 * timestamp is also serialized under its Kotlin name. An object that is written and then read back
 * therefore keeps its original boot-clock time instead of getting a fresh one.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import android.os.SystemClock

class ReserveVehicleResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReserveVehicleResponse>() {
    private val options: Options =
        Options.of(
            "message",
            "action_document_verification_required",
            "action_open_wallet",
            "action_open_payment_method",
            "action_save_card",
            "left_reservation_seconds",
            "user_verification_id",
            "elapsedMillisSinceBootWhenCreated"
        )
    /**
     * This adapter is declared nullable, so message and user_verification_id can both be read from
     * a JSON null or written as null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "actionDocumentVerificationRequired")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "actionOpenWallet")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "leftReservationSeconds")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "elapsedMillisSinceBootWhenCreated")

    override fun fromJson(reader: JsonReader): ReserveVehicleResponse? {
        reader.beginObject()
        var message: String? = null
        var actionDocumentVerificationRequired: Boolean? = null
        // The three action flags start at false, the same default the data class uses. An absent
        // key gives false, while an explicit JSON null fails below.
        var actionOpenWallet: Boolean = false
        var actionOpenPaymentMethod: Boolean = false
        var actionSaveCard: Boolean = false
        var leftReservationSeconds: Int? = null
        var userVerificationId: String? = null
        // This stays null unless the JSON carries the timestamp; the constructor call then
        // substitutes the current SystemClock.elapsedRealtime() reading.
        var elapsedMillisSinceBootWhenCreated: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> message = stringAdapter.fromJson(reader)
                1 -> actionDocumentVerificationRequired = nullableBooleanAdapter.fromJson(reader)
                // For example, {"action_open_wallet": true} sets only this flag: the other two
                // stay false and actionDocumentVerificationRequired stays null.
                2 -> actionOpenWallet = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "actionOpenWallet",
                    "action_open_wallet",
                    reader
                )

                3 -> actionOpenPaymentMethod = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "actionOpenPaymentMethod",
                    "action_open_payment_method",
                    reader
                )

                4 -> actionSaveCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "actionSaveCard",
                    "action_save_card",
                    reader
                )

                5 -> leftReservationSeconds = nullableIntAdapter.fromJson(reader)
                6 -> userVerificationId = stringAdapter.fromJson(reader)
                7 -> elapsedMillisSinceBootWhenCreated =
                    longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "elapsedMillisSinceBootWhenCreated",
                            "elapsedMillisSinceBootWhenCreated",
                            reader
                        )
            }
        }
        reader.endObject()

        // The arguments are positional, in the data class's order; swapping two Boolean flags here
        // would still compile but would mix up their values.
        return ReserveVehicleResponse(
            message,
            actionDocumentVerificationRequired,
            actionOpenWallet,
            actionOpenPaymentMethod,
            actionSaveCard,
            leftReservationSeconds,
            userVerificationId,
            elapsedMillisSinceBootWhenCreated ?: SystemClock.elapsedRealtime()
        )
    }

    /**
     * Every property is written, the timestamp included; whether a null value keeps its key
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ReserveVehicleResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("action_document_verification_required")
        nullableBooleanAdapter.toJson(writer, value.actionDocumentVerificationRequired)
        writer.name("action_open_wallet")
        booleanAdapter.toJson(writer, value.actionOpenWallet)
        writer.name("action_open_payment_method")
        booleanAdapter.toJson(writer, value.actionOpenPaymentMethod)
        writer.name("action_save_card")
        booleanAdapter.toJson(writer, value.actionSaveCard)
        writer.name("left_reservation_seconds")
        nullableIntAdapter.toJson(writer, value.leftReservationSeconds)
        writer.name("user_verification_id")
        stringAdapter.toJson(writer, value.userVerificationId)
        writer.name("elapsedMillisSinceBootWhenCreated")
        longAdapter.toJson(writer, value.elapsedMillisSinceBootWhenCreated)
        writer.endObject()
    }

    /**
     * Capacity 44 is the 21-character prefix, the 22-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ReserveVehicleResponse").append(')')
    }
}

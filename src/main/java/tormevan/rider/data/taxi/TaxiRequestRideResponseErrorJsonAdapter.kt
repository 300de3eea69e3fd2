/*
 * Reads and writes TaxiRequestRideResponseError as a JSON object with seven optional keys. Moshi
 * supplies one adapter for each value type, and the String adapter is shared by action,
 * message_title, message and user_verification_id. fromJson clears one bit per key read (bits 0 to
 * 6 in options order). When all seven bits are cleared it calls the constructor directly.
 * Otherwise it calls the cached default-argument constructor by reflection so that missing
 * properties take their defaults. Nothing is required, so no missingProperty check exists. toJson
 * writes all seven keys in a fixed order.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import tormevan.rider.data.vehicle.SelectedPaymentMethod

class TaxiRequestRideResponseErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<TaxiRequestRideResponseError>() {

    /**
     * The index of each name is both its selectName result and its bit number in mask0, so
     * inserting or reordering names shifts every bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action",
        "message_title",
        "message",
        "amount",
        "selected_payment_method",
        "pre_ride_questionnaire_form_id",
        "user_verification_id"
    )

    /**
     * This is a nullable String adapter, so a JSON null for any of its four properties is stored
     * as null without error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "action"
    )

    /**
     * The boxed Long type lets amount hold null, which a primitive long could not.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "amount"
    )

    /**
     * A JSON null payment method is accepted and stored as null.
     */
    private val paymentMethodAdapter: JsonAdapter<SelectedPaymentMethod?> = moshi.adapter(
        SelectedPaymentMethod::class.java,
        emptySet(),
        "selectedPaymentMethod"
    )

    /**
     * The boxed Integer type keeps preRideQuestionnaireFormId nullable, matching its Int?
     * declaration.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "preRideQuestionnaireFormId"
    )

    /**
     * The constructor is looked up on the first partial object and cached, and volatile makes the
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TaxiRequestRideResponseError>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("TaxiRequestRideResponseError").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TaxiRequestRideResponseError {
        // Every parameter is a reference type, so these null placeholders can be passed to the
        // reflective constructor when a key is absent.
        var action: String? = null
        var messageTitle: String? = null
        var message: String? = null
        var amount: Long? = null
        var selectedPaymentMethod: SelectedPaymentMethod? = null
        var preRideQuestionnaireFormId: Int? = null
        var userVerificationId: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys take the -1 branch and are skipped along with their values.
            when (reader.selectName(options)) {
                0 -> {
                    action = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    messageTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    amount = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    selectedPaymentMethod = paymentMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    preRideQuestionnaireFormId = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    userVerificationId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is the state with all seven low bits cleared. For example, an object with
        // only action and message leaves 0xfffffffa and goes through the reflective path.
        return if (mask0 == 0xffffff80.toInt()) {
            TaxiRequestRideResponseError(
                action = action,
                messageTitle = messageTitle,
                message = message,
                amount = amount,
                selectedPaymentMethod = selectedPaymentMethod,
                preRideQuestionnaireFormId = preRideQuestionnaireFormId,
                userVerificationId = userVerificationId
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: boxed Long and
            // Integer for the nullable numbers, then a primitive int mask and the marker class.
            val localConstructor: Constructor<TaxiRequestRideResponseError> = this.constructorRef ?: TaxiRequestRideResponseError::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Long::class.javaObjectType, SelectedPaymentMethod::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, which only distinguishes the synthetic
            // constructor's signature.
            localConstructor.newInstance(
                action,
                messageTitle,
                message,
                amount,
                selectedPaymentMethod,
                preRideQuestionnaireFormId,
                userVerificationId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaxiRequestRideResponseError?) {
        if (value_ == null) {
            // Null is rejected here, and callers wrap the adapter with nullSafe to write it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is written even when its value is null, so the output shape depends on the
        // writer's null handling.
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("message_title")
        stringAdapter.toJson(writer, value_.messageTitle)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("amount")
        longAdapter.toJson(writer, value_.amount)
        writer.name("selected_payment_method")
        paymentMethodAdapter.toJson(writer, value_.selectedPaymentMethod)
        writer.name("pre_ride_questionnaire_form_id")
        integerAdapter.toJson(writer, value_.preRideQuestionnaireFormId)
        writer.name("user_verification_id")
        stringAdapter.toJson(writer, value_.userVerificationId)
        writer.endObject()
    }
}

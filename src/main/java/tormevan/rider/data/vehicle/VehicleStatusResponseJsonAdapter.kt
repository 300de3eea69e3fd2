/*
 * Reads and writes VehicleStatusResponse as a JSON object with Moshi, matching twelve keys to the
 * class's properties. fromJson walks the keys through statusOptions, stores each decoded value in
 * a local and clears that property's bit in a mask. It then builds the result with the primary
 * constructor when every key was seen, or otherwise with the cached reflective defaults
 * constructor. Three flags are non-null Booleans read through a primitive adapter; the rest are
 * nullable. toJson emits all twelve keys in option-table order.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.squareup.moshi.JsonReader.Options as CompositionSetup

import java.lang.reflect.Constructor

class VehicleStatusResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleStatusResponse>() {
    /**
     * Each key's position is the index selectName returns and the bit fromJson clears, so this
     * list, the when branches and the mask powers of two must change together.
     */
    private val statusOptions: CompositionSetup =
        CompositionSetup.of(
            "message",
            "scooter",
            "action_document_verification_required",
            "action_open_wallet",
            "action_open_payment_method",
            "action_save_card",
            "is_available",
            "user_verification_id",
            "selected_payment_method",
            "action",
            "reaction_test_required",
            "pre_ride_questionnaire_form_id",
        )

    /**
     * Serves message, user_verification_id and action, all of them nullable strings.
     */
    private val messageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val vehicleAdapter: JsonAdapter<SharingVehicle?> =
        moshi.adapter(SharingVehicle::class.java, emptySet(), "vehicle")

    /**
     * Shared by action_document_verification_required and is_available, both nullable Booleans.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "actionDocumentVerificationRequired",
        )

    /**
     * Used for action_open_wallet, action_open_payment_method and action_save_card; fromJson
     * treats a null result from it as an error, because those properties are non-null.
     */
    private val primitiveBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "actionOpenWallet",
        )

    private val paymentMethodAdapter: JsonAdapter<SelectedPaymentMethod?> =
        moshi.adapter(
            SelectedPaymentMethod::class.java,
            emptySet(),
            "selectedPaymentMethod",
        )

    private val reactionTestAdapter: JsonAdapter<ReactionTestRequired?> =
        moshi.adapter(
            ReactionTestRequired::class.java,
            emptySet(),
            "reactionTestRequired",
        )

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "preRideQuestionnaireFormId",
        )

    /**
     * Filled on the first fromJson call that finds a key missing, so getDeclaredConstructor runs
     * once; volatile so other threads see the stored reference.
     */
    @Volatile
    private var cachedConstructor: Constructor<VehicleStatusResponse>? = null

    override fun fromJson(reader: JsonReader): VehicleStatusResponse {
        var message: String? = null
        // The three flags start as false rather than null, so newInstance can unbox them into
        // primitive parameters even when their keys are absent; their still-set mask bits make the
        // constructor use the declared defaults instead.
        var actionOpenWallet: Boolean? = false
        var actionOpenPaymentMethod: Boolean? = false
        var actionSaveCard: Boolean? = false
        reader.beginObject()

        var vehicle: SharingVehicle? = null
        var actionDocumentVerificationRequired: Boolean? = null
        var isAvailable: Boolean? = null
        var userVerificationId: String? = null
        var selectedPaymentMethod: SelectedPaymentMethod? = null
        var action: String? = null
        var reactionTestRequired: ReactionTestRequired? = null
        var preRideQuestionnaireFormId: Int? = null
        // Each bit still set marks a property that was absent from the JSON.
        var mask = -1

        while (reader.hasNext()) {
            // selectName returns an index into statusOptions, or -1 for an unlisted key, which is
            // skipped with its value; a repeated key overwrites the earlier value.
            when (reader.selectName(statusOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = messageAdapter.fromJson(reader)
                    // Bit i of the mask matches constructor parameter i, here message at bit 0;
                    // clearing it means the key was present, even with a null value.
                    mask = mask and 1.inv()
                }
                1 -> {
                    vehicle = vehicleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    actionDocumentVerificationRequired = booleanAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // A null result throws a JsonDataException naming the property and the JSON
                    // key, so the flag never holds null.
                    actionOpenWallet =
                        primitiveBooleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "actionOpenWallet",
                                "action_open_wallet",
                                reader,
                            )
                    mask = mask and 8.inv()
                }
                4 -> {
                    actionOpenPaymentMethod =
                        primitiveBooleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "actionOpenPaymentMethod",
                                "action_open_payment_method",
                                reader,
                            )
                    mask = mask and 16.inv()
                }
                5 -> {
                    actionSaveCard =
                        primitiveBooleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "actionSaveCard",
                                "action_save_card",
                                reader,
                            )
                    mask = mask and 32.inv()
                }
                6 -> {
                    isAvailable = booleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    userVerificationId = messageAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    selectedPaymentMethod = paymentMethodAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    action = messageAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    reactionTestRequired = reactionTestAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    preRideQuestionnaireFormId = integerAdapter.fromJson(reader)
                    // Bit 11 (2048) is the last; once all twelve bits are cleared, the mask equals
                    // -4096.
                    mask = mask and 2048.inv()
                }
            }
        }
        reader.endObject()

        // All properties present: call the primary constructor, otherwise let the defaults constructor fill the gaps.
        if (mask == -4096) {
            // -4096 is -1 with the low twelve bits cleared, meaning every key appeared; each flag
            // then holds a decoded non-null value, so the !! casts cannot fail.
            return VehicleStatusResponse(
                message = message,
                vehicle = vehicle,
                actionDocumentVerificationRequired = actionDocumentVerificationRequired,
                actionOpenWallet = actionOpenWallet!!,
                actionOpenPaymentMethod = actionOpenPaymentMethod!!,
                actionSaveCard = actionSaveCard!!,
                isAvailable = isAvailable,
                userVerificationId = userVerificationId,
                selectedPaymentMethod = selectedPaymentMethod,
                action = action,
                reactionTestRequired = reactionTestRequired,
                preRideQuestionnaireFormId = preRideQuestionnaireFormId,
            )
        }

        var localConstructor = this.cachedConstructor
        if (localConstructor == null) {
            // Signature of Kotlin's synthetic defaults constructor: the twelve property types in
            // declaration order, with primitive boolean for the three non-null flags, then the Int
            // mask and a DefaultConstructorMarker. Any mismatch makes getDeclaredConstructor throw
            // NoSuchMethodException.
            localConstructor =
                VehicleStatusResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    SharingVehicle::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    SelectedPaymentMethod::class.java,
                    String::class.java,
                    ReactionTestRequired::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
            this.cachedConstructor = localConstructor
        }

        // Example: JSON with only message and action_open_wallet gives mask -1 & ~1 & ~8 = -10, so
        // every other bit stays set and those ten parameters take their declared defaults (null or
        // false) whatever value is passed; the final null fills the marker slot.
        return localConstructor.newInstance(
            message,
            vehicle,
            actionDocumentVerificationRequired,
            actionOpenWallet,
            actionOpenPaymentMethod,
            actionSaveCard,
            isAvailable,
            userVerificationId,
            selectedPaymentMethod,
            action,
            reactionTestRequired,
            preRideQuestionnaireFormId,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: VehicleStatusResponse?,
    ) {
        // A null object is refused; callers that need null output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All twelve keys are written on every call, null-valued properties included, in the same
        // order as statusOptions.
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("scooter")
        vehicleAdapter.toJson(writer, value.vehicle)
        writer.name("action_document_verification_required")
        booleanAdapter.toJson(writer, value.actionDocumentVerificationRequired)
        writer.name("action_open_wallet")
        primitiveBooleanAdapter.toJson(writer, value.actionOpenWallet)
        writer.name("action_open_payment_method")
        primitiveBooleanAdapter.toJson(writer, value.actionOpenPaymentMethod)
        writer.name("action_save_card")
        primitiveBooleanAdapter.toJson(writer, value.actionSaveCard)
        writer.name("is_available")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("user_verification_id")
        messageAdapter.toJson(writer, value.userVerificationId)
        writer.name("selected_payment_method")
        paymentMethodAdapter.toJson(writer, value.selectedPaymentMethod)
        writer.name("action")
        messageAdapter.toJson(writer, value.action)
        writer.name("reaction_test_required")
        reactionTestAdapter.toJson(writer, value.reactionTestRequired)
        writer.name("pre_ride_questionnaire_form_id")
        integerAdapter.toJson(writer, value.preRideQuestionnaireFormId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VehicleStatusResponse)"
}

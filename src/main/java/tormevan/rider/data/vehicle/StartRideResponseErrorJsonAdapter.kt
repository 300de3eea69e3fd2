/*
 * Converts StartRideResponseError to and from a JSON object with eleven snake_case keys. fromJson
 * reads keys in any order and skips unknown ones. Each value is decoded through a delegate adapter
 * that the Moshi instance supplies at construction. A bitmask records which keys appeared. When
 * every key was present, fromJson calls the primary constructor. Otherwise it calls Kotlin's
 * default-arguments constructor through reflection, so absent properties get their declared
 * defaults, and it caches that constructor across calls. toJson writes all eleven properties back
 * under the same keys in a fixed order.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tormevan.rider.data.DialogButton
import java.lang.reflect.Constructor

class StartRideResponseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<StartRideResponseError>() {

    /**
     * The position of a name in this list is the number selectName returns, and the when branches
     * in fromJson are keyed by that number. Reordering or inserting a name means renumbering those
     * branches and their mask bits to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message_title",
        "message",
        "action_open_wallet",
        "action_open_payment_method",
        "action_document_verification_required",
        "user_verification_id",
        "error",
        "selected_payment_method",
        "dialog_buttons",
        "reaction_test_required",
        "pre_ride_questionnaire_form_id"
    )

    
    /**
     * One adapter serves all four nullable String properties: message_title, message,
     * user_verification_id and error. A JSON null for any of them yields null rather than an
     * error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "messageTitle")

    
    /**
     * Primitive boolean adapter, used for both action_open_wallet and action_open_payment_method.
     * The branches that use it also reject a null result.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "actionOpenWallet")

    
    /**
     * Boxed Boolean adapter, so action_document_verification_required may be JSON null and then
     * stays null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "actionDocumentVerificationRequired")

    
    private val selectedPaymentMethodAdapter: JsonAdapter<SelectedPaymentMethod?> = moshi.adapter(
        SelectedPaymentMethod::class.java,
        emptySet(),
        "selectedPaymentMethod")

    
    /**
     * Built as a parameterized List type so each element is decoded by the DialogButton adapter.
     */
    private val dialogButtonsAdapter: JsonAdapter<List<DialogButton>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DialogButton::class.java),
        emptySet(),
        "dialogButtons")

    
    private val reactionTestRequiredAdapter: JsonAdapter<ReactionTestRequired?> = moshi.adapter(
        ReactionTestRequired::class.java,
        emptySet(),
        "reactionTestRequired")

    
    private val preRideQuestionnaireFormIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "preRideQuestionnaireFormId")

    
    /**
     * Holds the default-arguments constructor, looked up on the first partial object and then
     * reused. It is Volatile so a value stored by one thread is visible to others. Two threads
     * racing on first use only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StartRideResponseError>? = null

    override fun fromJson(reader: JsonReader): StartRideResponseError {
        var messageTitle: String? = null
        var message: String? = null
        // false is only a placeholder. If action_open_wallet is absent, its mask bit stays set and
        // the default-arguments constructor replaces this value with the declared default.
        var actionOpenWallet: Boolean? = false
        var actionOpenPaymentMethod: Boolean? = false
        var actionDocumentVerificationRequired: Boolean? = null
        var userVerificationId: String? = null
        var error: String? = null
        var selectedPaymentMethod: SelectedPaymentMethod? = null
        var dialogButtons: List<DialogButton>? = null
        var reactionTestRequired: ReactionTestRequired? = null
        var preRideQuestionnaireFormId: Int? = null

        // Bit i (0x1 for message_title up to 0x400 for pre_ride_questionnaire_form_id) starts set
        // and is cleared once key i is read, so a set bit means the key was absent. A duplicate
        // key clears the same bit again, and its later value overwrites the earlier one.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options. The name and its whole
                    // value, nested objects or arrays included, are skipped, so unknown keys are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    messageTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    actionOpenWallet = booleanAdapter.fromJson(reader)
                    // A key that is present with a null value is an error. An absent key is not:
                    // it falls back to the declared default.
                    if (actionOpenWallet == null) {
                        throw Util.unexpectedNull(
                            "actionOpenWallet",
                            "action_open_wallet",
                            reader
                        )
                    }

                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    actionOpenPaymentMethod = booleanAdapter.fromJson(reader)
                    if (actionOpenPaymentMethod == null) {
                        throw Util.unexpectedNull(
                            "actionOpenPaymentMethod",
                            "action_open_payment_method",
                            reader
                        )
                    }

                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    actionDocumentVerificationRequired = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    userVerificationId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    error = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    selectedPaymentMethod = selectedPaymentMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    dialogButtons = dialogButtonsAdapter.fromJson(reader)
                    // dialog_buttons may be omitted but not null. An explicit null throws with the
                    // property name, the key and the reader's path.
                    if (dialogButtons == null) {
                        throw Util.unexpectedNull("dialogButtons", "dialog_buttons", reader)
                    }

                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    reactionTestRequired = reactionTestRequiredAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    preRideQuestionnaireFormId = preRideQuestionnaireFormIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                else -> {  }
            }
        }

        reader.endObject()
        // 0xFFFFF800 is -1 with the low eleven bits cleared, meaning all eleven keys were read and
        // no default is needed. The non-null assertions below then hold, because the three
        // non-nullable values were checked as they were read.
        return if (mask0 == 0xFFFFF800.toInt()) {
            
            
            StartRideResponseError(
                messageTitle = messageTitle,
                message = message,
                actionOpenWallet = actionOpenWallet!!,
                actionOpenPaymentMethod = actionOpenPaymentMethod!!,
                actionDocumentVerificationRequired = actionDocumentVerificationRequired,
                userVerificationId = userVerificationId,
                error = error,
                selectedPaymentMethod = selectedPaymentMethod,
                dialogButtons = dialogButtons!!,
                reactionTestRequired = reactionTestRequired,
                preRideQuestionnaireFormId = preRideQuestionnaireFormId
            )
        } else {
            // Example: with only message and dialog_buttons present, mask0 is 0xFFFFFEFD, so this
            // path runs. The looked-up signature is the eleven property types, then an Int mask,
            // then the DefaultConstructorMarker, in the same order as the newInstance arguments.
            val localConstructor = constructorRef ?:
                StartRideResponseError::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    SelectedPaymentMethod::class.java,
                    List::class.java,
                    ReactionTestRequired::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // Parameters whose mask bit is still set are replaced by their declared defaults, so
            // the placeholders passed for absent keys are discarded. The trailing null fills the
            // marker slot.
            localConstructor.newInstance(
                messageTitle,
                message,
                actionOpenWallet,
                actionOpenPaymentMethod,
                actionDocumentVerificationRequired,
                userVerificationId,
                error,
                selectedPaymentMethod,
                dialogButtons,
                reactionTestRequired,
                preRideQuestionnaireFormId,


                mask0,
                null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StartRideResponseError?) {
        // Null input is refused here; wrapping this adapter with nullSafe() is how a JSON null
        // gets written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eleven names are written each time, in this order. Whether a name with a null value
        // actually appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("message_title")
        stringAdapter.toJson(writer, value_.messageTitle)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("action_open_wallet")
        booleanAdapter.toJson(writer, value_.actionOpenWallet)
        writer.name("action_open_payment_method")
        booleanAdapter.toJson(writer, value_.actionOpenPaymentMethod)
        writer.name("action_document_verification_required")
        nullableBooleanAdapter.toJson(writer, value_.actionDocumentVerificationRequired)
        writer.name("user_verification_id")
        stringAdapter.toJson(writer, value_.userVerificationId)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.name("selected_payment_method")
        selectedPaymentMethodAdapter.toJson(writer, value_.selectedPaymentMethod)
        writer.name("dialog_buttons")
        dialogButtonsAdapter.toJson(writer, value_.dialogButtons)
        writer.name("reaction_test_required")
        reactionTestRequiredAdapter.toJson(writer, value_.reactionTestRequired)
        writer.name("pre_ride_questionnaire_form_id")
        preRideQuestionnaireFormIdAdapter.toJson(writer, value_.preRideQuestionnaireFormId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StartRideResponseError)"
}

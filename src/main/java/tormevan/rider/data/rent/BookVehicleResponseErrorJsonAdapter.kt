/*
 * Converts BookVehicleResponseError to and from JSON with Moshi. fromJson reads keys in any order,
 * decodes each with a type-specific delegate, and clears one mask bit per key it sees. When all
 * ten keys were present it calls the primary constructor. Otherwise it calls Kotlin's synthetic
 * default-argument constructor, cached in constructorRef, which gives every parameter whose bit is
 * still set its declared default. toJson writes all ten keys back.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tormevan.rider.data.user.Fleet
import tormevan.rider.data.vehicle.SelectedPaymentMethod

class BookVehicleResponseErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookVehicleResponseError>() {
    /**
     * Index i here is both the branch number in fromJson and the mask bit cleared for that key, so
     * reordering the list breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "action_open_wallet",
        "action_save_card",
        "action_open_payment_method",
        "action_document_verification_required",
        "user_verification_id",
        "error",
        "selected_payment_method",
        "action",
        "rental_fleets",
    )

    /**
     * Nullable String delegate shared by message, userVerificationId, error and action, so JSON
     * null is accepted for all four.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Primitive boolean delegate for the three non-null flags; a JSON null for any of them is
     * rejected in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "actionOpenWallet")

    /**
     * Boxed Boolean, so actionDocumentVerificationRequired can be true, false or null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "actionDocumentVerificationRequired"
        )

    private val selectedPaymentMethodAdapter: JsonAdapter<SelectedPaymentMethod?> =
        moshi.adapter(
            SelectedPaymentMethod::class.java,
            emptySet(),
            "selectedPaymentMethod"
        )

    /**
     * Reads rental_fleets as a List of Fleet, with each element decoded by the adapter Moshi holds
     * for Fleet.
     */
    private val listOfFleetAdapter: JsonAdapter<List<Fleet>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Fleet::class.java), emptySet(), "rentalFleets")

    @Volatile private var constructorRef: Constructor<BookVehicleResponseError>? = null

    override fun fromJson(reader: JsonReader): BookVehicleResponseError {
        reader.beginObject()
        var message: String? = null
        // Seeded with false. When a key is absent its mask bit stays set, and the synthetic
        // constructor then uses the declared default instead of this value.
        var actionOpenWallet: Boolean? = false
        var actionSaveCard: Boolean? = false
        var actionOpenPaymentMethod: Boolean? = false
        var actionDocumentVerificationRequired: Boolean? = null
        var userVerificationId: String? = null
        var errorValue: String? = null
        var selectedPaymentMethod: SelectedPaymentMethod? = null
        var action: String? = null
        var rentalFleets: List<Fleet>? = null

        // One bit per constructor parameter, bits 0 to 9. All start set, meaning "use the
        // default".
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv() // 0xFFFFFFFE
                }

                1 -> {
                    actionOpenWallet = booleanAdapter.fromJson(reader)
                    // A present JSON null is an error for the non-null flags, unlike an absent
                    // key, which leaves the default false.
                    if (actionOpenWallet == null) throw Util.unexpectedNull(
                        "actionOpenWallet",
                        "action_open_wallet",
                        reader
                    )
                    mask = mask and 2.inv() // 0xFFFFFFFD
                }

                2 -> {
                    actionSaveCard = booleanAdapter.fromJson(reader)
                    if (actionSaveCard == null) throw Util.unexpectedNull(
                        "actionSaveCard",
                        "action_save_card",
                        reader
                    )
                    mask = mask and 4.inv() // 0xFFFFFFFB
                }

                3 -> {
                    actionOpenPaymentMethod = booleanAdapter.fromJson(reader)
                    if (actionOpenPaymentMethod == null) throw Util.unexpectedNull(
                        "actionOpenPaymentMethod",
                        "action_open_payment_method",
                        reader
                    )
                    mask = mask and 8.inv() // 0xFFFFFFF7
                }

                4 -> {
                    // For nullable properties an explicit JSON null still clears the bit, so null
                    // is passed as a value rather than taken as a default.
                    actionDocumentVerificationRequired = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 16.inv() // 0xFFFFFFEF
                }

                5 -> {
                    userVerificationId = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv() // 0xFFFFFFDF
                }

                6 -> {
                    errorValue = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv() // 0xFFFFFFBF
                }

                7 -> {
                    selectedPaymentMethod = selectedPaymentMethodAdapter.fromJson(reader)
                    mask = mask and 128.inv() // 0xFFFFFF7F
                }

                8 -> {
                    action = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv() // 0xFFFFFEFF
                }

                9 -> {
                    rentalFleets = listOfFleetAdapter.fromJson(reader)
                    mask = mask and 512.inv() // 0xFFFFFDFF
                }
            }
        }
        reader.endObject()

        // -1024 is -1 with bits 0 to 9 cleared, reached only when every key was read. For example,
        // a body holding just message and error clears bits 0 and 6, leaving -66, and goes to the
        // else branch.
        return if (mask == -1024) { // 0xFFFFFC00
            BookVehicleResponseError(
                message = message,
                actionOpenWallet = actionOpenWallet!!,
                actionSaveCard = actionSaveCard!!,
                actionOpenPaymentMethod = actionOpenPaymentMethod!!,
                actionDocumentVerificationRequired = actionDocumentVerificationRequired,
                userVerificationId = userVerificationId,
                error = errorValue,
                selectedPaymentMethod = selectedPaymentMethod,
                action = action,
                rentalFleets = rentalFleets
            )
        } else {
            // Parameter types must match the synthetic constructor exactly: the ten properties in
            // order, with primitive booleans for the three non-null flags, then the int mask and
            // the DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = (constructorRef ?: BookVehicleResponseError::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                SelectedPaymentMethod::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it })

            // Set bits in mask tell the constructor which parameters to replace with defaults;
            // values passed in those slots are ignored.
            localConstructor.newInstance(
                message, // 0
                actionOpenWallet, // 1
                actionSaveCard, // 2
                actionOpenPaymentMethod, // 3
                actionDocumentVerificationRequired, // 4
                userVerificationId, // 5
                errorValue, // 6
                selectedPaymentMethod, // 7
                action, // 8
                rentalFleets, // 9
                mask, // 10
                null  // 11 (DefaultConstructorMarker)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookVehicleResponseError?) {
        // A null body is refused rather than written as JSON null; that case belongs to a
        // nullSafe() wrapper.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Every key is written even when its property holds the default. Null values appear only
        // if the writer serializes nulls.
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("action_open_wallet")
        booleanAdapter.toJson(writer, value_.actionOpenWallet)
        writer.name("action_save_card")
        booleanAdapter.toJson(writer, value_.actionSaveCard)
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
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("rental_fleets")
        listOfFleetAdapter.toJson(writer, value_.rentalFleets)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookVehicleResponseError)"
}

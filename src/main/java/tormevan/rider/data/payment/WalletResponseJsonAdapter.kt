/*
 * Converts WalletResponse to and from JSON with Moshi's streaming reader and writer, handing each
 * value to a per-type adapter built once in the constructor. toJson writes all sixteen keys in
 * declaration order. fromJson accepts keys in any order and stores them in locals, recording in an
 * int mask which defaulted properties were present. It then builds the object through the primary
 * constructor when all of them were present. Otherwise it uses Kotlin's default-arguments
 * constructor, found by reflection and cached in constructorRef, which fills the absent properties
 * with the class's declared defaults.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WalletResponse>() {
    /**
     * A key's index here is both its branch number in fromJson and its bit in mask, since index i
     * clears bit 1 shl i. The order must therefore match WalletResponse's constructor parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("options", "default_option", "auto_topup_value", "auto_topup_end_value", "is_auto_topup_enabled", "google_pay_save_card_amount", "google_pay_save_card_amount_formatted", "merchant_name", "is_topup_flow_enabled", "payment_provider", "stripe_public_key", "is_save_card_required_to_enter_code", "in_app_google_pay_enabled", "stripe_save_card_amount", "stripe_save_card_amount_formatted", "selected_payment_method_info")
    private val topUpOptionsAdapter: JsonAdapter<List<TopUpOption>> = moshi.adapter(Types.newParameterizedType(List::class.java, TopUpOption::class.java), emptySet(), "topUpOptions")
    /**
     * The boxed Integer type lets an explicit JSON null be stored in the nullable defaultOption.
     */
    private val defaultOptionAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "defaultOption")
    /**
     * One adapter serves every nullable String property: auto_topup_value, auto_topup_end_value,
     * stripe_public_key and stripe_save_card_amount_formatted.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "autoTopUpValue")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isAutoTopUpEnabled")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "googlePaySaveCardAmount")
    /**
     * Same Java type as stringAdapter but typed non-null, and used for the String properties that
     * may not be null. fromJson rejects a JSON null for these itself.
     */
    private val formattedStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "googlePaySaveCardAmountFormatted")
    /**
     * Boxed Long, unlike longAdapter, because stripeSaveCardAmount is nullable.
     */
    private val stripeSaveCardAmountAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "stripeSaveCardAmount")

    /**
     * Every key is written, even when its value equals the class default. Nullable values go out
     * as JSON null, which the writer's serializeNulls setting may drop together with the key.
     */
    override fun toJson(writer: JsonWriter, value: WalletResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        topUpOptionsAdapter.toJson(writer, value.topUpOptions)
        writer.name("default_option")
        defaultOptionAdapter.toJson(writer, value.defaultOption)
        writer.name("auto_topup_value")
        stringAdapter.toJson(writer, value.autoTopUpValue)
        writer.name("auto_topup_end_value")
        stringAdapter.toJson(writer, value.autoTopUpEndValue)
        writer.name("is_auto_topup_enabled")
        booleanAdapter.toJson(writer, value.isAutoTopUpEnabled)
        writer.name("google_pay_save_card_amount")
        longAdapter.toJson(writer, value.googlePaySaveCardAmount)
        writer.name("google_pay_save_card_amount_formatted")
        formattedStringAdapter.toJson(writer, value.googlePaySaveCardAmountFormatted)
        writer.name("merchant_name")
        // merchantName and paymentProvider are non-null Strings, so they share the non-null
        // adapter.
        formattedStringAdapter.toJson(writer, value.merchantName)
        writer.name("is_topup_flow_enabled")
        booleanAdapter.toJson(writer, value.isTopUpFlowEnabled)
        writer.name("payment_provider")
        formattedStringAdapter.toJson(writer, value.paymentProvider)
        writer.name("stripe_public_key")
        stringAdapter.toJson(writer, value.stripePublicKey)
        writer.name("is_save_card_required_to_enter_code")
        booleanAdapter.toJson(writer, value.isSaveCardRequiredToEnterPromoCode)
        writer.name("in_app_google_pay_enabled")
        booleanAdapter.toJson(writer, value.inAppGooglePayEnabled)
        writer.name("stripe_save_card_amount")
        stripeSaveCardAmountAdapter.toJson(writer, value.stripeSaveCardAmount)
        writer.name("stripe_save_card_amount_formatted")
        stringAdapter.toJson(writer, value.stripeSaveCardAmountFormatted)
        writer.name("selected_payment_method_info")
        formattedStringAdapter.toJson(writer, value.selectedPaymentMethodInfo)
        writer.endObject()
    }

    /**
     * Only a label for debugging output, and it has no effect on parsing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(WalletResponse)"
    }

    /**
     * This holds the synthetic constructor, looked up on the first parse that misses a defaulted
     * key. Two threads racing here each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<WalletResponse>? = null

    /**
     * If a key repeats, the later value overwrites the earlier one. A JSON null is rejected for
     * non-null properties but kept for nullable ones and still clears their bit. For example,
     * "stripe_public_key": null yields null, not the default empty string.
     */
    override fun fromJson(reader: JsonReader): WalletResponse {
        var topUpOptions: List<TopUpOption>? = null
        var defaultOption: Int? = null
        var autoTopUpValue: String? = null
        var autoTopUpEndValue: String? = null
        // The false and 0L starting values never reach the object while their bit is clear. They
        // exist because reflection cannot pass null to the primitive boolean and long parameters
        // of the default constructor.
        var isAutoTopUpEnabled: Boolean? = false
        var googlePaySaveCardAmount: Long? = 0L
        var googlePaySaveCardAmountFormatted: String? = null
        var merchantName: String? = null
        var isTopUpFlowEnabled: Boolean? = false
        var paymentProvider: String? = null
        var stripePublicKey: String? = null
        var isSaveCardRequiredToEnterPromoCode: Boolean? = false
        var inAppGooglePayEnabled: Boolean? = false
        var stripeSaveCardAmount: Long? = null
        var stripeSaveCardAmountFormatted: String? = null
        var selectedPaymentMethodInfo: String? = null
        // All bits start set, meaning "use the default". Each key that is read clears its own bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects, are discarded, so
                    // extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    topUpOptions = topUpOptionsAdapter.fromJson(reader)
                    if (topUpOptions == null) {
                        throw Util.unexpectedNull("topUpOptions", "options", reader)
                    }
                    // 1.inv() has every bit set except bit 0, so the and clears only the options
                    // bit.
                    mask = mask and 1.inv()
                }
                1 -> {
                    defaultOption = defaultOptionAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    autoTopUpValue = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    autoTopUpEndValue = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    isAutoTopUpEnabled = booleanAdapter.fromJson(reader)
                    if (isAutoTopUpEnabled == null) {
                        throw Util.unexpectedNull("isAutoTopUpEnabled", "is_auto_topup_enabled", reader)
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    googlePaySaveCardAmount = longAdapter.fromJson(reader)
                    if (googlePaySaveCardAmount == null) {
                        throw Util.unexpectedNull("googlePaySaveCardAmount", "google_pay_save_card_amount", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    googlePaySaveCardAmountFormatted = formattedStringAdapter.fromJson(reader)
                    if (googlePaySaveCardAmountFormatted == null) {
                        throw Util.unexpectedNull("googlePaySaveCardAmountFormatted", "google_pay_save_card_amount_formatted", reader)
                    }
                    mask = mask and 64.inv()
                }
                // No bit is cleared because merchantName has no default. Whether it is present is
                // checked after the loop instead.
                7 -> {
                    merchantName = formattedStringAdapter.fromJson(reader)
                    if (merchantName == null) {
                        throw Util.unexpectedNull("merchantName", "merchant_name", reader)
                    }
                }
                // If this key is absent, the local keeps false but bit 256 stays set, so the
                // constructor substitutes the class default true.
                8 -> {
                    isTopUpFlowEnabled = booleanAdapter.fromJson(reader)
                    if (isTopUpFlowEnabled == null) {
                        throw Util.unexpectedNull("isTopUpFlowEnabled", "is_topup_flow_enabled", reader)
                    }
                    mask = mask and 256.inv()
                }
                9 -> {
                    paymentProvider = formattedStringAdapter.fromJson(reader)
                    if (paymentProvider == null) {
                        throw Util.unexpectedNull("paymentProvider", "payment_provider", reader)
                    }
                    mask = mask and 512.inv()
                }
                10 -> {
                    stripePublicKey = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    isSaveCardRequiredToEnterPromoCode = booleanAdapter.fromJson(reader)
                    if (isSaveCardRequiredToEnterPromoCode == null) {
                        throw Util.unexpectedNull("isSaveCardRequiredToEnterPromoCode", "is_save_card_required_to_enter_code", reader)
                    }
                    mask = mask and 2048.inv()
                }
                12 -> {
                    inAppGooglePayEnabled = booleanAdapter.fromJson(reader)
                    if (inAppGooglePayEnabled == null) {
                        throw Util.unexpectedNull("inAppGooglePayEnabled", "in_app_google_pay_enabled", reader)
                    }
                    mask = mask and 4096.inv()
                }
                13 -> {
                    stripeSaveCardAmount = stripeSaveCardAmountAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    stripeSaveCardAmountFormatted = stringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    selectedPaymentMethodInfo = formattedStringAdapter.fromJson(reader)
                    if (selectedPaymentMethodInfo == null) {
                        throw Util.unexpectedNull("selectedPaymentMethodInfo", "selected_payment_method_info", reader)
                    }
                    mask = mask and 32768.inv()
                }
            }
        }
        reader.endObject()
        // Every property with a default was present, so the primary constructor can be used directly
        if (mask == -65408) {
            if (merchantName == null) {
                throw Util.missingProperty("merchantName", "merchant_name", reader)
            }
            // The casts succeed because every cleared bit means the local was assigned, and the
            // non-null ones were null-checked on reading.
            return WalletResponse(
                topUpOptions = topUpOptions as List<TopUpOption>,
                defaultOption = defaultOption,
                autoTopUpValue = autoTopUpValue,
                autoTopUpEndValue = autoTopUpEndValue,
                isAutoTopUpEnabled = isAutoTopUpEnabled as Boolean,
                googlePaySaveCardAmount = googlePaySaveCardAmount as Long,
                googlePaySaveCardAmountFormatted = googlePaySaveCardAmountFormatted as String,
                merchantName = merchantName,
                isTopUpFlowEnabled = isTopUpFlowEnabled as Boolean,
                paymentProvider = paymentProvider as String,
                stripePublicKey = stripePublicKey,
                isSaveCardRequiredToEnterPromoCode = isSaveCardRequiredToEnterPromoCode as Boolean,
                inAppGooglePayEnabled = inAppGooglePayEnabled as Boolean,
                stripeSaveCardAmount = stripeSaveCardAmount,
                stripeSaveCardAmountFormatted = stripeSaveCardAmountFormatted,
                selectedPaymentMethodInfo = selectedPaymentMethodInfo as String
            )
        }
        var constructor = this.constructorRef
        if (constructor == null) {
            // The parameter types are the sixteen properties in declaration order, using primitive
            // types where the property is a non-null Boolean or Long, followed by the int mask and
            // the marker type. Any mismatch with WalletResponse makes this lookup throw.
            constructor = WalletResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Long::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
        }
        // The mask cannot reveal a missing merchantName, so this branch checks for it separately
        // as well.
        if (merchantName == null) {
            throw Util.missingProperty("merchantName", "merchant_name", reader)
        }
        // Set bits in mask tell the constructor which arguments to replace with their declared
        // defaults. Bit 7 and the bits above 15 belong to no defaulted parameter and are ignored,
        // and the marker argument is passed as null.
        return constructor!!.newInstance(topUpOptions, defaultOption, autoTopUpValue, autoTopUpEndValue, isAutoTopUpEnabled, googlePaySaveCardAmount, googlePaySaveCardAmountFormatted, merchantName, isTopUpFlowEnabled, paymentProvider, stripePublicKey, isSaveCardRequiredToEnterPromoCode, inAppGooglePayEnabled, stripeSaveCardAmount, stripeSaveCardAmountFormatted, selectedPaymentMethodInfo, mask, null)
    }
}

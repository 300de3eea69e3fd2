/*
 * Converts between JSON objects and User values with Moshi delegate adapters, one per field type,
 * which are fetched once when the adapter is built. fromJson matches each key against a fixed
 * option table by index and reads the value with the matching delegate. It rejects JSON null for
 * non-nullable fields and clears one bit in an int mask for each defaulted parameter whose key it
 * reads. After the object closes, a mask showing every defaulted key present leads to a direct
 * constructor call. Otherwise Kotlin's synthetic defaults constructor is looked up once, cached
 * and invoked with the mask. toJson writes all 26 keys in one fixed order.
 */
package tormevan.rider.data.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import strings.StringBuilders
import java.lang.reflect.Constructor

/**
 * Holds no per-parse state: everything read lives in fromJson's locals, and the only mutable field
 * is the cached constructor.
 */
class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
    /**
     * Key order here fixes the index selectName returns in fromJson, and index n is also bit n of
     * the mask and parameter n of User's constructor. Inserting or reordering a key therefore
     * shifts every case, every mask constant and every constructor argument together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "user_id", "email_confirmed",
        "is_verified", "language", "name", "phone", "referral_code", "balance_amount", "total_amount",
        "total_amount_info", "bonus_amount", "total_amount_unformatted", "left_verification_seconds",
        "share_url", "debt", "is_credit_card_saved", "is_document_verification_required",
        "show_document_verification_in_profile", "show_add_balance_bar", "fleets", "rental_fleets",
        "agree_marketing", "prevent_remove_payment_method", "has_pre_ride_questionnaire",
        "createdElapsedRealtime")

    /**
     * The last argument of each moshi.adapter call only names the field in error messages; this
     * one String adapter serves every non-null String field, not just email.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "email")

    /**
     * The primitive class token gets Moshi's non-null int adapter, which fails on a JSON null
     * instead of returning null; the null check in fromJson is a second guard.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(),
        "userId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "emailConfirmed")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "totalAmountInfo")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter<Float>(Float::class.javaPrimitiveType!!, emptySet(), "totalAmountUnformatted")

    /**
     * javaObjectType (java.lang.Integer) gets a null-safe adapter, so a JSON null for
     * left_verification_seconds becomes a null Kotlin value instead of an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "leftVerificationSeconds")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "debt")

    /**
     * One List<Fleet> adapter is shared by both fleets and rental_fleets.
     */
    private val fleetsAdapter: JsonAdapter<List<Fleet>> = moshi.adapter<List<Fleet>>(
        Types.newParameterizedType(List::class.java, Fleet::class.java),
        emptySet(), "fleets")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "createdElapsedRealtime")

    /**
     * Filled on the first parse that leaves at least one defaulted key absent, then reused.
     * Volatile makes a stored reference visible to other threads; two threads may both do the
     * lookup before either stores it, each getting an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * The number passed with the literal equals its length: 20 characters for GeneratedJsonAdapter
     * plus 6 for "(User)" gives 26.
     */
    override fun toString(): String = StringBuilders.build(26, "GeneratedJsonAdapter(User)")

    /**
     * Keys are handled in whatever order they arrive, and a repeated key overwrites the earlier
     * value. Null values are rejected as each key is read, while absent required keys are detected
     * only after endObject. Either way the thrown error names both the Kotlin property and the
     * JSON key.
     */
    override fun fromJson(reader: JsonReader): User? {
        // Required fields start null so the checks after the loop can tell an absent key from a
        // read one.
        var email: String? = null
        var emailConfirmed: Boolean? = null
        var isVerified: Boolean? = null
        var languageCode: String? = null
        var name: String? = null
        var phone: String? = null
        var referralCode: String? = null
        var balanceAmount: String? = null
        var totalAmount: String? = null
        var bonusAmount: String? = null
        var totalAmountUnformatted: Float? = null
        var leftVerificationSeconds: Int? = null
        // Defaulted primitives start at false, and createdElapsedRealtime at 0L, because the
        // reflective call cannot pass null into a primitive parameter. When a key is absent its
        // bit stays set and the constructor ignores this placeholder.
        var isCreditCardSaved: Boolean? = false
        var isDocumentVerificationRequired: Boolean? = false
        var showDocumentVerificationInProfile: Boolean? = false
        var showAddBalanceBar: Boolean? = false
        var fleets: List<Fleet>? = null
        var rentalFleets: List<Fleet>? = null
        var agreeMarketing: Boolean? = false
        var preventRemovePaymentMethod: Boolean? = false
        var hasPreRideQuestionnaire: Boolean? = false
        var createdElapsedRealtime: Long? = 0L
        reader.beginObject()

        // All 32 bits start set. Each defaulted case clears the bit equal to its option index,
        // while bits for required parameters and the unused high bits stay set, which the final
        // comparison relies on.
        var mask0 = -1

        var userId: Int? = null
        var totalAmountInfo: String? = null
        var shareUrl: String? = null
        var debt: Long? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested objects and
                    // arrays included, so extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    email = stringAdapter.fromJson(reader)
                    // A present key holding JSON null is rejected here; an absent key is caught
                    // separately by missingProperty after the loop.
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }

                1 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                }

                2 -> {
                    emailConfirmed = booleanAdapter.fromJson(reader)
                    if (emailConfirmed == null) {
                        throw Util.unexpectedNull("emailConfirmed", "email_confirmed", reader)
                    }
                }

                3 -> {
                    isVerified = booleanAdapter.fromJson(reader)
                    if (isVerified == null) {
                        throw Util.unexpectedNull("isVerified", "is_verified", reader)
                    }
                }

                4 -> {
                    languageCode = stringAdapter.fromJson(reader)
                    if (languageCode == null) {
                        throw Util.unexpectedNull("languageCode", "language", reader)
                    }
                }

                5 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                6 -> {
                    phone = stringAdapter.fromJson(reader)
                    if (phone == null) {
                        throw Util.unexpectedNull("phone", "phone", reader)
                    }
                }

                7 -> {
                    referralCode = stringAdapter.fromJson(reader)
                    if (referralCode == null) {
                        throw Util.unexpectedNull("referralCode", "referral_code", reader)
                    }
                }

                8 -> {
                    balanceAmount = stringAdapter.fromJson(reader)
                    if (balanceAmount == null) {
                        throw Util.unexpectedNull("balanceAmount", "balance_amount", reader)
                    }
                }

                9 -> {
                    totalAmount = stringAdapter.fromJson(reader)
                    if (totalAmount == null) {
                        throw Util.unexpectedNull("totalAmount", "total_amount", reader)
                    }
                }

                10 -> {
                    // JSON null is accepted and still clears bit 10 (0x400), so an explicit null
                    // overrides User's default instead of falling back to it.
                    totalAmountInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    bonusAmount = stringAdapter.fromJson(reader)
                    if (bonusAmount == null) {
                        throw Util.unexpectedNull("bonusAmount", "bonus_amount", reader)
                    }
                }

                12 -> {
                    totalAmountUnformatted = floatAdapter.fromJson(reader)
                    if (totalAmountUnformatted == null) {
                        throw Util.unexpectedNull("totalAmountUnformatted", "total_amount_unformatted", reader)
                    }
                }

                13 -> {
                    // Cases 13 to 15 clear bits 13, 14 and 15 (0x2000, 0x4000, 0x8000). As with
                    // total_amount_info, the bit is cleared whether the value read was null or
                    // not.
                    leftVerificationSeconds = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    shareUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    debt = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    // Defaulted non-null fields throw on JSON null before their mask line runs. A
                    // cleared bit therefore always means a real non-null value was stored.
                    isCreditCardSaved = booleanAdapter.fromJson(reader)
                    if (isCreditCardSaved == null) {
                        throw Util.unexpectedNull("isCreditCardSaved", "is_credit_card_saved", reader)
                    }
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    isDocumentVerificationRequired = booleanAdapter.fromJson(reader)
                    if (isDocumentVerificationRequired == null) {
                        throw Util.unexpectedNull("isDocumentVerificationRequired",
                            "is_document_verification_required", reader)
                    }
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    showDocumentVerificationInProfile = booleanAdapter.fromJson(reader)
                    if (showDocumentVerificationInProfile == null) {
                        throw Util.unexpectedNull("showDocumentVerificationInProfile",
                            "show_document_verification_in_profile", reader)
                    }
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    showAddBalanceBar = booleanAdapter.fromJson(reader)
                    if (showAddBalanceBar == null) {
                        throw Util.unexpectedNull("showAddBalanceBar",
                            "show_add_balance_bar", reader)
                    }
                    mask0 = mask0 and 0x80000.inv()
                }

                20 -> {
                    // An explicit null list is rejected. An absent key leaves bit 20 set, so User
                    // supplies its own default.
                    fleets = fleetsAdapter.fromJson(reader)
                    if (fleets == null) {
                        throw Util.unexpectedNull("fleets", "fleets", reader)
                    }
                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    rentalFleets = fleetsAdapter.fromJson(reader)
                    if (rentalFleets == null) {
                        throw Util.unexpectedNull("rentalFleets",
                            "rental_fleets", reader)
                    }
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    agreeMarketing = booleanAdapter.fromJson(reader)
                    if (agreeMarketing == null) {
                        throw Util.unexpectedNull("agreeMarketing",
                            "agree_marketing", reader)
                    }
                    mask0 = mask0 and 0x400000.inv()
                }

                23 -> {
                    preventRemovePaymentMethod = booleanAdapter.fromJson(reader)
                    if (preventRemovePaymentMethod == null) {
                        throw Util.unexpectedNull("preventRemovePaymentMethod",
                            "prevent_remove_payment_method", reader)
                    }
                    mask0 = mask0 and 0x800000.inv()
                }

                24 -> {
                    hasPreRideQuestionnaire = booleanAdapter.fromJson(reader)
                    if (hasPreRideQuestionnaire == null) {
                        throw Util.unexpectedNull("hasPreRideQuestionnaire",
                            "has_pre_ride_questionnaire", reader)
                    }
                    mask0 = mask0 and 0x1000000.inv()
                }

                25 -> {
                    // Bit 25 (0x2000000) is the highest used, so all 26 parameters fit in one int
                    // mask.
                    createdElapsedRealtime = longAdapter.fromJson(reader)
                    if (createdElapsedRealtime == null) {
                        throw Util.unexpectedNull("createdElapsedRealtime",
                            "createdElapsedRealtime", reader)
                    }
                    mask0 = mask0 and 0x2000000.inv()
                }
            }
        }
        // Closes the object so the reader is past it for the caller before any construction error
        // can be thrown.
        reader.endObject()
        // -67101697 is the mask with bits 10 and 13 through 25 cleared: 0x400 plus 0x3FFE000 is
        // 67101696, and its inverse is -67101697. Equality means all 14 defaulted keys appeared,
        // so the !! and casts in the direct call cannot fail. If only debt is absent, bit 15 stays
        // set and the reflective branch runs.
        if (mask0 == -67101697) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return User(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                emailConfirmed = emailConfirmed ?: throw Util.missingProperty("emailConfirmed",
                    "email_confirmed", reader),
                isVerified = isVerified ?: throw Util.missingProperty("isVerified", "is_verified",
                    reader),
                languageCode = languageCode ?: throw Util.missingProperty("languageCode", "language", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                referralCode = referralCode ?: throw Util.missingProperty("referralCode", "referral_code", reader),
                balanceAmount = balanceAmount ?: throw Util.missingProperty("balanceAmount", "balance_amount", reader),
                totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "total_amount", reader),
                totalAmountInfo = totalAmountInfo,
                bonusAmount = bonusAmount ?: throw Util.missingProperty("bonusAmount", "bonus_amount", reader),
                totalAmountUnformatted = totalAmountUnformatted ?: throw Util.missingProperty("totalAmountUnformatted",
                    "total_amount_unformatted", reader),
                leftVerificationSeconds = leftVerificationSeconds,
                shareUrl = shareUrl,
                debt = debt,
                isCreditCardSaved = isCreditCardSaved!!,
                isDocumentVerificationRequired = isDocumentVerificationRequired!!,
                showDocumentVerificationInProfile = showDocumentVerificationInProfile!!,
                showAddBalanceBar = showAddBalanceBar!!,
                fleets = fleets as List<Fleet>,
                rentalFleets = rentalFleets as List<Fleet>,
                agreeMarketing = agreeMarketing!!,
                preventRemovePaymentMethod = preventRemovePaymentMethod!!,
                hasPreRideQuestionnaire = hasPreRideQuestionnaire!!,
                createdElapsedRealtime = createdElapsedRealtime!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("LocalVariableName")
            var localConstructor: Constructor<User>? =
                this.constructorRef
            // The lookup asks for the 26 parameter types in declaration order, then one int mask,
            // then the DefaultConstructorMarker class. MutableList::class.java and List both map
            // to java.util.List. Any change to User's parameters must be mirrored here, or
            // getDeclaredConstructor throws NoSuchMethodException.
            if (localConstructor == null) {
                localConstructor = User::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, String::class.java, Float::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    String::class.java, Long::class.javaObjectType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    MutableList::class.java, MutableList::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Stored only after a successful lookup, so a failed lookup is retried on the next
                // parse rather than cached.
                this.constructorRef = localConstructor
            }
            // In the synthetic constructor, each set bit in mask0 makes User use its own default
            // for that parameter and ignore the passed value. Required fields still throw
            // missingProperty before the call. For example, a payload without debt passes null
            // with bit 15 set, and User's default for debt applies.
            @Suppress("NAME_SHADOWING")
            return localConstructor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),            // 1: email
                userId ?: throw Util.missingProperty("userId", "user_id", reader),        // 2: userId
                emailConfirmed ?: throw Util.missingProperty("emailConfirmed", "email_confirmed", reader),   // 3: emailConfirmed
                isVerified ?: throw Util.missingProperty("isVerified", "is_verified", reader),         // 4: isVerified
                languageCode ?: throw Util.missingProperty("languageCode", "language",
                    reader),  // 5: languageCode
                name ?: throw Util.missingProperty("name", "name", reader),                 // 6: name
                phone ?: throw Util.missingProperty("phone", "phone", reader),              // 7: phone
                referralCode ?: throw Util.missingProperty("referralCode", "referral_code",reader),      // 8: referralCode
                balanceAmount ?: throw Util.missingProperty("balanceAmount", "balance_amount", reader),  // 9: balanceAmount
                totalAmount ?: throw Util.missingProperty("totalAmount", "total_amount",
                    reader),           // 10: totalAmount
                totalAmountInfo,                                       // 11: totalAmountInfo
                bonusAmount ?: throw Util.missingProperty("bonusAmount", "bonus_amount",
                    reader),              // 12: bonusAmount
                totalAmountUnformatted ?: throw Util.missingProperty("totalAmountUnformatted",
                    "total_amount_unformatted", reader),               // 13: totalAmountUnformatted
                leftVerificationSeconds,                               // 14: leftVerificationSeconds
                shareUrl,                                              // 15: shareUrl
                debt,                                                  // 16: debt
                isCreditCardSaved,                                     // 17: isCreditCardSaved
                isDocumentVerificationRequired,                        // 18: isDocumentVerificationRequired
                showDocumentVerificationInProfile,                     // 19: showDocumentVerificationInProfile
                showAddBalanceBar,                                     // 20: showAddBalanceBar
                fleets,                                                // 21: fleets
                rentalFleets,                                          // 22: rentalFleets
                agreeMarketing,                                        // 23: agreeMarketing
                preventRemovePaymentMethod,                            // 24: preventRemovePaymentMethod
                hasPreRideQuestionnaire,                               // 25: hasPreRideQuestionnaire
                createdElapsedRealtime,                                // 26: createdElapsedRealtime
                mask0,                                                 // 27: mask0
                null                                                   // 28: DefaultConstructorMarker
            )
        }
    }

    /**
     * Writes every key in options order regardless of content, so a User always produces all 26
     * names.
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("email_confirmed")
        booleanAdapter.toJson(writer, value.emailConfirmed)
        writer.name("is_verified")
        booleanAdapter.toJson(writer, value.isVerified)
        writer.name("language")
        stringAdapter.toJson(writer, value.languageCode)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("referral_code")
        stringAdapter.toJson(writer, value.referralCode)
        writer.name("balance_amount")
        stringAdapter.toJson(writer, value.balanceAmount)
        writer.name("total_amount")
        stringAdapter.toJson(writer, value.totalAmount)
        writer.name("total_amount_info")
        // For a null value the nullable adapters write JSON null. Under Moshi's JsonWriter, the
        // pending name is then dropped unless the writer has serializeNulls enabled.
        nullableStringAdapter.toJson(writer, value.totalAmountInfo)
        writer.name("bonus_amount")
        stringAdapter.toJson(writer, value.bonusAmount)
        writer.name("total_amount_unformatted")
        floatAdapter.toJson(writer, value.totalAmountUnformatted)
        writer.name("left_verification_seconds")
        nullableIntAdapter.toJson(writer, value.leftVerificationSeconds)
        writer.name("share_url")
        nullableStringAdapter.toJson(writer, value.shareUrl)
        writer.name("debt")
        // debt uses the nullable long adapter while createdElapsedRealtime below uses the
        // primitive one, matching their types in fromJson.
        nullableLongAdapter.toJson(writer, value.debt)
        writer.name("is_credit_card_saved")
        booleanAdapter.toJson(writer, value.isCreditCardSaved)
        writer.name("is_document_verification_required")
        booleanAdapter.toJson(writer, value.isDocumentVerificationRequired)
        writer.name("show_document_verification_in_profile")
        booleanAdapter.toJson(writer, value.showDocumentVerificationInProfile)
        writer.name("show_add_balance_bar")
        booleanAdapter.toJson(writer, value.showAddBalanceBar)
        writer.name("fleets")
        fleetsAdapter.toJson(writer, value.fleets)
        writer.name("rental_fleets")
        fleetsAdapter.toJson(writer, value.rentalFleets)
        writer.name("agree_marketing")
        booleanAdapter.toJson(writer, value.agreeMarketing)
        writer.name("prevent_remove_payment_method")
        booleanAdapter.toJson(writer, value.preventRemovePaymentMethod)
        writer.name("has_pre_ride_questionnaire")
        booleanAdapter.toJson(writer, value.hasPreRideQuestionnaire)
        // This key stays camel-case, unlike the others, and matches its options entry, so a
        // written User reads back with the same value.
        writer.name("createdElapsedRealtime")
        longAdapter.toJson(writer, value.createdElapsedRealtime)
        writer.endObject()
    }
}

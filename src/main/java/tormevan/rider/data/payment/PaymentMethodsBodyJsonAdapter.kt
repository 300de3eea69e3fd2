/*
 * Maps the request for a user's payment methods: a required user_id, an optional limit and a
 * force_refresh flag. fromJson accepts the keys in any order and skips unknown ones. It throws
 * when user_id is null or missing, or when force_refresh is JSON null. A missing force_refresh
 * becomes false. toJson writes all three names.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PaymentMethodsBody. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class PaymentMethodsBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMethodsBody>() {
    /**
     * Index 0 is user_id, 1 is limit and 2 is force_refresh. The branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "limit", "force_refresh")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")
    /**
     * limit is read as a boxed Long, so a JSON null gives null. A fraction or a value out of Long
     * range makes the reader throw.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "limit")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forceRefresh")

    override fun fromJson(reader: JsonReader): PaymentMethodsBody {
        var userId: String? = null
        var limit: Long? = null
        var forceRefresh: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                // A null or missing limit leaves the field null.
                1 -> limit = longAdapter.fromJson(reader)
                // A force_refresh holding JSON null fails here, unlike a missing key, which gives
                // false below.
                2 -> forceRefresh = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forceRefresh", "force_refresh", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"user_id":"u1","limit":500} yields limit=500 and forceRefresh=false.
        return PaymentMethodsBody(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            limit = limit ?: null,
            forceRefresh = forceRefresh ?: false,
        )
    }

    /**
     * limit is named even when it is null, and force_refresh is always written as true or false.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentMethodsBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("limit")
        longAdapter.toJson(writer, value_.limit)
        writer.name("force_refresh")
        booleanAdapter.toJson(writer, value_.forceRefresh)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodsBody)"
}

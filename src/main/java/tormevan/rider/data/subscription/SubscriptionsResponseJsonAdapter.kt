/*
 * Reads and writes SubscriptionsResponse by hand, using the same mask scheme as the Subscription
 * adapter. Here all seven properties have defaults, so no key is required and missingProperty is
 * never thrown. fromJson clears one bit per key read, then picks the plain constructor or the
 * cached synthetic one. toJson writes the seven keys in constructor order, and nested Subscription
 * and Area values go through list adapters.
 */
package tormevan.rider.data.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionsResponse>() {

    /**
     * Each key's index is both its constructor position and its mask bit, 0 through 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_faq_available",
        "active_subscription_flow",
        "reset_date_formatted",
        "subscriptions",
        "subaccounts",
        "selected_subaccount_id",
        "skip_confirm_dialog_from_amount",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isFaqAvailable"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "resetDateFormatted"
    )
    private val subscriptionListAdapter: JsonAdapter<List<Subscription>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Subscription::class.java),
        emptySet(), "subscriptions"
    )
    private val areaListAdapter: JsonAdapter<List<Area>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Area::class.java),
        emptySet(), "areas"
    )
    /**
     * javaObjectType asks for boxed Integer and Long adapters, so these two keys can be read as
     * null. The constructor lookup below uses the same boxed types.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "selectedAreaId"
    )
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "skipConfirmDialogFromAmount"
    )

    /**
     * Filled on the first use of the synthetic constructor and reused on later calls.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionsResponse>? = null

    override fun fromJson(reader: JsonReader): SubscriptionsResponse {
        // Both flags start at false, matching their declared defaults, and both lists start null.
        // A null list reaches the constructor only while its bit is still set.
        var isFaqAvailable: Boolean? = false
        var isActiveSubscriptionFlow: Boolean? = false
        var resetDateFormatted: String? = null
        var subscriptions: List<Subscription>? = null
        var areas: List<Area>? = null
        var selectedAreaId: Int? = null
        var skipConfirmDialogFromAmount: Long? = null
        var mask = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null for either flag or either list throws unexpectedNull, and such a key is
                // marked present only after that check.
                0 -> { isFaqAvailable = booleanAdapter.fromJson(reader)
                    if (isFaqAvailable == null) throw Util.unexpectedNull(
                        "isFaqAvailable", "is_faq_available", reader); mask = mask and 0x1.inv() }
                1 -> { isActiveSubscriptionFlow = booleanAdapter.fromJson(reader)
                    if (isActiveSubscriptionFlow == null) throw Util.unexpectedNull(
                        "isActiveSubscriptionFlow", "active_subscription_flow", reader); mask = mask and 0x2.inv() }
                // Nullable keys clear their bit even on an explicit null, so the result holds that
                // null.
                2 -> { resetDateFormatted = stringAdapter.fromJson(reader); mask = mask and 0x4.inv() }
                3 -> { subscriptions = subscriptionListAdapter.fromJson(reader)
                    if (subscriptions == null) throw Util.unexpectedNull(
                        "subscriptions", "subscriptions", reader); mask = mask and 0x8.inv() }
                4 -> { areas = areaListAdapter.fromJson(reader)
                    if (areas == null) throw Util.unexpectedNull("areas", "subaccounts", reader)
                    mask = mask and 0x10.inv() }
                5 -> { selectedAreaId = nullableIntAdapter.fromJson(reader); mask = mask and 0x20.inv() }
                6 -> { skipConfirmDialogFromAmount = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x40.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // All fields with defaults were present in the JSON
        if (mask == 0xFFFFFF80.toInt()) {
            // Reached only when all seven bits are clear, meaning every key appeared. The !! calls
            // hold because each bit was cleared after its null check.
            return SubscriptionsResponse(
                isFaqAvailable = isFaqAvailable!!,
                isActiveSubscriptionFlow = isActiveSubscriptionFlow!!,
                resetDateFormatted = resetDateFormatted,
                subscriptions = subscriptions!!,
                areas = areas!!,
                selectedAreaId = selectedAreaId,
                skipConfirmDialogFromAmount = skipConfirmDialogFromAmount,
            )
        }

        // Some fields missing: use the synthetic defaults constructor
        val ctor = constructorRef ?: SubscriptionsResponse::class.java.getDeclaredConstructor(
           *arrayOf(Boolean::class.java,
            Boolean::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaObjectType,
            Long::class.javaObjectType,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        )).also { constructorRef = it }

        // Example: input holding only subscriptions leaves mask 0xFFFFFFF7, so every other
        // property takes its default: false flags, empty areas and null ids. An empty object
        // leaves 0xFFFFFFFF and yields all defaults.
        return ctor.newInstance(
            isFaqAvailable, isActiveSubscriptionFlow, resetDateFormatted, subscriptions,
            areas, selectedAreaId, skipConfirmDialogFromAmount, mask, null,
        ) as SubscriptionsResponse
    }

    /**
     * Writes all seven keys in constructor order, with the nullable ones going through adapters
     * that accept null.
     */
    override fun toJson(writer: JsonWriter, value_: SubscriptionsResponse?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("is_faq_available");             booleanAdapter.toJson(writer, value_.isFaqAvailable)
        writer.name("active_subscription_flow");     booleanAdapter.toJson(writer, value_.isActiveSubscriptionFlow)
        writer.name("reset_date_formatted");         stringAdapter.toJson(writer, value_.resetDateFormatted)
        writer.name("subscriptions");                subscriptionListAdapter.toJson(writer, value_.subscriptions)
        writer.name("subaccounts");                  areaListAdapter.toJson(writer, value_.areas)
        writer.name("selected_subaccount_id");       nullableIntAdapter.toJson(writer, value_.selectedAreaId)
        writer.name("skip_confirm_dialog_from_amount"); nullableLongAdapter.toJson(writer, value_.skipConfirmDialogFromAmount)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SubscriptionsResponse)"
}

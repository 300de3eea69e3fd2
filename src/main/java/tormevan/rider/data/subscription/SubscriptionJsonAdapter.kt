/*
 * Reads and writes Subscription as a JSON object by hand, one key per property. fromJson streams
 * the object once and stores each known key in a local. For a property with a default, it also
 * clears that property's bit in an int mask. If every defaulted key was seen, it calls the plain
 * constructor; otherwise it calls the Kotlin synthetic defaults constructor, which is found by
 * reflection, cached, and reads the mask. toJson writes the same eleven keys in constructor order.
 */
package tormevan.rider.data.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {

    /**
     * The index selectName returns for a key equals that property's constructor position, so the
     * key's mask bit is 1 shl index. Reordering this list without the constructor, or the reverse,
     * would mark the wrong defaults.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "description", "valid_days", "price",
        "daily_usage", "daily_formatted", "vehicle_types",
        "auto_renewal_info", "amount", "resets_daily",
    )

    /**
     * Shared by both id and valid_days.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )
    /**
     * Shared by title, price and daily_formatted.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )
    /**
     * Shared by description and auto_renewal_info, the two properties that accept null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "description"
    )
    private val dailyUsageListAdapter: JsonAdapter<List<DailyUsage>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DailyUsage::class.java),
        emptySet(), "dailyUsage"
    )
    private val vehicleTypesListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "vehicleTypes"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "amount"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "daily"
    )

    @Volatile
    private var constructorRef: Constructor<Subscription>? = null

    override fun fromJson(reader: JsonReader): Subscription {
        var id: Int? = null
        var title: String? = null
        var description: String? = null
        var validDays: Int? = null
        var price: String? = null
        var dailyUsage: List<DailyUsage>? = null
        var dailyFormatted: String? = null
        var vehicleTypes: List<String>? = null
        var autoRenewalInfo: String? = null
        // amount and daily start at placeholders, not their declared defaults. When their key is
        // absent the bit stays set, and the synthetic constructor substitutes -1 and true.
        var amount: Long? = 0L
        var daily: Boolean? = false
        var mask = 0xFFFFFFFF.toInt() // start all-defaults; clear bits as fields are seen

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required keys without a default throw at once on a null value and set no mask
                // bit; if one is absent, missingProperty reports it after the loop. A key repeated
                // in the input keeps its last value.
                0 -> { id = intAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader) }
                1 -> { title = stringAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader) }
                // A null description is accepted and still clears bit 2.
                2 -> { description = nullableStringAdapter.fromJson(reader); mask = mask and 0x4.inv() }
                3 -> { validDays = intAdapter.fromJson(reader)
                    if (validDays == null) throw Util.unexpectedNull("validDays", "valid_days", reader) }
                4 -> { price = stringAdapter.fromJson(reader)
                    if (price == null) throw Util.unexpectedNull("price", "price", reader) }
                5 -> { dailyUsage = dailyUsageListAdapter.fromJson(reader)
                    if (dailyUsage == null) throw Util.unexpectedNull("dailyUsage", "daily_usage", reader)
                    mask = mask and 0x20.inv() }
                6 -> { dailyFormatted = stringAdapter.fromJson(reader)
                    if (dailyFormatted == null) throw Util.unexpectedNull("dailyFormatted", "daily_formatted", reader) }
                7 -> { vehicleTypes = vehicleTypesListAdapter.fromJson(reader)
                    if (vehicleTypes == null) throw Util.unexpectedNull("vehicleTypes", "vehicle_types", reader)
                    mask = mask and 0x80.inv() }
                // auto_renewal_info has no default, so it touches no bit; when absent it simply
                // stays null.
                8 -> { autoRenewalInfo = nullableStringAdapter.fromJson(reader) }
                9 -> { amount = longAdapter.fromJson(reader)
                    if (amount == null) throw Util.unexpectedNull("amount", "amount", reader)
                    mask = mask and 0x200.inv() }
                10 -> { daily = booleanAdapter.fromJson(reader)
                    if (daily == null) throw Util.unexpectedNull("daily", "resets_daily", reader)
                    mask = mask and 0x400.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // All fields with defaults were present in the JSON
        if (mask == 0xFFFFF95B.toInt()) {
            // Reached when bits 2, 5, 7, 9 and 10 are all clear, that is, when description,
            // daily_usage, vehicle_types, amount and resets_daily were all read. Each !! holds
            // because its bit is cleared only after the null check.
            return Subscription(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description,
                validDays = validDays ?: throw Util.missingProperty("validDays", "valid_days", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                dailyUsage = dailyUsage!!,
                dailyFormatted = dailyFormatted ?: throw Util.missingProperty("dailyFormatted", "daily_formatted", reader),
                vehicleTypes = vehicleTypes!!,
                autoRenewalInfo = autoRenewalInfo,
                amount = amount!!,
                daily = daily!!,
            )
        }

        // Some fields missing: use the synthetic defaults constructor
        val ctor = constructorRef ?: Subscription::class.java.getDeclaredConstructor(
            Int::class.java,
            String::class.java,
            String::class.java,
            Int::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            Long::class.java,
            Boolean::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Example: input that lacks only amount leaves mask 0xFFFFFB5B, which misses the fast
        // path. The constructor sees bit 9 and sets amount to -1 instead of the 0L passed here.
        // The trailing null fills the marker parameter.
        return ctor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            description,
            validDays ?: throw Util.missingProperty("validDays", "valid_days", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            dailyUsage,
            dailyFormatted ?: throw Util.missingProperty("dailyFormatted", "daily_formatted", reader),
            vehicleTypes,
            autoRenewalInfo,
            amount,
            daily,
            mask,
            null,
        )
    }

    /**
     * Emits a name and value for each of the eleven properties in constructor order, passing nulls
     * through the nullable string adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Subscription?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id");               intAdapter.toJson(writer, value_.id)
        writer.name("title");            stringAdapter.toJson(writer, value_.title)
        writer.name("description");      nullableStringAdapter.toJson(writer, value_.description)
        writer.name("valid_days");       intAdapter.toJson(writer, value_.validDays)
        writer.name("price");            stringAdapter.toJson(writer, value_.price)
        writer.name("daily_usage");      dailyUsageListAdapter.toJson(writer, value_.dailyUsage)
        writer.name("daily_formatted");  stringAdapter.toJson(writer, value_.dailyFormatted)
        writer.name("vehicle_types");    vehicleTypesListAdapter.toJson(writer, value_.vehicleTypes)
        writer.name("auto_renewal_info"); nullableStringAdapter.toJson(writer, value_.autoRenewalInfo)
        writer.name("amount");           longAdapter.toJson(writer, value_.amount)
        writer.name("resets_daily");     booleanAdapter.toJson(writer, value_.daily)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Subscription)"
}

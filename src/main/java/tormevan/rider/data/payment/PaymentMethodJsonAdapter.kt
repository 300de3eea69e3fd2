/*
 * Maps a saved payment method: a required id, name and type, an optional details string and an
 * is_removable flag. One string adapter serves all four string fields, and one boolean adapter
 * serves the flag. fromJson rejects JSON null for every field except details. A missing key is
 * handled after endObject: is_removable falls back to false, details to null, and a missing id,
 * name or type throws. toJson writes all five names in the order of options.
 */
package tormevan.rider.data.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PaymentMethod. A required field that is absent or null throws; an absent field with a default takes that default.
 */
class PaymentMethodJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMethod>() {
    /**
     * The indices are 0 id, 1 name, 2 type, 3 details and 4 is_removable. The when branches follow
     * these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "details", "is_removable")

    /**
     * This adapter reads and writes id, name, type and details. The "id" argument only labels the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The boxed Boolean lets a JSON null come back as Kotlin null, which the branch below then
     * rejects.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRemovable")

    override fun fromJson(reader: JsonReader): PaymentMethod {
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var details: String? = null
        var isRemovable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // details is the only string that may be JSON null, and a null leaves it null.
                3 -> details = stringAdapter.fromJson(reader)
                // An is_removable that holds JSON null throws, while a missing one becomes false
                // below.
                4 -> isRemovable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRemovable", "is_removable", reader)
                -1 -> {
                    // Unknown names are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"p","name":"Visa","type":"card"} yields details=null and
        // isRemovable=false.
        return PaymentMethod(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            details = details ?: null,
            isRemovable = isRemovable ?: false,
        )
    }

    /**
     * Both details and isRemovable are always named. A null details value follows the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("details")
        stringAdapter.toJson(writer, value_.details)
        writer.name("is_removable")
        booleanAdapter.toJson(writer, value_.isRemovable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethod)"
}

/*
 * Reads and writes TaxiOperationalZone as a JSON object with the keys id, area, color and badge.
 * Each key has its own adapter, obtained from Moshi once when the adapter is built. id, area and
 * color are required: fromJson throws if any of them is null in the JSON or missing after the
 * whole object has been read. badge is the only key tracked in the mask. Its presence picks the
 * direct constructor, and its absence picks the reflective default-argument constructor. toJson
 * writes all four keys in a fixed order.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import tormevan.core.data.map.Area
import tormevan.core.data.map.ZoneBadge

class TaxiOperationalZoneJsonAdapter(moshi: Moshi) : JsonAdapter<TaxiOperationalZone>() {

    /**
     * Positions in this list are the branch numbers in fromJson, so reordering them would feed
     * values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "area",
        "color",
        "badge"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    private val areaAdapter: JsonAdapter<Area> = moshi.adapter(
        Area::class.java,
        emptySet(),
        "area"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "color"
    )

    /**
     * This adapter is typed as nullable, so a JSON null badge is accepted, unlike the three
     * required fields.
     */
    private val badgeAdapter: JsonAdapter<ZoneBadge?> = moshi.adapter(
        ZoneBadge::class.java,
        emptySet(),
        "badge"
    )

    /**
     * The reflective constructor is cached after the first call, and volatile publishes the stored
     * reference across threads.
     */
    @Volatile
    private var constructorRef: Constructor<TaxiOperationalZone>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TaxiOperationalZone").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TaxiOperationalZone {
        // The required values start as null so that a missing key can be detected after the loop.
        var id: Int? = null
        var area: Area? = null
        var color: String? = null
        var badge: ZoneBadge? = null
        // Bit 3 is cleared once "badge" was read; otherwise its default is applied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull, which names both
                    // the property and the key.
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    area = areaAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("area", "area", reader)
                }
                2 -> {
                    color = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("color", "color", reader)
                }
                3 -> {
                    // Only this branch clears a bit (bit 3), because badge is the only parameter
                    // with a default.
                    badge = badgeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff7 exactly when badge was read. For example,
        // {"id":1,"area":…,"color":"red"} leaves mask0 at -1 and takes the reflective path, where
        // badge falls back to its default.
        return if (mask0 == 0xfffffff7.toInt()) {
            // A required key that never appeared raises missingProperty, after the whole object
            // has been consumed.
            TaxiOperationalZone(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                area = area ?: throw Util.missingProperty("area", "area", reader),
                color = color ?: throw Util.missingProperty("color", "color", reader),
                badge = badge
            )
        } else {
            // The parameter types must match the synthetic constructor: primitive int, Area,
            // String, ZoneBadge, the int mask and the marker.
            val localConstructor: Constructor<TaxiOperationalZone> = this.constructorRef ?: TaxiOperationalZone::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Area::class.java, String::class.java, ZoneBadge::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The required values are checked again here, so the reflective path enforces the same
            // rules as the direct one.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                area ?: throw Util.missingProperty("area", "area", reader),
                color ?: throw Util.missingProperty("color", "color", reader),
                badge,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaxiOperationalZone?) {
        if (value_ == null) {
            // Null is rejected here, and callers wrap the adapter with nullSafe to write it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("area")
        areaAdapter.toJson(writer, value_.area)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        // badge is written even when it is null, and whether the key then appears depends on the
        // writer's null handling.
        writer.name("badge")
        badgeAdapter.toJson(writer, value_.badge)
        writer.endObject()
    }
}

/*
 * Reads and writes SupportScreenResponse, whose three properties all have defaults. Parsing
 * records which keys were seen in a bit mask. When all three keys were present, it calls the
 * primary constructor directly; otherwise it calls Kotlin's defaults constructor through
 * reflection, so the class fills in the missing values. Writing always emits all three keys.
 */
package tormevan.rider.data.support

import strings.StringBuilders
import app.help.topic.Item
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import tormevan.rider.data.subscription.Area

class SupportScreenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SupportScreenResponse>() {
    // Constructor that fills in defaults, looked up on first use
    @Volatile
    private var cachedConstructor: Constructor<SupportScreenResponse>? = null
    /**
     * Index 0 is items, 1 is subaccounts and 2 is selected_subaccount_id. These indexes match both
     * the when branches and the mask bits 0x1, 0x2 and 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "subaccounts", "selected_subaccount_id")
    private val itemsAdapter: JsonAdapter<List<Item>>
    private val areasAdapter: JsonAdapter<List<Area>>
    private val selectedAreaIdAdapter: JsonAdapter<Int?>
    init {
        val itemsType = Types.newParameterizedType(List::class.java, Item::class.java)
        val areasType = Types.newParameterizedType(List::class.java, Area::class.java)
        itemsAdapter = moshi.adapter(itemsType, emptySet(), "items")
        areasAdapter = moshi.adapter(areasType, emptySet(), "areas")
        selectedAreaIdAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "selectedAreaId")
    }

    override fun fromJson(reader: JsonReader): SupportScreenResponse {
        var items: List<Item>? = null
        var areas: List<Area>? = null
        var selectedAreaId: Int? = null
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    areas = areasAdapter.fromJson(reader)
                    if (areas == null) {
                        throw Util.unexpectedNull("areas", "subaccounts", reader)
                    }

                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    selectedAreaId = selectedAreaIdAdapter.fromJson(reader)
                    // An explicit null here still clears bit 0x4, so null is passed on as the
                    // value rather than as a default.
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties present: no defaults are needed
        return if (mask0 == 0xfffffff8.toInt()) {
            // As a worked value, -1 with bits 0x1, 0x2 and 0x4 cleared is 0xfffffff8, which is -8.
            // The !! casts hold because both lists were null-checked when they were read.
            SupportScreenResponse(
                        items = items!!,
                        areas = areas!!,
                        selectedAreaId = selectedAreaId
                )
        } else {
            // The defaults constructor takes the three values, then the int mask, then a marker
            // argument. A set bit in the mask makes Kotlin use that property's default. The
            // constructor is cached in the volatile field after the first lookup.
            val localConstructor: Constructor<SupportScreenResponse> = this.cachedConstructor ?: SupportScreenResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java, Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it
            } 
            // For example, when only "items" is present, mask0 is -1 and not 0x1, which is -2.
            // areas then becomes an empty list and selectedAreaId becomes null, and the null
            // placeholders passed for those arguments are ignored.
            localConstructor.newInstance(
                        items,
                        areas,
                        selectedAreaId,
                        mask0,
                        null
                )
        } 
    }

    override fun toJson(writer: JsonWriter, value: SupportScreenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("subaccounts")
        areasAdapter.toJson(writer, value.areas)
        writer.name("selected_subaccount_id")
        selectedAreaIdAdapter.toJson(writer, value.selectedAreaId)
        writer.endObject()
    }

    override fun toString(): String = StringBuilders.build(43, "GeneratedJsonAdapter(SupportScreenResponse)")

}

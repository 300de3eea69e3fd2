/*
 * Reads and writes Discount as a JSON object with five snake_case keys. fromJson walks the keys
 * once and maps each through options to a local variable. It throws at once on a JSON null for any
 * field, and after the loop for any missing required field. Only active has a default, so only its
 * presence is tracked in mask0. The mask chooses between the direct constructor and a cached
 * reflective one. toJson writes all five keys in declaration order.
 */
package tormevan.rider.data.user

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options as CompositionSetup
import java.lang.reflect.Constructor

class DiscountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Discount>() {
  private val options: CompositionSetup = CompositionSetup.of("title", "added_info",
      "discount_formatted", "active", "emoji_icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "title")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      setOf(), "active")

  @Volatile
  private var constructorRef: Constructor<Discount>? = null

  override fun fromJson(reader: JsonReader): Discount? {
    var title: String? = null
    var addedInfo: String? = null
    var discount: String? = null
    // Starts at false, but when active is absent its set bit 3 makes the constructor apply the
    // declared default instead of this value.
    var active: Boolean? = false
    var emojiIcon: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, or -1 for a name not listed there. A repeated
      // key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> addedInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addedInfo",
            "added_info", reader)
        2 -> discount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount",
            "discount_formatted", reader)
        3 -> {
          active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active",
              reader)
          // Clear bit 3: "active" was present
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> emojiIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emojiIcon",
            "emoji_icon", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing title, added_info, discount_formatted or emoji_icon throws missingProperty in
    // either branch. active!! cannot fail, because active starts as false and is only ever set to
    // a non-null value.
    return if (mask0 == 0xfffffff7.toInt()) {
      Discount(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          addedInfo = addedInfo ?: throw Util.missingProperty("addedInfo", "added_info", reader),
          discount = discount ?: throw Util.missingProperty("discount", "discount_formatted",
              reader),
          active = active!!,
          emojiIcon = emojiIcon ?: throw Util.missingProperty("emojiIcon", "emoji_icon", reader)
      )
    } else {
      // The constructor taking the bit mask and marker is looked up only when first needed and
      // stored in constructorRef, so later calls reuse it.
      val localConstructor: Constructor<Discount> = this.constructorRef ?:
          Discount::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          addedInfo ?: throw Util.missingProperty("addedInfo", "added_info", reader),
          discount ?: throw Util.missingProperty("discount", "discount_formatted", reader),
          active,
          emojiIcon ?: throw Util.missingProperty("emojiIcon", "emoji_icon", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Discount?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("added_info")
    stringAdapter.toJson(writer, value.addedInfo)
    writer.name("discount_formatted")
    stringAdapter.toJson(writer, value.discount)
    writer.name("active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("emoji_icon")
    stringAdapter.toJson(writer, value.emojiIcon)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Discount)"
}

/*
 * Converts PricingPackage to and from a JSON object whose seven members map one to one onto the
 * class's properties. fromJson keeps one nullable local per property and fills it as names arrive,
 * in any order. It builds the object only after endObject, so required fields are checked against
 * the whole object. Three child adapters from the Moshi instance do the value work: one for the
 * int id, one shared by the three strings and one nullable Boolean adapter for the flags. toJson
 * mirrors this and writes all seven names in declaration order.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import strings.StringBuilders
import com.squareup.moshi.internal.Util

/**
 * Generated code. Do not modify!
 */
class PricingPackageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PricingPackage>() {
	/**
	 * The indexes 0 to 6 returned by selectName follow this order and must stay in step with the
	 * branches below.
	 */
	private val options: Options = Options.of("id","title","description","price","highlighted",
      "is_active","is_recommended")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "id")
    /**
     * Shared by title, description and price, since all three are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")
    /**
     * The three flags may be absent or null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "highlighted")

    override fun fromJson(reader: JsonReader): PricingPackage {
		var id: Int? = null
        var title: String? = null
        var description: String? = null
        var price: String? = null
        var highlighted: Boolean? = null
        var isActive: Boolean? = null
        var isRecommended: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
		  // The numbers match positions in options; -1 means the name is not among them.
		  when (reader.selectName(options)) {
            0 -> {
              id = intAdapter.fromJson(reader)
              // An explicit JSON null for a required field fails here, naming both the Kotlin
              // property and the JSON key. This differs from the key being absent, which is caught
              // after the loop.
              if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
              }
            }
            1 -> {
              title = stringAdapter.fromJson(reader)
              if (title == null) {
                throw Util.unexpectedNull("title", "title", reader)
              }
            }
            2 -> {
              description = stringAdapter.fromJson(reader)
              if (description == null) {
                throw Util.unexpectedNull("description", "description", reader)
              }
            }
            3 -> {
              price = stringAdapter.fromJson(reader)
              if (price == null) {
                throw Util.unexpectedNull("price", "price", reader)
              }
            }
            // The flags take whatever the nullable adapter yields, so an explicit null and an
            // absent key both leave the local null, and no error is raised.
            4 -> highlighted = nullableBooleanAdapter.fromJson(reader)
            5 -> isActive = nullableBooleanAdapter.fromJson(reader)
            6 -> isRecommended = nullableBooleanAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
		}
		reader.endObject()
        
		// The first four fields have no default, so leaving out any of them throws a
		// missing-property error naming both the Kotlin and JSON names; an absent flag stays null,
		// its default.
		return PricingPackage(
			id = id ?: throw Util.missingProperty("id", "id", reader),
			title = title ?: throw Util.missingProperty("title", "title", reader),
			description = description ?: throw Util.missingProperty("description", "description",
          reader),
			price = price ?: throw Util.missingProperty("price", "price", reader),
			highlighted = highlighted,
			isActive = isActive,
			isRecommended = isRecommended,
		)
	}

    override fun toJson(writer: JsonWriter, value_: PricingPackage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
		writer.beginObject()
		writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        // The flags go through the nullable adapter, so a null flag is passed to the writer as a
        // null value rather than causing an error here.
        writer.name("highlighted")
        nullableBooleanAdapter.toJson(writer, value_.highlighted)
        writer.name("is_active")
        nullableBooleanAdapter.toJson(writer, value_.isActive)
        writer.name("is_recommended")
        nullableBooleanAdapter.toJson(writer, value_.isRecommended)
		writer.endObject()
	}

    override fun toString(): String = StringBuilders.build(36, "GeneratedJsonAdapter(PricingPackage)")
}

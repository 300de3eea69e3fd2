/*
 * Converts RentalClosestAvailabilityArgs to and from a JSON object with four required fields.
 * fromJson reads keys in any order into nullable locals, rejects explicit nulls, skips unknown
 * keys, and only after endObject checks that every field was seen before calling the constructor.
 * toJson writes the four fields in a fixed order through the same adapters, so the output reads
 * back through fromJson.
 */
package tormevan.app.ui.screens.rentalavailability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tormevan.rider.data.rent.ModelAvailabilityDates

class RentalClosestAvailabilityArgsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RentalClosestAvailabilityArgs>() {
  /**
   * Indices 0 to 3 here match the branches in fromJson; reordering the names means reordering
   * those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("modelId", "pickupLocationId",
      "dates", "selectedAddons")

  /**
   * A single adapter serves both modelId and pickupLocationId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "modelId")

  private val datesAdapter: JsonAdapter<List<ModelAvailabilityDates>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ModelAvailabilityDates::class.java),
      emptySet(), "dates")

  /**
   * The boxed Integer type is used because a generic List type argument cannot be the primitive
   * int.
   */
  private val selectedAddonsAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "selectedAddons")

  public override fun fromJson(reader: JsonReader): RentalClosestAvailabilityArgs {
    var modelId: Int? = null
    var pickupLocationId: Int? = null
    var dates: List<ModelAvailabilityDates>? = null
    var selectedAddons: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both int fields are parsed the same way; a JSON null for either throws instead of being
        // stored.
        0 -> modelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelId", "modelId",
            reader)
        1 -> pickupLocationId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pickupLocationId", "pickupLocationId", reader)
        2 -> dates = datesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dates", "dates",
            reader)
        3 -> selectedAddons = selectedAddonsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("selectedAddons", "selectedAddons", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared, since nulls were already
    // rejected while reading; any of the four missing throws.
    return RentalClosestAvailabilityArgs(
        modelId = modelId ?: throw Util.missingProperty("modelId", "modelId", reader),
        pickupLocationId = pickupLocationId ?: throw Util.missingProperty("pickupLocationId",
            "pickupLocationId", reader),
        dates = dates ?: throw Util.missingProperty("dates", "dates", reader),
        selectedAddons = selectedAddons ?: throw Util.missingProperty("selectedAddons",
            "selectedAddons", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RentalClosestAvailabilityArgs?) {
    // Nullable targets must wrap this adapter with nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in declaration order, each once.
    writer.beginObject()
    writer.name("modelId")
    intAdapter.toJson(writer, value_.modelId)
    writer.name("pickupLocationId")
    intAdapter.toJson(writer, value_.pickupLocationId)
    writer.name("dates")
    datesAdapter.toJson(writer, value_.dates)
    writer.name("selectedAddons")
    selectedAddonsAdapter.toJson(writer, value_.selectedAddons)
    writer.endObject()
  }

  /**
   * 51 is the length of "GeneratedJsonAdapter(" (21) plus the 29-character class name plus ")".
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RentalClosestAvailabilityArgs").append(')')
    }
}

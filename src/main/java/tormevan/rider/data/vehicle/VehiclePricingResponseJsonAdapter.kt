/*
 * Converts VehiclePricingResponse to and from JSON with eight keys. Each key's position in options
 * picks one when branch. The two lists, additional_info and pricing_packages, default to empty and
 * reject an explicit null. The six scalar fields are nullable and stay null when absent or null.
 * One nullable Boolean adapter serves both subscription flags, and one nullable String adapter
 * serves all three price texts. A write always emits all eight keys in the declared order.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import tormevan.rider.data.rent.PricingPackage

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class VehiclePricingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VehiclePricingResponse>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("additional_info", "subscription_applied", "subscription_available", "subscription_sub_account_id", "special_price", "increased_price", "decreased_price", "pricing_packages")

  private val listStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "additionalInfo")

  /**
   * The boxed Boolean type lets subscription_applied and subscription_available each be true,
   * false or null, three distinct states.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "subscriptionApplied")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "subscriptionSubAccountId")

  /**
   * The same instance also reads and writes increased_price and decreased_price.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "specialPrice")

  private val listPricingPackageAdapter: JsonAdapter<List<PricingPackage>> = moshi.adapter(Types.newParameterizedType(List::class.java, PricingPackage::class.java), emptySet(), "pricingPackages")

  public override fun fromJson(reader: JsonReader): VehiclePricingResponse {
    // Lists start empty and scalars start null, so {} parses to a VehiclePricingResponse with
    // every default.
    var additionalInfo: List<String> = emptyList()
    var subscriptionApplied: Boolean? = null
    var subscriptionAvailable: Boolean? = null
    var subscriptionSubAccountId: Int? = null
    var specialPrice: String? = null
    var increasedPrice: String? = null
    var decreasedPrice: String? = null
    var pricingPackages: List<PricingPackage> = emptyList()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "additional_info": null throws rather than keeping the empty list. The same
        // holds for pricing_packages in branch 7.
        0 -> additionalInfo = listStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalInfo", "additional_info", reader)
        // A repeated key keeps its last value, so a later null clears an earlier true.
        1 -> subscriptionApplied = nullableBooleanAdapter.fromJson(reader)
        2 -> subscriptionAvailable = nullableBooleanAdapter.fromJson(reader)
        3 -> subscriptionSubAccountId = nullableIntAdapter.fromJson(reader)
        4 -> specialPrice = nullableStringAdapter.fromJson(reader)
        5 -> increasedPrice = nullableStringAdapter.fromJson(reader)
        6 -> decreasedPrice = nullableStringAdapter.fromJson(reader)
        7 -> pricingPackages = listPricingPackageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricingPackages", "pricing_packages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missing-property checks are needed here, because every local started with a valid value.
    return VehiclePricingResponse(
        additionalInfo = additionalInfo,
        subscriptionApplied = subscriptionApplied,
        subscriptionAvailable = subscriptionAvailable,
        subscriptionSubAccountId = subscriptionSubAccountId,
        specialPrice = specialPrice,
        increasedPrice = increasedPrice,
        decreasedPrice = decreasedPrice,
        pricingPackages = pricingPackages
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VehiclePricingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("additional_info")
    listStringAdapter.toJson(writer, value_.additionalInfo)
    // Null flags and texts are still passed with their names. Whether they appear as null entries
    // depends on the writer's null setting.
    writer.name("subscription_applied")
    nullableBooleanAdapter.toJson(writer, value_.subscriptionApplied)
    writer.name("subscription_available")
    nullableBooleanAdapter.toJson(writer, value_.subscriptionAvailable)
    writer.name("subscription_sub_account_id")
    nullableIntAdapter.toJson(writer, value_.subscriptionSubAccountId)
    writer.name("special_price")
    nullableStringAdapter.toJson(writer, value_.specialPrice)
    writer.name("increased_price")
    nullableStringAdapter.toJson(writer, value_.increasedPrice)
    writer.name("decreased_price")
    nullableStringAdapter.toJson(writer, value_.decreasedPrice)
    writer.name("pricing_packages")
    listPricingPackageAdapter.toJson(writer, value_.pricingPackages)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VehiclePricingResponse)"
}

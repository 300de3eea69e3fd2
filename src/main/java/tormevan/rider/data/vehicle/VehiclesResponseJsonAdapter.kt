/*
 * Converts VehiclesResponse to and from JSON with five keys: three arrays, a numeric
 * zone_update_timestamp and an optional selected_payment_method object. The arrays and the
 * timestamp have non-null defaults that apply only when the key is absent; an explicit null for
 * any of them throws. Vehicles, packages and the payment method each go through the adapter Moshi
 * resolves for their type, so a failure inside any one of them fails the whole read.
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
public class VehiclesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VehiclesResponse>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicles", "hidden_vehicles", "pricing_packages", "zone_update_timestamp", "selected_payment_method")

  /**
   * Each list adapter is built from a parameterized List type, so Moshi applies the element's own
   * adapter to every entry.
   */
  private val listSharingVehicleAdapter: JsonAdapter<List<SharingVehicle>> = moshi.adapter(Types.newParameterizedType(List::class.java, SharingVehicle::class.java), emptySet(), "vehicles")

  private val listHiddenVehicleAdapter: JsonAdapter<List<HiddenVehicle>> = moshi.adapter(Types.newParameterizedType(List::class.java, HiddenVehicle::class.java), emptySet(), "hiddenVehicles")

  private val listPricingPackageAdapter: JsonAdapter<List<PricingPackage>> = moshi.adapter(Types.newParameterizedType(List::class.java, PricingPackage::class.java), emptySet(), "pricingPackages")

  /**
   * Read as a Long, so values above 2147483647 still fit.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "updatedAt")

  /**
   * No null check follows this adapter's read in fromJson, so the field keeps whatever the adapter
   * returns. A payment method object that is present still needs both of its own required keys.
   */
  private val nullableSelectedPaymentMethodAdapter: JsonAdapter<SelectedPaymentMethod?> = moshi.adapter(SelectedPaymentMethod::class.java, emptySet(), "selectedPaymentMethod")

  public override fun fromJson(reader: JsonReader): VehiclesResponse {
    var vehicles: List<SharingVehicle> = emptyList()
    var hiddenVehicles: List<HiddenVehicle> = emptyList()
    var pricingPackages: List<PricingPackage> = emptyList()
    // Starts at 0, so a response without zone_update_timestamp reports 0 as its update time.
    var updatedAt: Long = 0L
    var selectedPaymentMethod: SelectedPaymentMethod? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key replaces the earlier list rather than adding to it.
        0 -> vehicles = listSharingVehicleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicles", "vehicles", reader)
        1 -> hiddenVehicles = listHiddenVehicleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hiddenVehicles", "hidden_vehicles", reader)
        2 -> pricingPackages = listPricingPackageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricingPackages", "pricing_packages", reader)
        3 -> updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "zone_update_timestamp", reader)
        4 -> selectedPaymentMethod = nullableSelectedPaymentMethodAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"vehicles":[],"zone_update_timestamp":42} gives no vehicles, hidden vehicles or packages,
    // updatedAt 42 and no payment method.
    return VehiclesResponse(
        vehicles = vehicles,
        hiddenVehicles = hiddenVehicles,
        pricingPackages = pricingPackages,
        updatedAt = updatedAt,
        selectedPaymentMethod = selectedPaymentMethod
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VehiclesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicles")
    listSharingVehicleAdapter.toJson(writer, value_.vehicles)
    writer.name("hidden_vehicles")
    listHiddenVehicleAdapter.toJson(writer, value_.hiddenVehicles)
    writer.name("pricing_packages")
    listPricingPackageAdapter.toJson(writer, value_.pricingPackages)
    // The timestamp is always written, as 0 when none was received.
    writer.name("zone_update_timestamp")
    longAdapter.toJson(writer, value_.updatedAt)
    // A null payment method is still passed with its name, and the writer's null setting decides
    // whether the key appears.
    writer.name("selected_payment_method")
    nullableSelectedPaymentMethodAdapter.toJson(writer, value_.selectedPaymentMethod)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(VehiclesResponse)"
}

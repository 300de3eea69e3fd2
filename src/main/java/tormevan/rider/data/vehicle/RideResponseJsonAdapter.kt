/*
 * Converts the active-rides reply between JSON and RideResponse. fromJson seeds each of the six
 * locals with the class default, replaces it when its name appears and builds the result once the
 * object closes, so any name may be absent. Only amount accepts a JSON null. For the lists, the
 * flags and maxRides, a null throws with both the Kotlin and JSON names. toJson writes all six
 * names back in the options order.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class RideResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RideResponse>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicles", "insufficient_funds", "amount", "addons", "max_allowed_vehicles_per_user", "payment_method_flow")

  /**
   * Each element is read by Moshi's SharingVehicle adapter, so one bad element fails the whole
   * list and the whole reply.
   */
  private val listSharingVehicleAdapter: JsonAdapter<List<SharingVehicle>> = moshi.adapter(Types.newParameterizedType(List::class.java, SharingVehicle::class.java), emptySet(), "vehicles")

  /**
   * insufficientFunds and paymentMethodFlow share this adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "insufficientFunds")

  /**
   * The boxed Long type is what lets "amount": null come through as null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "amount")

  private val listAddonAdapter: JsonAdapter<List<Addon>> = moshi.adapter(Types.newParameterizedType(List::class.java, Addon::class.java), emptySet(), "addons")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxRides")

  public override fun fromJson(reader: JsonReader): RideResponse {
    var vehicles: List<SharingVehicle> = emptyList()
    var insufficientFunds: Boolean = false
    var amount: Long? = null
    var addons: List<Addon> = emptyList()
    // An absent "max_allowed_vehicles_per_user" gives 1, the class default.
    var maxRides: Int = 1
    var paymentMethodFlow: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> vehicles = listSharingVehicleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicles", "vehicles", reader)
        1 -> insufficientFunds = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insufficientFunds", "insufficient_funds", reader)
        2 -> amount = nullableLongAdapter.fromJson(reader)
        3 -> addons = listAddonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addons", "addons", reader)
        4 -> maxRides = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxRides", "max_allowed_vehicles_per_user", reader)
        5 -> paymentMethodFlow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodFlow", "payment_method_flow", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"insufficient_funds": true, "amount": 500} gives no vehicles or addons,
    // insufficientFunds true, amount 500, maxRides 1 and paymentMethodFlow false. This path uses
    // the primary constructor, not the one that takes a mask.
    return RideResponse(
        vehicles = vehicles,
        insufficientFunds = insufficientFunds,
        amount = amount,
        addons = addons,
        maxRides = maxRides,
        paymentMethodFlow = paymentMethodFlow
    )
  }

  /**
   * Writes amount even when it is null, and the writer's serializeNulls setting decides whether it
   * shows. The other five fields always have values.
   */
  public override fun toJson(writer: JsonWriter, value_: RideResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicles")
    listSharingVehicleAdapter.toJson(writer, value_.vehicles)
    writer.name("insufficient_funds")
    booleanAdapter.toJson(writer, value_.insufficientFunds)
    writer.name("amount")
    nullableLongAdapter.toJson(writer, value_.amount)
    writer.name("addons")
    listAddonAdapter.toJson(writer, value_.addons)
    writer.name("max_allowed_vehicles_per_user")
    intAdapter.toJson(writer, value_.maxRides)
    writer.name("payment_method_flow")
    booleanAdapter.toJson(writer, value_.paymentMethodFlow)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RideResponse)"
}

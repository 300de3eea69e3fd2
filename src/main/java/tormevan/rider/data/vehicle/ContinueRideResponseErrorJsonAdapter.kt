/*
 * Reads and writes ContinueRideResponseError as a JSON object with two flags, an optional amount
 * and an optional message, using three nested adapters fetched from Moshi once. Both flags default
 * to false when absent and reject an explicit null. amount and message accept null.
 */
package tormevan.rider.data.vehicle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class ContinueRideResponseErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ContinueRideResponseError>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("insufficient_funds", "amount", "payment_method_flow", "message")

  /**
   * Built for the primitive boolean and shared by both flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "insufficientFunds")

  /**
   * Boxed Long, so a JSON null amount reads as null, and any whole number within the Long range
   * fits.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): ContinueRideResponseError {
    // Both flags start at false, matching the class defaults, so an absent flag never fails.
    var insufficientFunds: Boolean = false
    var amount: Long? = null
    var paymentMethodFlow: Boolean = false
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"insufficient_funds":true,"amount":500} reads as insufficientFunds true,
        // amount 500, paymentMethodFlow false and message null.
        0 -> insufficientFunds = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insufficientFunds", "insufficient_funds", reader)
        1 -> amount = nullableLongAdapter.fromJson(reader)
        // "payment_method_flow": null throws, while an absent key leaves the flag false.
        2 -> paymentMethodFlow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodFlow", "payment_method_flow", reader)
        3 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContinueRideResponseError(
        insufficientFunds = insufficientFunds,
        amount = amount,
        paymentMethodFlow = paymentMethodFlow,
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContinueRideResponseError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("insufficient_funds")
    booleanAdapter.toJson(writer, value_.insufficientFunds)
    writer.name("amount")
    // A null amount is passed to the writer as a null value, while both flags are always written.
    nullableLongAdapter.toJson(writer, value_.amount)
    writer.name("payment_method_flow")
    booleanAdapter.toJson(writer, value_.paymentMethodFlow)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContinueRideResponseError)"
}

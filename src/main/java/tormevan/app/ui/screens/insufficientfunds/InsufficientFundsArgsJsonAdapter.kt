/*
 * Converts InsufficientFundsArgs to and from a JSON object with paymentMethodFlow, controlFlow and
 * amount keys, each handled by its own adapter from Moshi. fromJson matches keys by index in the
 * options table, rejects explicit nulls for the two required fields and tracks in mask0 whether
 * amount appeared. After endObject it checks that both required fields were seen. It then builds
 * through the plain constructor or, if amount was absent, through the reflective default-argument
 * constructor held in cachedConstructor. toJson always writes all three keys, including amount
 * when it is null.
 */
package tormevan.app.ui.screens.insufficientfunds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsufficientFundsArgsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InsufficientFundsArgs>() {
  val options: JsonReader.Options = JsonReader.Options.of("paymentMethodFlow", "controlFlow", "amount")

  val paymentMethodFlowAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "paymentMethodFlow")

  val controlFlowAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "controlFlow")

  /**
   * Uses the boxed Long type so that a JSON null reads as null instead of failing.
   */
  val amountAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "amount")

  @Volatile
  var cachedConstructor: Constructor<InsufficientFundsArgs>? = null

  override fun fromJson(reader: JsonReader): InsufficientFundsArgs {
    var paymentMethodFlow: Boolean? = null
    var controlFlow: String? = null
    var amount: Long? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          paymentMethodFlow = paymentMethodFlowAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentMethodFlow", "paymentMethodFlow", reader)
        }
        1 -> {
          controlFlow = controlFlowAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("controlFlow", "controlFlow", reader)
        }
        2 -> {
          amount = amountAdapter.fromJson(reader)
          // Clearing bit 2 takes mask0 from -1 to 0xfffffffb, the value checked after endObject; a
          // null amount still counts as present.
          mask0 = mask0 and (0xffffffff.toInt() xor (1 shl 2))
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required key throws missingProperty on either path, so a required field is never
    // defaulted.
    if (mask0 == 0xfffffffb.toInt()) {
      return InsufficientFundsArgs(
          paymentMethodFlow = paymentMethodFlow ?: throw
            Util.missingProperty("paymentMethodFlow", "paymentMethodFlow", reader),
        controlFlow = controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
        amount = amount)
    }
    val localConstructor: Constructor<InsufficientFundsArgs> = this.cachedConstructor ?:
        InsufficientFundsArgs::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    // Arguments follow the declared parameter order, then the mask and a null marker slot,
    // matching the getDeclaredConstructor signature above.
    return localConstructor.newInstance(
        paymentMethodFlow ?: throw Util.missingProperty("paymentMethodFlow", "paymentMethodFlow",
        reader),
        controlFlow ?: throw Util.missingProperty("controlFlow", "controlFlow", reader),
        amount,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: InsufficientFundsArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethodFlow")
    paymentMethodFlowAdapter.toJson(writer, value_.paymentMethodFlow)
    writer.name("controlFlow")
    controlFlowAdapter.toJson(writer, value_.controlFlow)
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  /**
   * Capacity 43 equals the length of the built text: 21 + 21 + 1 characters.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("InsufficientFundsArgs").append(')') }
}

/*
 * Converts ReservationArgs to and from JSON with Moshi, using one adapter per field kind. Only
 * vehicleId is required, while vehicleName and reservationMinutes become null when they are absent
 * or null. fromJson collects fields into locals in any key order and builds the object after
 * endObject. toJson writes all three keys in declaration order.
 */
package tormevan.app.ui.screens.reservation

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class ReservationArgsJsonAdapter(moshi: Moshi) : JsonAdapter<ReservationArgs>() {
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ReservationArgs").append(')')
  }

  private val options: Options = Options.of("vehicleId",
      "vehicleName", "reservationMinutes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "vehicleId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "vehicleName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "reservationMinutes")

  override fun fromJson(reader: JsonReader): ReservationArgs {
    var vehicleId: Int? = null
    var vehicleName: String? = null
    var reservationMinutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for vehicleId fails the read instead of leaving it unset.
          vehicleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleId", "vehicleId", reader)
        }
        1 -> {
          vehicleName = stringAdapter.fromJson(reader)
        }
        2 -> {
          // The boxed Int adapter lets an explicit null through, so
          // {"vehicleId":7,"reservationMinutes":null} yields reservationMinutes = null.
          reservationMinutes = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only vehicleId is checked for absence: {} fails here, while {"vehicleId":7} gives null for
    // both other fields.
    return ReservationArgs(
        vehicleId = vehicleId ?: throw Util.missingProperty("vehicleId", "vehicleId", reader),
        vehicleName = vehicleName,
        reservationMinutes = reservationMinutes
    )
  }

  override fun toJson(writer: JsonWriter, value: ReservationArgs?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vehicleId")
    intAdapter.toJson(writer, value.vehicleId)
    writer.name("vehicleName")
    // Null fields are still passed to their adapters, so whether their keys appear in the output
    // depends on how the writer handles nulls.
    stringAdapter.toJson(writer, value.vehicleName)
    writer.name("reservationMinutes")
    nullableIntAdapter.toJson(writer, value.reservationMinutes)
    writer.endObject()
  }
}

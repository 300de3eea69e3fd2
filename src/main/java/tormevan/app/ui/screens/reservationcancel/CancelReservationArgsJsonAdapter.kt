/*
 * Converts CancelReservationArgs to and from JSON with Moshi by mapping its single Long field to
 * one required key of the same name. fromJson walks the object, ignores other keys, and checks for
 * the field only after endObject. toJson writes exactly that key.
 */
package tormevan.app.ui.screens.reservationcancel

import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

internal class CancelReservationArgsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CancelReservationArgs>() {
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("CancelReservationArgs").append(')')
  }

  private val options: Options = Options.of("reservationExpirationRealtime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "reservationExpirationRealtime")

  override fun fromJson(reader: JsonReader): CancelReservationArgs {
    var reservationExpirationRealtime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The Long adapter reads values beyond Int range, such as 9000000000, while a JSON null
          // throws instead.
          reservationExpirationRealtime = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("reservationExpirationRealtime",
              "reservationExpirationRealtime", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CancelReservationArgs(
        reservationExpirationRealtime = reservationExpirationRealtime ?: throw
            Util.missingProperty("reservationExpirationRealtime",
        "reservationExpirationRealtime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CancelReservationArgs?) {
    // A null argument is refused, so callers that need null output wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationExpirationRealtime")
    longAdapter.toJson(writer, value.reservationExpirationRealtime)
    writer.endObject()
  }
}

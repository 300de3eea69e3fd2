/*
 * Converts CalendarDialogArgs to and from JSON with two required date strings and five optional
 * fields. fromJson clears a bit in mask0 for each optional key it sees; if all five appeared it
 * calls the constructor directly, otherwise it calls the synthetic Kotlin defaults constructor
 * reflectively, passing the mask so absent fields take their declared defaults. That constructor
 * is looked up once and cached. toJson writes all seven fields in declaration order.
 */
package tormevan.app.ui.screens.velnolia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CalendarDialogArgsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CalendarDialogArgs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate", "bookingId",
      "rentalMaxExtensionDate", "vehicleId", "startZoneId", "endZoneId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startDate")

  /**
   * One adapter is shared by the four Int? fields; unlike stringAdapter, its results are stored
   * even when null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bookingId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rentalMaxExtensionDate")

  /**
   * Volatile so a constructor cached by one thread is seen by others; a race at worst repeats the
   * lookup.
   */
  @Volatile
  private var constructorCache: Constructor<CalendarDialogArgs>? = null

  public override fun fromJson(reader: JsonReader): CalendarDialogArgs {
    var startDate: String? = null
    var endDate: String? = null
    var bookingId: Int? = null
    var rentalMaxExtensionDate: String? = null
    var vehicleId: Int? = null
    var startZoneId: Int? = null
    var endZoneId: Int? = null
    // Bit i stands for constructor parameter i, and a set bit means "use the default"; starting at
    // -1 marks every parameter as unset.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both required strings reject an explicit JSON null here and are checked for absence only
        // after the object ends.
        0 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)
        1 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "endDate", reader)
        2 -> {
          // An explicit JSON null is accepted and still counts as present, so it clears the bit
          // just like a real value.
          bookingId = nullableIntAdapter.fromJson(reader)
          // 0xfffffffb clears bit 2, bookingId's parameter position; the branches below clear bits
          // 3 to 6 in the same way.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          rentalMaxExtensionDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          vehicleId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          startZoneId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          endZoneId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all five optional keys read, bits 2 to 6 are cleared: -1 and not 0x7c gives 0xffffff83.
    // If only endZoneId is absent, bit 6 stays set, giving 0xffffffc3, and the reflective path is
    // taken.
    if (mask0 == 0xffffff83.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CalendarDialogArgs(
          startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
          endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
          bookingId = bookingId,
          rentalMaxExtensionDate = rentalMaxExtensionDate,
          vehicleId = vehicleId,
          startZoneId = startZoneId,
          endZoneId = endZoneId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes the mask and
      // DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CalendarDialogArgs> =
          this.constructorCache ?:
          CalendarDialogArgs::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // The required strings are still checked for absence before the reflective call; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
          endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
          bookingId,
          rentalMaxExtensionDate,
          vehicleId,
          startZoneId,
          endZoneId,
          mask0,
          null
      )
    }
  }

  /**
   * Null optional fields are passed to the nullable adapters; whether their keys appear depends on
   * the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: CalendarDialogArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("bookingId")
    nullableIntAdapter.toJson(writer, value_.bookingId)
    writer.name("rentalMaxExtensionDate")
    nullableStringAdapter.toJson(writer, value_.rentalMaxExtensionDate)
    writer.name("vehicleId")
    nullableIntAdapter.toJson(writer, value_.vehicleId)
    writer.name("startZoneId")
    nullableIntAdapter.toJson(writer, value_.startZoneId)
    writer.name("endZoneId")
    nullableIntAdapter.toJson(writer, value_.endZoneId)
    writer.endObject()
  }

  /**
   * 40 is the length of "GeneratedJsonAdapter(" (21) plus the 18-character class name plus ")".
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CalendarDialogArgs").append(')')
    }
}

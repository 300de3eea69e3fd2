/*
 * Reads and writes TaxiZonesResponse, whose single zones key holds a list. Each element goes
 * through whatever TaxiOperationalZone adapter the Moshi instance resolves for the list adapter
 * built at construction, so one bad zone fails the whole read.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "RedundantVisibilityModifier")
public class TaxiZonesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TaxiZonesResponse>() {
  /**
   * The indexes of these options are matched by the when branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zones")

  private val listTaxiOperationalZoneAdapter: JsonAdapter<List<TaxiOperationalZone>> = moshi.adapter(Types.newParameterizedType(List::class.java, TaxiOperationalZone::class.java), emptySet(), "zones")

  public override fun fromJson(reader: JsonReader): TaxiZonesResponse {
    // Starts as the empty list, so a body without zones, such as {}, yields no zones instead of
    // failing.
    var zones: List<TaxiOperationalZone> = emptyList()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "zones": null is refused with a JsonDataException, unlike an absent key.
        0 -> zones = listTaxiOperationalZoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zones", "zones", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TaxiZonesResponse(
        zones = zones
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TaxiZonesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zones")
    // zones is never null here, so the list adapter always writes an array, [] when the list is
    // empty.
    listTaxiOperationalZoneAdapter.toJson(writer, value_.zones)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TaxiZonesResponse)"
}

/*
 * Fuel kinds read from JSON; each @Json name equals its constant's name, so Moshi maps the strings
 * one to one.
 */
package app.scooter.ride;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FuelType {
    @Json(name = "GASOLINE")
    GASOLINE,
    @Json(name = "ELECTRIC")
    ELECTRIC,
    @Json(name = "NONE")
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

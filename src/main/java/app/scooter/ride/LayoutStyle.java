/*
 * Two layout choices read from JSON; each @Json name equals its constant's name.
 */
package app.scooter.ride;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LayoutStyle {
    @Json(name = "SIMPLE")
    SIMPLE,
    @Json(name = "EXTENDED")
    EXTENDED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}

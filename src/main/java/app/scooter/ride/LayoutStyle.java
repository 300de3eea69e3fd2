package app.scooter.ride;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

public enum LayoutStyle {
    @Json(name = "SIMPLE")
    SIMPLE,
    @Json(name = "EXTENDED")
    EXTENDED;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
}

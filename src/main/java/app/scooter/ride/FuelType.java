package app.scooter.ride;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

public enum FuelType {
    @Json(name = "GASOLINE")
    GASOLINE,
    @Json(name = "ELECTRIC")
    ELECTRIC,
    @Json(name = "NONE")
    NONE;

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
}

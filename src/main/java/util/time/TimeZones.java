package util.time;

import j$.util.DesugarTimeZone;

import java.util.TimeZone;

/**
 * Holds a single shared UTC time zone.
 */
public abstract class TimeZones {
    public static final TimeZone utc = DesugarTimeZone.getTimeZone("UTC");
}

/*
 * Shared UTC TimeZone, looked up once when the class loads.
 */
package util.time;

import java.util.TimeZone;

import java.util.TimeZone;

public abstract class TimeZones {
    public static final TimeZone utc = TimeZone.getTimeZone("UTC");
}

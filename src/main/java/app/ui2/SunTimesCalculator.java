/*
 * Estimates the sun's rise and set times around the solar noon nearest a timestamp, and records
 * whether that timestamp falls between them. One call fills all three instance fields, so results
 * should be read from the same instance right after computeSunriseSunset.
 */
package app.ui2;

public final class SunTimesCalculator {
    public static SunTimesCalculator sharedInstance;
    public long sunriseMillis;
    public long sunsetMillis;
    /**
     * 0 when the timestamp lies between rise and set, or the sun never falls to the threshold
     * altitude; 1 otherwise, including days it never rises to it.
     */
    public int polarState;

    public final void computeSunriseSunset(double latitude, double longitude, long timestampMs) {
        // 946728000000L is the J2000 epoch (2000-01-01 12:00 UTC) in milliseconds
        float daysFromJ2000 = (timestampMs - 946728000000L) / 8.64E7f;
        float meanAnomalyEarth = 0.01720197f * daysFromJ2000 + 6.24006f;

        double eclipticLongitude = meanAnomalyEarth
                + 0.03341960161924362 * Math.sin(meanAnomalyEarth)
                + 0.00034906598739326 * Math.sin(2 * meanAnomalyEarth)
                + 5.236000106378924E-6 * Math.sin(3 * meanAnomalyEarth)
                + 1.796593063
                + Math.PI;

        double longitudeWest = -longitude / 360.0;
        // Rounds to the whole day of the local solar transit, shifted by the longitude term,
        // before the sine corrections on the next line.
        double daysFromJ2000NoonNearestSolarNoon = Math.round(daysFromJ2000 - 9.0E-4f - longitudeWest)
                + 9.0E-4f + longitudeWest;

        double daysFromJ2000NoonNearestSolarNoon2 = daysFromJ2000NoonNearestSolarNoon
                + 0.0053 * Math.sin(meanAnomalyEarth)
                - 0.0069 * Math.sin(2 * eclipticLongitude);

        double declinationSun = Math.asin(Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331));

        double cosHourAngle = (Math.sin(-0.10471975803375244)
                - Math.sin(declinationSun)
                * Math.sin(0.01745329238474369 * latitude))
                / (Math.cos(latitude * 0.01745329238474369)
                * Math.cos(declinationSun));

        // A cosine at or beyond ±1 has no hour angle, so both times become -1 and only polarState
        // carries the answer.
        if (cosHourAngle >= 1.0) {
            polarState = 1;
            sunriseMillis = -1;
            sunsetMillis = -1;
            return;
        }
        if (cosHourAngle <= -1.0) {
            polarState = 0;
            sunriseMillis = -1;
            sunsetMillis = -1;
            return;
        }

        // Converts the hour angle from radians to a fraction of a day. An angle of π/2 gives 0.25,
        // placing rise and set six hours either side of transit.
        float hourAngleDays = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        sunriseMillis = 946728000000L + Math.round(86400000.0 * (daysFromJ2000NoonNearestSolarNoon2 - hourAngleDays));
        sunsetMillis = 946728000000L + Math.round(86400000.0 * (daysFromJ2000NoonNearestSolarNoon2 + hourAngleDays));

        // polarState is 0 only when timestampMs lies strictly between sunriseMillis and
        // sunsetMillis; equality with either gives 1.
        if (sunriseMillis < timestampMs && sunsetMillis > timestampMs) {
            polarState = 0;
        } else {
            polarState = 1;
        }
    }
}

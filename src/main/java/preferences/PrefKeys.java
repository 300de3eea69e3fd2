/*
 * Defines the DataStore preference keys used by the preference edit lambdas, and estimates the
 * current UTC time from a stored calibration. calibratedNow reads the calibrated epoch seconds and
 * the boot-relative elapsed time saved with them. It advances the calibrated value by the time
 * passed since then. It returns that estimate instead of the device clock when the two differ by a
 * minute or more.
 */
package preferences;

import android.os.SystemClock;

import androidx.datastore.preferences.core.Preferences;

import app.preferences.AppPreferencesImpl;

public abstract class PrefKeys {
    public static final Preferences.Key neverAskLocationKey = new Preferences.Key("NEVER_ASK_AGAIN_LOCATION_PERMISSION");
    public static final Preferences.Key neverAskCameraKey = new Preferences.Key("NEVER_ASK_AGAIN_CAMERA_PERMISSION");
    public static final Preferences.Key accessTokenKey = new Preferences.Key("ACCESS_TOKEN");
    public static final Preferences.Key accessTokenTimestampKey = new Preferences.Key("ACCESS_TOKEN_LAST_UPDATE_TIMESTAMP");
    public static final Preferences.Key languageCodeKey = new Preferences.Key("APP_LANGUAGE_CODE");
    public static final Preferences.Key languageNameKey = new Preferences.Key("appLanguageName");
    public static final Preferences.Key localizationTimestampKey = new Preferences.Key("LOCALIZATION_LAST_UPDATE_TIMESTAMP");
    public static final Preferences.Key utcCalibratedKey = new Preferences.Key("utcTimeCalibrated");
    public static final Preferences.Key utcElapsedKey = new Preferences.Key("utcTimeCalibratedElapsedMillisSinceBoot");
    public static final Preferences.Key neverAskNotificationKey = new Preferences.Key("neverAskAgainPostNotificationPermission");

    /**
     * Returns the device clock unchanged when either stored value is missing.
     */
    public static final java.time.Instant calibratedNow(AppPreferencesImpl prefs) {
        java.time.Instant utcNow = java.time.Instant.now();
        Long calibratedSeconds = prefs.getUtcTimeCalibrated();
        if (calibratedSeconds != null) {
            Long elapsedMillisSinceBoot = prefs.getUtcTimeCalibratedElapsedMillisSinceBoot();
            if (elapsedMillisSinceBoot != null) {
                // SystemClock.elapsedRealtime counts milliseconds since boot, including sleep, and
                // ignores wall-clock changes, so the difference is the real time passed since
                // calibration, truncated to whole seconds.
                long elapsedSecondsSinceCalibration = (SystemClock.elapsedRealtime() - elapsedMillisSinceBoot) / 1000L;
                // Example: calibrated 1000 at elapsed 5000 ms, now elapsed 125000 ms, gives 1000 +
                // 120 = 1120; a device reading of 1180 or more, or 1060 or less, is replaced by
                // 1120, while 1179 is kept.
                long estimatedSeconds = calibratedSeconds + elapsedSecondsSinceCalibration;
                // Use the calibrated time when the device clock is off by a minute or more
                if (utcNow.getEpochSecond() >= estimatedSeconds + 60 || utcNow.getEpochSecond() <= estimatedSeconds - 60) {
                    utcNow = java.time.Instant.ofEpochSecond(estimatedSeconds);
                }
            }
        }
        return utcNow;
    }
}

package preferences;

import android.os.SystemClock;

import datastore.PreferencesKey;

import j$.time.Instant;

import app.preferences.AppPreferences;

/**
 * Preference key names; renaming a string orphans the data already stored under the old name.
 */
public abstract class PrefKeys {
    public static final PreferencesKey neverAskLocationKey = new PreferencesKey("NEVER_ASK_AGAIN_LOCATION_PERMISSION");
    public static final PreferencesKey neverAskCameraKey = new PreferencesKey("NEVER_ASK_AGAIN_CAMERA_PERMISSION");
    public static final PreferencesKey accessTokenKey = new PreferencesKey("ACCESS_TOKEN");
    public static final PreferencesKey accessTokenTimestampKey = new PreferencesKey("ACCESS_TOKEN_LAST_UPDATE_TIMESTAMP");
    public static final PreferencesKey languageCodeKey = new PreferencesKey("APP_LANGUAGE_CODE");
    public static final PreferencesKey languageNameKey = new PreferencesKey("appLanguageName");
    public static final PreferencesKey localizationTimestampKey = new PreferencesKey("LOCALIZATION_LAST_UPDATE_TIMESTAMP");
    public static final PreferencesKey utcCalibratedKey = new PreferencesKey("utcTimeCalibrated");
    public static final PreferencesKey utcElapsedKey = new PreferencesKey("utcTimeCalibratedElapsedMillisSinceBoot");
    public static final PreferencesKey neverAskNotificationKey = new PreferencesKey("neverAskAgainPostNotificationPermission");

    /**
     * Returns the current time, falling back to a stored calibration when the device clock drifts.
     */
    public static final Instant calibratedNow(AppPreferences prefs) {
        Instant utcNow = Instant.now();
        Long calibratedSeconds = prefs.utcTimeCalibrated;
        // Both stored values must be present; otherwise the device clock is returned unchanged.
        if (calibratedSeconds != null) {
            Long elapsedMillisSinceBoot = prefs.utcTimeCalibratedElapsedMillisSinceBoot;
            if (elapsedMillisSinceBoot != null) {
                // Elapsed real time keeps counting in sleep and ignores wall-clock changes, so it
                // measures time since calibration steadily.
                long elapsedSecondsSinceCalibration = (SystemClock.elapsedRealtime() - elapsedMillisSinceBoot) / 1000L;
                // Example: calibration 1000, 120000 ms elapsed since then gives 1000 + 120 = 1120.
                long estimatedSeconds = calibratedSeconds + elapsedSecondsSinceCalibration;
                // Use the calibrated time when the device clock is off by a minute or more
                if (utcNow.getEpochSecond() >= estimatedSeconds + 60 || utcNow.getEpochSecond() <= estimatedSeconds - 60) {
                    utcNow = Instant.ofEpochSecond(estimatedSeconds);
                }
            }
        }
        return utcNow;
    }
}

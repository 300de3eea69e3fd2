package app.ui.components;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;

import config.LocalesApi24;
import locale.LocaleSet;
import locale.PlatformLocales;
import transitions.TransitionApi34;

/**
 * Compatibility helper for activity transitions and locale information across Android SDK versions.
 * <p>
 * This class encapsulates the differences in how locale data is accessed across Android SDK versions:
 * </p>
 * <ul>
 *   <li>For SDK 24+ (Build.VERSION.SDK_INT >= 24), it wraps the {@code Configuration.getLocales()} method</li>
 *   <li>For SDK < 24, it wraps the {@code Configuration.locale} field in an equivalent object</li>
 * </ul>
 */
public abstract class ActivityLocaleCompat {

    public static void disableActivityTransition(Activity activity) {
        // From API 34 the transition override goes through the API 34 helper, since the older
        // per-activity call is used only below that level.
        if (Build.VERSION.SDK_INT >= 34) {
            TransitionApi34.overrideTransition(activity);
        } else {
            // These two integers are passed as the enter and exit animation resource ids and must
            // match resources that exist in the build.
            activity.overridePendingTransition(2130772030, 2130772031);
        }
    }

    /**
     * Retrieves locale information in a backward-compatible manner.
     * <p>
     * This method abstracts the differences in locale access across Android versions:
     * </p>
     * <ul>
     *   <li>On API 24+ (Build.VERSION.SDK_INT >= 24), returns the actual locales from Configuration</li>
     *   <li>On earlier API levels, wraps the single locale from Configuration.locale in an equivalent object</li>
     * </ul>
     *
     * @param configuration the application's current configuration containing locale information
     * @return object containing the application's locale preferences
     * @see LocalesApi24#getLocales(Configuration) Implementation for newer APIs
     * @see LocaleSet#forLocale(java.util.Locale) Equivalent wrapper for older APIs
     */
    public static LocaleSet getLocales(Configuration configuration) {
        // On API 24 and above the full ordered locale list is wrapped; below it only the single
        // primary locale is available, so the result holds one entry.
        return (Build.VERSION.SDK_INT >= 24) ? new LocaleSet(new PlatformLocales(LocalesApi24.getLocales(configuration))) : LocaleSet.forLocale(configuration.locale);
    }
}

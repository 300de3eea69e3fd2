/*
 * Builds Report objects for crash, ANR and related logs, rebuilds them from saved files, and holds
 * a few Compose scroll helpers. The create methods fill in the app version from the
 * PackageManager, a reason, a callstack and a timestamp in seconds, and name the file with a type
 * prefix plus that timestamp. reportFromFile maps the same prefixes back to a type and reads the
 * other fields from the JSON stored under that name. The scroll helpers remember a ScrollState or
 * pass one into a modifier.
 */
package app.core;

import android.content.Context;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import appcontext.ContextHolder;
import reports.Report;
import reports.ReportType;
import text.StringUtils;
import ui.compose.painter.ComposedModifier;
import ui.compose.painter.Modifier2;
import scroll.ScrollState;
import scroll.ScrollStateImpl;
import androidx.compose.runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerEmpty2;
import kotlin.jvm.functions.Function0;
import helpers.ComposeStateHelper;
import app.core2.CompositionSetup;

public abstract class ReportFactory {
    public static final int NO_FLAGS = 0;

    /**
     * Version stays null when no context is held or the package lookup fails. The reason and
     * callstack are stored exactly as given.
     */
    public static final Report createAnrReport(String reason, String callstack) {
        Report r = new Report();
        r.type = ReportType.AnrReport;

        String version = null;
        Context context = ContextHolder.getContext();
        if (context != null) {
            String pkgName = context.getPackageName();
            try {
                android.content.pm.PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
                if (packageInfo != null) {
                    version = packageInfo.versionName;
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException unused) {
            }
        }
        r.appVersion = version;
        r.reason = reason;
        r.callstack = callstack;
        // The timestamp is in seconds, not milliseconds, and the file name reuses it: 12345 gives
        // anr_log_12345.json.
        r.timestamp = Long.valueOf(System.currentTimeMillis() / 1000);

        StringBuffer sb = new StringBuffer();
        sb.append("anr_log_");
        sb.append(String.valueOf(r.timestamp));
        sb.append(".json");
        r.fileName = sb.toString();

        return r;
    }

    public static final Report createCrashReport(Throwable t, ReportType type) {
        Report r = new Report();
        r.type = type;

        String version = null;
        Context context = ContextHolder.getContext();
        if (context != null) {
            String pkgName = context.getPackageName();
            try {
                android.content.pm.PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
                if (packageInfo != null) {
                    version = packageInfo.versionName;
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException unused) {
            }
        }
        r.appVersion = version;
        // The reason is the direct cause's string when there is a cause, otherwise the throwable's
        // own string. Only one level of cause is used here.
        r.reason = t.getCause() == null ? t.toString() : String.valueOf(t.getCause());

        // Get full stacktrace
        JSONArray stackTraceArray = new JSONArray();
        Throwable causeError = t;
        Throwable previous = null;
        // Frames of the throwable and then of each cause in turn go into one flat JSON array of
        // strings. The previous check stops a throwable that is its own cause from being repeated.
        while (causeError != null && causeError != previous) {
            StackTraceElement[] stackTrace = causeError.getStackTrace();
            for (StackTraceElement el : stackTrace) {
                String elStr = el.toString();
                stackTraceArray.put(elStr);
            }
            previous = causeError;
            causeError = causeError.getCause();
        }
        r.callstack = stackTraceArray.toString();
        r.timestamp = Long.valueOf(System.currentTimeMillis() / 1000);

        StringBuffer sb = new StringBuffer();
        String prefix = "Unknown";
        // Types without a case keep "Unknown" with no underscore, e.g. Unknown12345.json, which
        // reportFromFile reads back as Unknown.
        switch (type) {
            case CrashReport:
                prefix = "crash_log_";
                break;
            case CrashShield:
                prefix = "shield_log_";
                break;
            case AnrReport:
                prefix = "anr_log_";
                break;
            case ThreadCheck:
                prefix = "thread_check_log_";
                break;
            case Analysis:
                prefix = "analysis_log_";
                break;
        }
        sb.append(prefix);
        sb.append(String.valueOf(r.timestamp));
        sb.append(".json");
        r.fileName = sb.toString();

        return r;
    }

    /**
     * Same as the four-argument overload with reverse set, except that the last argument passed is
     * false instead of true.
     */
    public static Modifier2 wrapWithFocusable(Modifier2 modifier, ScrollState state) {
        return ComposedModifier.then(modifier, new androidx.compose.foundation.f_2(state, false, true, false));
    }

    public static final Report reportFromFile(File f) {
        Report r = new Report();
        String name = f.getName();
        r.fileName = name;

        // Prefixes are tested in this order and the first match wins; names matching none stay
        // Unknown.
        ReportType type = ReportType.Unknown;
        if (StringUtils.startsWith(name, "crash_log_", false)) {
            type = ReportType.CrashReport;
        } else if (StringUtils.startsWith(r.fileName, "shield_log_", false)) {
            type = ReportType.CrashShield;
        } else if (StringUtils.startsWith(r.fileName, "thread_check_log_", false)) {
            type = ReportType.ThreadCheck;
        } else if (StringUtils.startsWith(r.fileName, "analysis_log_", false)) {
            type = ReportType.Analysis;
        } else if (StringUtils.startsWith(r.fileName, "anr_log_", false)) {
            type = ReportType.AnrReport;
        }
        r.type = type;

        // When readJson returns null, only fileName and type are set. Missing keys leave timestamp
        // at 0 and the string fields and featureNames null.
        JSONObject jsonObj = ReportStore.readJson(name);
        if (jsonObj != null) {
            r.timestamp = jsonObj.optLong("timestamp", 0L);
            r.appVersion = jsonObj.optString("app_version", null);
            r.reason = jsonObj.optString("reason", null);
            r.callstack = jsonObj.optString("callstack", null);
            r.featureNames = jsonObj.optJSONArray("feature_names");
        }

        return r;
    }

    /**
     * Creates or reuses a ScrollStateImpl in the composer's remembered slot and hands it to
     * rememberSaveableScope with ScrollState.Saver and no inputs.
     */
    public static final ScrollState rememberComposeValue(int diffFlags, Composer composer, int configMask) {
        // Bit 0 of configMask selects the default start value.
        int reloadScoped;
        if ((configMask & 1) != 0) {
            reloadScoped = 0;
        } else {
            reloadScoped = Integer.MAX_VALUE;
        }

        Object[] args = new Object[0];
        CompositionSetup saver = ScrollState.Saver;

        boolean compareResult;
        // Trace: diffFlags 0 gives (0^6)=6>4, so the composer is asked whether reloadScoped
        // changed. diffFlags 4 gives 2, then (4&6)==4, so the state is always rebuilt. diffFlags 6
        // gives 0 and then 6, so the state is kept.
        if (((diffFlags & 14) ^ 6) > 4 && ((ComposerImpl) composer).changed(reloadScoped)) {
            compareResult = true;
        } else if ((diffFlags & 6) == 4) {
            compareResult = true;
        } else {
            compareResult = false;
        }

        ComposerImpl cImpl = (ComposerImpl) composer;
        Object storedValue = cImpl.rememberedValue();

        // A new state is also made on first composition, when the slot still holds the empty
        // marker.
        if (compareResult || storedValue == ComposerEmpty2.EMPTY) {
            storedValue = new ScrollStateImpl(reloadScoped, 0);
            cImpl.updateRememberedValue(storedValue);
        }

        return (ScrollState) ComposeStateHelper.rememberSaveableScope(args, saver, (Function0) storedValue, cImpl, 0, 4);
    }

    public static Modifier2 wrapWithFocusable(Modifier2 modifier, ScrollState state, boolean isReversed, int flags) {
        // Flag bit value 2 forces reverse to true; otherwise isReversed is used as given.
        boolean reverse = (flags & 2) != 0 ? true : isReversed;
        return ComposedModifier.then(modifier, new androidx.compose.foundation.f_2(state, false, reverse, true));
    }
}

/*
 * Abstract holder of two static fields: a default CrashReportingInit built with 20, and a volatile
 * pool array that starts empty.
 */
package app.pool;

import app.media.matroska.CrashReportingInit;

import java.util.ArrayList;

public abstract class LocaleProvider {
    public static final CrashReportingInit DEFAULT_POOL;
    public static volatile CrashReportingInit[] pool;

    static {
        DEFAULT_POOL = new CrashReportingInit(20);
        new ArrayList();
        pool = new CrashReportingInit[0];
    }
}

/*
 * Static helpers that write error and debug messages through Log under one fixed tag.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import com.ixrevan.sns.internal.log.Log;

public final class ESignLogger {
    public static final ESignLogger instance = new ESignLogger();

    public static final void logError(String str, String str2, Throwable th) {
        Log.INSTANCE.forTag("SumSubESign").e(str, str2, th);
    }

    /**
     * When the mask i has its 4 bit set, th is replaced with null before delegating to logDebug.
     * The obj argument is ignored.
     */
    public static void logDebug$default(String str, String str2, Throwable th, int i, Object obj) {
        logDebug(str, str2, (i & 4) != 0 ? null : th);
    }

    public static final void logDebug(String str, String str2, Throwable th) {
        Log.INSTANCE.forTag("SumSubESign").d(str, str2, th);
    }
}

/*
 * Sends debug and error messages under one fixed logger tag and passes the caller's tag and
 * throwable through.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.utils;

import com.ixrevan.sns.internal.log.Log;

public final class ProofaceLogger {
    public static final ProofaceLogger INSTANCE = new ProofaceLogger();

    public static final void logDebug(String tag, String msg, Throwable th) {
        Log.INSTANCE.forTag("AcmeProoface").d(tag, msg, th);
    }

    /**
     * When bit 4 of i10 is set, the throwable is dropped: i10 = 4 logs with null, and i10 = 0
     * keeps th.
     */
    public static void logDebug$default(String tag, String msg, Throwable th, int i10, Object obj) {
        logDebug(tag, msg, (i10 & 4) != 0 ? null : th);
    }

    public final void logError(String tag, String msg, Throwable th) {
        Log.INSTANCE.forTag("AcmeProoface").e(tag, msg, th);
    }
}

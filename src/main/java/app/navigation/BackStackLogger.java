/*
 * Logs navigation: each back-stack entry collected from a flow becomes a line
 * "currentBackStackEntry=<route>", which is appended with a "Navigator | " prefix to the
 * Crashlytics log after crash reporting has been set up.
 */
package app.navigation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.navigation.NavBackStackEntry;

import kotlin.coroutines.Continuation;

import timber.log.Timber;

import crash.CrashReportingInit;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackLogger implements FlowCollector {
    /**
     * Shared instance; the class has no fields, so one object can collect any number of flows.
     */
    public static final BackStackLogger Instance = new BackStackLogger();

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        String msg = Intrinsics.stringPlus("currentBackStackEntry=", ((NavBackStackEntry) value).getDestination().getRoute());
        Timber.Forest.tag("Navigator");
        CrashReportingInit.ensureInitialized();
        FirebaseCrashlytics.getInstance().log("Navigator | " + msg);
        return Unit.INSTANCE;
    }
}

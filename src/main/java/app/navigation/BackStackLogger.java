package app.navigation;

import base.Unit;

import app.ui.state.FlowCollector;

import nav.NavBackStackEntry;

import coroutine.Continuation;

import logging.LocaleProvider;

import crash.CrashReportingInit;

import reporting.ErrorReporter;

import text.Strings;

/**
 * Logs the route of each new back stack entry to the crash reporter.
 */
public final class BackStackLogger implements FlowCollector {
    public static final BackStackLogger Instance = new BackStackLogger();

    @Override // app.ui.state.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        String msg = Strings.concat("currentBackStackEntry=", ((NavBackStackEntry) value).destination.route);
        LocaleProvider.instance.tag("Navigator");
        CrashReportingInit.ensureInitialized();
        ErrorReporter.getInstance().log("Navigator | " + msg);
        return Unit.INSTANCE;
    }
}

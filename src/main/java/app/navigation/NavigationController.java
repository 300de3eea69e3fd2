package app.navigation;

import channels.Channel;

import scheduling.GlobalContext;

import logging.LocaleProvider;

import crash.CrashReportingInit;

import app.core.Channels;
import app.core.ScopeFactory;
import app.core.threading.RentNavigator;
import app.core.threading.ThreadingConfig;
import app.functions.AppLoggerHolder;
import app.functions.CoroutineContextProvider;
import app.functions.CoroutineLauncher;
import app.ui.state.BuildersKt;
import app.ui.state.Flow;
import app.ui.state.StateFlowHolder;

import androidx.lifecycle.n0_2;

import nav.NavBackStackEntry;
import nav.NavController;

import reporting.ErrorReporter;

/**
 * Holds the NavController together with channels for results and requests; navState turns TRUE
 * once a controller has been attached.
 */
public final class NavigationController {
    public NavController navController;
    public final RentNavigator scope;
    public final StateFlowHolder navState;
    public final Channel resultChannel;
    public final Flow results;
    public final Channel requestChannel;
    public final Flow requestFlow;

    public NavigationController() {
        CoroutineContextProvider contextProvider = CoroutineLauncher.createContext();
        GlobalContext globalContext = AppLoggerHolder.globalContext;
        this.scope = CoroutineLauncher.createScope(ScopeFactory.create(contextProvider, ThreadingConfig.main.immediate));
        this.resultChannel = Channels.create(-2, 0, 6);
        this.results = BuildersKt.receiveAsFlow(this.resultChannel);
        this.requestChannel = Channels.create(-2, 0, 6);
        this.requestFlow = BuildersKt.receiveAsFlow(this.requestChannel);
        this.navState = BuildersKt.createStateFlow(Boolean.FALSE);
    }

    public final void startListening() {
        SendFalseCoroutine listenCoroutine = new SendFalseCoroutine(this, null);
        CoroutineLauncher.launch(this.scope, null, 0, listenCoroutine, 3);
    }

    /**
     * Needs navController to have been set; otherwise the call throws a NullPointerException.
     */
    public final n0_2 getBackStackEntry(String route) {
        NavController navController = this.navController;
        if (navController == null) {
            navController = null;
        }
        return navController.getBackStackEntry(route).getSavedStateHandle();
    }

    /**
     * With a null targetRoute the result goes to the current entry; when there is no such entry it
     * is silently dropped.
     */
    public final void setResult(String key, String targetRoute, Object value) {
        NavBackStackEntry targetEntry;
        if (targetRoute != null) {
            NavController navController = this.navController;
            if (navController == null) {
                navController = null;
            }
            targetEntry = navController.getBackStackEntry(targetRoute);
        } else {
            NavController navController2 = this.navController;
            if (navController2 == null) {
                navController2 = null;
            }
            targetEntry = navController2.getCurrentBackStackEntry();
        }
        if (targetEntry != null) {
            String route = targetEntry.destination.route;
            String msg = "setResult: key=" + key + ", value=" + value + ", route=" + route;
            LocaleProvider.instance.tag("Navigator");
            CrashReportingInit.ensureInitialized();
            ErrorReporter.getInstance().log("Navigator | " + msg);
            n0_2 savedStateHandle = targetEntry.getSavedStateHandle();
            // Argument order is value first, then key.
            savedStateHandle.d(value, key);
        }
    }

    /**
     * Requests are queued through requestChannel on the main immediate dispatcher, keeping their
     * order.
     */
    public final void navigate(NavigationRequest request) {
        SendNavigationCoroutine navigationCoroutine = new SendNavigationCoroutine(this, request, null);
        CoroutineLauncher.launch(this.scope, null, 0, navigationCoroutine, 3);
    }
}

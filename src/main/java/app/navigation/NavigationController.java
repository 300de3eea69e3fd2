/*
 * Coordinates navigation from outside the UI. A NavController is attached later:
 * SetNavControllerSuspend sets it and turns navState to true, and from then on it serves
 * back-stack lookups and result passing. Each navigate call launches its own coroutine in a
 * main-thread scope. Two buffered channels are exposed as the flows results and requestFlow, and
 * receiveAsFlow hands each element to only one collector. getBackStackEntry and setResult need the
 * NavController to be attached first, and collectors can wait for navState to become true.
 */
package app.navigation;

import kotlinx.coroutines.channels.Channel;

import kotlinx.coroutines.CoroutineDispatcher;

import timber.log.Timber;

import crash.CrashReportingInit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CompletableJob;
import app.functions.CoroutineLauncher;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class NavigationController {
    public NavController navController;
    public final CoroutineScope scope;
    /**
     * False until SetNavControllerSuspend attaches a NavController, then true.
     */
    public final MutableStateFlow navState;
    public final Channel resultChannel;
    public final Flow results;
    public final Channel requestChannel;
    public final Flow requestFlow;

    public NavigationController() {
        CompletableJob contextProvider = CoroutineLauncher.createContext();
        CoroutineDispatcher globalContext = Dispatchers.getDefault();
        // Main.immediate runs launched work at once when the caller is already on the main thread,
        // so calls from UI code are not re-dispatched to a later pass.
        this.scope = CoroutineLauncher.createScope(contextProvider.plus(Dispatchers.getMain().getImmediate()));
        // -2 is Channel.BUFFERED, the default buffer size; with SUSPEND a sender waits when the
        // buffer is full instead of dropping items.
        this.resultChannel = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        this.results = FlowKt.receiveAsFlow(this.resultChannel);
        this.requestChannel = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        this.requestFlow = FlowKt.receiveAsFlow(this.requestChannel);
        this.navState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    public final void startListening() {
        SendFalseCoroutine listenCoroutine = new SendFalseCoroutine(this, null);
        CoroutineLauncher.launch(this.scope, null, 0, listenCoroutine, 3);
    }

    public final SavedStateHandle getBackStackEntry(String route) {
        NavController navController = this.navController;
        if (navController == null) {
            navController = null;
        }
        // NavController.getBackStackEntry throws IllegalArgumentException when no entry for the
        // route is on the back stack, so callers must pass a route that is currently stacked.
        return navController.getBackStackEntry(route).getSavedStateHandle();
    }

    /**
     * With a null targetRoute the result goes to the entry below the current one (the caller of the
     * screen that sets it); when there is no such entry it is silently dropped.
     */
    public final void setResult(String key, String targetRoute, Object value) {
        NavBackStackEntry targetEntry;
        if (targetRoute != null) {
            NavController navController = this.navController;
            if (navController == null) {
                navController = null;
            }
            // Unlike the null-route case, a named route that is not on the back stack makes
            // getBackStackEntry throw instead of dropping the result.
            targetEntry = navController.getBackStackEntry(targetRoute);
        } else {
            NavController navController2 = this.navController;
            if (navController2 == null) {
                navController2 = null;
            }
            targetEntry = navController2.getPreviousBackStackEntry();
        }
        if (targetEntry != null) {
            String route = targetEntry.getDestination().getRoute();
            String msg = "setResult: key=" + key + ", value=" + value + ", route=" + route;
            Timber.Forest.tag("Navigator");
            CrashReportingInit.ensureInitialized();
            FirebaseCrashlytics.getInstance().log("Navigator | " + msg);
            SavedStateHandle savedStateHandle = targetEntry.getSavedStateHandle();
            // The value lands in the target entry's SavedStateHandle under key. For example,
            // setResult("picked", null, 5) called from screen B over screen A stores picked=5 in
            // A's handle, where A can read it.
            savedStateHandle.set(key, value);
        }
    }

    public final void navigate(NavigationRequest request) {
        // Each request gets its own coroutine in scope.
        SendNavigationCoroutine navigationCoroutine = new SendNavigationCoroutine(this, request, null);
        CoroutineLauncher.launch(this.scope, null, 0, navigationCoroutine, 3);
    }
}

/*
 * Base view model adding a buffered event channel exposed as a flow, a helper that launches a
 * DelayedActionJob in the view model scope, and a composable read of the config's context as a
 * StateFlow.
 */
package app.ui.util;

import app.navigation.NavigationController;

import link.confirm.MultiTypeHolder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;

public abstract class ScopedViewModel extends ConfigViewModel {

    public NavigationController navigationController;
    /**
     * Capacity -2 is kotlinx's BUFFERED setting, so send suspends only once the default buffer is
     * full.
     */
    public final Channel events = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
    /**
     * receiveAsFlow gives each event to exactly one collector, even when several collect at once.
     */
    public final Flow eventFlow = FlowKt.receiveAsFlow(events);

    public static void launchInScope(ScopedViewModel scopedViewModel, Function1 function1) {
        // Throws NullPointerException for a null view model before any coroutine is launched.
        scopedViewModel.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(scopedViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedActionJob(null, scopedViewModel, function1, null));
    }

    public final StateFlow rememberBinding(Composer composer) {
        StateFlow configBundle;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceGroup(127543905);
        configBundle = (StateFlow) getConfig().context;
        composerImpl.endReplaceGroup();
        return configBundle;
    }

}

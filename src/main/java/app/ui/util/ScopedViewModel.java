package app.ui.util;

import app.navigation.NavigationController;

import link.confirm.MultiTypeHolder;

import Bh.E_2;

import D0.Composer;
import D0.ComposerImpl;

import Eh.C_2;
import Eh.D0_2;

import N7.W4_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;

/**
 * Base view model that owns a one-way event stream and launches work in its own view-model scope.
 */
public abstract class ScopedViewModel extends ViewModel {

    public NavigationController navigationController;
    /**
     * Events are kept in a channel and exposed only as the read-only flow built below, so
     * collectors cannot push into it.
     */
    public final Dh.i_2 events = W4_2.c(-2, 0, 6);
    public final Eh.e_2 eventFlow = C_2.B(events);

    /**
     * Static helper: getClass() is a null check, so a null view model throws before anything is
     * launched.
     */
    public static void launchInScope(ScopedViewModel scopedViewModel, Function1 function1) {
        scopedViewModel.getClass();
        E_2.y(ViewModelKt.i(scopedViewModel), null, 0, new DelayedActionJob(null, scopedViewModel, function1, null), 3);
    }

    /**
     * Inside the composer group opened here, the value is the config's context cast to D0_2; the
     * group must be closed before returning.
     */
    public final D0_2 rememberBinding(Composer composer) {
        D0_2 configBundle;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.V(127543905);
        configBundle = (D0_2) getConfig().context;
        composerImpl.p(false);
        return configBundle;
    }

    public abstract MultiTypeHolder getConfig();
}

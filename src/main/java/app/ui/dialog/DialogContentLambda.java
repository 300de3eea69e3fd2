/*
 * Destination content that ignores its back-stack entry and its changed flags, and renders
 * BackendDialogs.BackendDialogHost with a null first argument and zero flags.
 */
package app.ui.dialog;

import app.ui.dialog.BackendDialogs;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;

public final class DialogContentLambda implements Function3 {
    public static final DialogContentLambda INSTANCE = new DialogContentLambda();

    @Override // functions.ComposeLambda3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Passes 0 as flags rather than forwarding the flags argument, so the host gets no changed
        // information from here.
        BackendDialogs.BackendDialogHost(null, composer, 0);
        return Unit.INSTANCE;
    }
}

/*
 * Keeps every argument of one ApiErrorDialog call so that the call can be made again; invoke
 * supplies only the composer, while the arguments and both masks come from the fields set once at
 * construction.
 */
package app.apierror;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.PhoneConfirmationScreens;
import app.ui.StringResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tormevan.core.ui.screens.apierror.DialogArgs;

/**
 * The restart lambda of PhoneConfirmationScreens.ApiErrorDialog, kind 2 of the merged
 * app.intercom.ui.ComposeRestartWrapper: it calls the dialog again with the arguments it last
 * received.
 */
public final class ApiErrorDialogRestart implements Function2 {
    public final DialogArgs args;
    public final StringResolver resolver;
    public final Function1 onAction;
    public final String closeKey;
    /**
     * Masks of the first call: changed is adjusted on each replay, while defaults goes through
     * untouched.
     */
    public final int changed;
    public final int defaults;

    public ApiErrorDialogRestart(DialogArgs args, StringResolver resolver, Function1 onAction, String closeKey, int changed, int defaults) {
        this.args = args;
        this.resolver = resolver;
        this.onAction = onAction;
        this.closeKey = closeKey;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The changed value passed to invoke is unboxed and ignored; the stored mask gets its
        // lowest bit set before updateChangedFlags, so a stored 0 goes in as 1.
        PhoneConfirmationScreens.ApiErrorDialog(this.args, this.resolver, this.onAction, this.closeKey, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

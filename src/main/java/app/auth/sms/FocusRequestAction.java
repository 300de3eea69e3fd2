/*
 * Focus callback whose constructor-supplied mode picks one of three focus operations on the stored
 * manager. The invoke argument is not read, and every branch returns Unit.
 */
package app.auth.sms;

import androidx.compose.ui.focus.FocusManager;



import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Focus action chosen by mode. Modes 6, 8 and 10 call clearFocus(true) on the requester, modes
 * 7 and 9 call moveFocus with 1, and all others call clearFocus(false).
 */
public final class FocusRequestAction implements Function1 {
    /**
     * Any int is accepted. Values outside 0 to 13 take the default branch, which acts like the
     * non-forced modes.
     */
    public final int mode;
    public final FocusManager focusRequester;

    public FocusRequestAction(FocusManager focusRequester, int mode) {
        this.mode = mode;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // clearFocus(false) does not force the clear, so a focused element that holds on
                // to focus may keep it.
                this.focusRequester.clearFocus(false);
                return Unit.INSTANCE;
            case 1:
                this.focusRequester.clearFocus(false);
                return Unit.INSTANCE;
            case 2:
                this.focusRequester.clearFocus(false);
                return Unit.INSTANCE;
            case 3:
                this.focusRequester.clearFocus(false);
                return Unit.INSTANCE;
            case 4:
                this.focusRequester.clearFocus(false);
                return Unit.INSTANCE;
            case 5:
                this.focusRequester.clearFocus(false);
                return Unit.INSTANCE;
            case 6:
                // clearFocus(true) forces the clear even when the focused element would otherwise
                // keep focus.
                this.focusRequester.clearFocus(true);
                return Unit.INSTANCE;
            case 7:
                // This goes through the app.compat.calls.FocusManager helper with the argument 1
                // rather than a method on the manager itself. Modes 7 and 9 behave identically.
                app.compat.calls.FocusManager.moveFocus(this.focusRequester, 1);
                return Unit.INSTANCE;
            case 8:
                this.focusRequester.clearFocus(true);
                return Unit.INSTANCE;
            case 9:
                app.compat.calls.FocusManager.moveFocus(this.focusRequester, 1);
                return Unit.INSTANCE;
            case 10:
                this.focusRequester.clearFocus(true);
                return Unit.INSTANCE;
            case 11:
                this.focusRequester.clearFocus(false);
                return Unit.INSTANCE;
            case 12:
                this.focusRequester.clearFocus(false);
                return Unit.INSTANCE;
            case 13:
                this.focusRequester.clearFocus(false);
                return Unit.INSTANCE;
            // An unexpected mode still does a non-forced clear here instead of throwing.
            default:
                this.focusRequester.clearFocus(false);
                return Unit.INSTANCE;
        }
    }
}

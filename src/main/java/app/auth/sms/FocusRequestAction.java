package app.auth.sms;

import N7.m6_2;

import U0.g_2;

import Zg.z_2;

import kotlin.jvm.functions.Function1;

/**
 * Focus action chosen by mode. Modes 6, 8 and 10 call a(true) on the requester, modes 7 and 9 call
 * m6_2.d with 1, and all others call unnamed.n.d.
 */
public final class FocusRequestAction implements Function1 {
    public final int mode;
    public final g_2 focusRequester;

    public FocusRequestAction(g_2 focusRequester, int mode) {
        this.mode = mode;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                unnamed.n.d(this.focusRequester);
                return z_2.a;
            case 1:
                unnamed.n.d(this.focusRequester);
                return z_2.a;
            case 2:
                unnamed.n.d(this.focusRequester);
                return z_2.a;
            case 3:
                unnamed.n.d(this.focusRequester);
                return z_2.a;
            case 4:
                unnamed.n.d(this.focusRequester);
                return z_2.a;
            case 5:
                unnamed.n.d(this.focusRequester);
                return z_2.a;
            case 6:
                ((androidx.compose.ui.focus.b) this.focusRequester).a(true);
                return z_2.a;
            case 7:
                m6_2.d(this.focusRequester, 1);
                return z_2.a;
            case 8:
                ((androidx.compose.ui.focus.b) this.focusRequester).a(true);
                return z_2.a;
            case 9:
                m6_2.d(this.focusRequester, 1);
                return z_2.a;
            case 10:
                ((androidx.compose.ui.focus.b) this.focusRequester).a(true);
                return z_2.a;
            case 11:
                unnamed.n.d(this.focusRequester);
                return z_2.a;
            case 12:
                unnamed.n.d(this.focusRequester);
                return z_2.a;
            case 13:
                unnamed.n.d(this.focusRequester);
                return z_2.a;
            default:
                unnamed.n.d(this.focusRequester);
                return z_2.a;
        }
    }
}

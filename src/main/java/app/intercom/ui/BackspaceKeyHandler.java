/*
 * Handles key events for one OTP digit field. A backspace on an empty digit other than the first
 * moves focus back and clears the digit before it through the shared OtpController.
 * OtpDigitsContent creates one per digit and remembers it, keyed on the index, the digit state,
 * the focus manager and the session.
 */
package app.intercom.ui;

import app.core.LocationScreensKt;

import android.view.KeyEvent;

import androidx.compose.ui.focus.FocusManager;
import app.input.KeyEventTypes;
import app.input.KeyEventWrapper;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class BackspaceKeyHandler implements Function1 {
    public final int $digitIndex;
    public final FocusManager $focusManager;
    public final MutableState $digit$delegate;
    public final SessionHolder $state;

    public BackspaceKeyHandler(int i, FocusManager focusManager, SessionHolder sessionHolder, MutableState mutableState) {
        this.$digitIndex = i;
        this.$focusManager = focusManager;
        this.$state = sessionHolder;
        this.$digit$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        KeyEvent event = ((KeyEventWrapper) obj).nativeKeyEvent;
        // Index 0 never takes the step back, because no digit comes before it.
        int index = this.$digitIndex;
        Boolean handled;
        // Key-down of DEL (67) on an empty digit: move focus back and clear the previous digit.
        if (index != 0 && KeyEventTypes.typeOf(event) == 2 && event.getKeyCode() == 67 && ((String) this.$digit$delegate.getValue()).length() == 0) {
            LocationScreensKt.requestFocusSafely(this.$focusManager, 2);
            OtpController controller = this.$state.controller;
            // Example: a backspace on empty digit 3 leads to setDigit(2, ""), which clears digit
            // 2.
            index--;
            controller.setDigit(index, "");
            // TRUE consumes the event. FALSE leaves it unconsumed, so a backspace on a non-empty
            // digit goes on to other handlers.
            handled = Boolean.TRUE;
        } else {
            handled = Boolean.FALSE;
        }

        return handled;
    }
}

/*
 * Reacts to focus changes on an autofill-backed field by calling the Android autofill manager. The
 * incoming FocusState decides the action, and the stored AutofillNode supplies the id and the
 * bounds. The constructor used sets kind, and kind decides whether a missing bounding box blocks
 * the call. Nothing happens when the Autofill host is null.
 */
package ui.autofill;

import android.view.autofill.AutofillManager;

import androidx.compose.ui.autofill.AndroidAutofill;
import androidx.compose.ui.autofill.Autofill;
import androidx.compose.ui.autofill.AutofillNode;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.focus.FocusStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutofillVisibilityCallback implements Function1 {
    public final int kind;
    public final Autofill autofillHost;
    public final AutofillNode focusState;

    /**
     * Host-first argument order gives kind 1, which acts without checking the node's bounding box.
     */
    public AutofillVisibilityCallback(Autofill autofillHost, AutofillNode focusStateHolder) {
        this.kind = 1;
        this.autofillHost = autofillHost;
        this.focusState = focusStateHolder;
    }

    // Requests autofill when the field gains focus and leaves it when focus is lost
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        FocusState focusEvent = (FocusState) obj;
        switch (i) {
            case 0:
                AutofillNode focusStateHolder = this.focusState;
                if (focusStateHolder.getBoundingBox() != null) {
                    Autofill autofillHost = this.autofillHost;
                    if (autofillHost != null) {
                        // The casts assume the host is an AndroidAutofill and the event is a
                        // FocusStateImpl. Any other implementation fails with ClassCastException.
                        if (((FocusStateImpl) focusEvent).isFocused()) {
                            ((AndroidAutofill) autofillHost).requestAutofillForNode(focusStateHolder);
                        } else {
                            AndroidAutofill androidAutofill = (AndroidAutofill) autofillHost;
                            // On focus loss, the node's id tells the manager which virtual child
                            // of the host view was left.
                            androidAutofill.getAutofillManager().notifyViewExited(androidAutofill.getView(), focusStateHolder.getId());
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                boolean focused = ((FocusStateImpl) focusEvent).isFocused();
                Autofill autofillHost2 = this.autofillHost;
                AutofillNode focusStateHolder2 = this.focusState;
                if (focused) {
                    if (autofillHost2 != null) {
                        ((AndroidAutofill) autofillHost2).requestAutofillForNode(focusStateHolder2);
                    }
                } else if (autofillHost2 != null) {
                    AndroidAutofill androidAutofill2 = (AndroidAutofill) autofillHost2;
                    AutofillManager autofillManager = androidAutofill2.getAutofillManager();
                    int id = focusStateHolder2.getId();
                    autofillManager.notifyViewExited(androidAutofill2.getView(), id);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Node-first argument order gives kind 0, which acts only once the node has a bounding box,
     * such as one set by FocusStateCallback from layout coordinates.
     */
    public AutofillVisibilityCallback(AutofillNode focusStateHolder, Autofill autofillHost) {
        this.kind = 0;
        this.focusState = focusStateHolder;
        this.autofillHost = autofillHost;
    }
}

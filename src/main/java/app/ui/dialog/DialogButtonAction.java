/*
 * Zero-argument callback that hands a stored DialogButton to a DialogHandler when invoked, with
 * kind choosing how a null button is treated. Kind 0 and any unlisted kind skip the handler when
 * button is null. Kind 1, which the two-argument constructor sets, passes button through even when
 * it is null.
 */
package app.ui.dialog;

import kotlin.jvm.functions.Function0;

import tormevan.rider.data.DialogButton;

import kotlin.Unit;

public final class DialogButtonAction implements Function0 {
    public final int kind;
    public final DialogButton button;
    public final DialogHandler handler;

    public DialogButtonAction(DialogHandler dialogHandler, DialogButton dialogButton) {
        this.kind = 1;
        this.handler = dialogHandler;
        this.button = dialogButton;
    }

    /**
     * Takes its arguments in a different order from the other constructor and takes kind from the
     * caller, so the null-skipping kinds are reachable only through this constructor.
     */
    public DialogButtonAction(DialogButton dialogButton, DialogHandler dialogHandler, int i) {
        this.kind = i;
        this.button = dialogButton;
        this.handler = dialogHandler;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Kinds 0 and default behave the same, and every branch returns Unit.
        switch (this.kind) {
            case 0:
                DialogButton dialogButton = this.button;
                if (dialogButton != null) {
                    this.handler.handle(dialogButton);
                }
                return Unit.INSTANCE;
            case 1:
                this.handler.handle(this.button);
                return Unit.INSTANCE;
            default:
                DialogButton dialogButton2 = this.button;
                if (dialogButton2 != null) {
                    this.handler.handle(dialogButton2);
                }
                return Unit.INSTANCE;
        }
    }
}

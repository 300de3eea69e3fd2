/*
 * Adapts UI callbacks to SelectionViewModel by kind. Kind 0 reports whether a boolean differs from
 * the owner's initial enabled value. Kind 1 sends a set-as-default intent, and any other kind
 * sends a card brand selection intent.
 */
package app.payment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleHandler implements Function1 {

    public final int kind;
    public final SelectionViewModel owner;

    public ToggleHandler(SelectionViewModel selectionViewModel, int i) {
        this.kind = i;
        this.owner = selectionViewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                // For example, initialEnabled true and input false gives true, a change from the
                // starting value.
                return ((Boolean) p1).booleanValue() != owner.initialEnabled;
            case 1:
                boolean booleanValue = ((Boolean) p1).booleanValue();
                SetAsDefaultChecked setAsDefaultChecked = new SetAsDefaultChecked(booleanValue);
                // The checked value is wrapped in an intent and handed to the owner; nothing is
                // returned but Unit.
                owner.onIntent(setAsDefaultChecked);
                return Unit.INSTANCE;
            default:
                CardBrandChoice choice = (CardBrandChoice) p1;
                SelectionViewModel selectionViewModel = this.owner;
                CardBrandSelected cardBrandSelected = new CardBrandSelected(choice);
                selectionViewModel.onIntent(cardBrandSelected);
                return Unit.INSTANCE;
        }
    }
}

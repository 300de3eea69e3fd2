package app.ui.components2;

import kotlin.jvm.functions.Function1;

/**
 * The pager's default item check: every item can be selected. Kind 16 of the merged
 * app.actions.RouteSelector.
 */
public final class AlwaysSelectable implements Function1 {
    public final int kind;

    public AlwaysSelectable(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        return Boolean.TRUE;
    }
}

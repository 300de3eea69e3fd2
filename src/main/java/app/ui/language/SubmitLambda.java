package app.ui.language;

import builders.CoroutineBuilders;

import core.Unit;

import statebridge.ScrollState;

import functions.Function0;

import kotlin.jvm.functions.Function1;

import scope.CoroutineScopeHolder;

public final class SubmitLambda implements Function0 {
    public final Function1 onSelect;
    public final int index;
    public final CoroutineScopeHolder scope;
    public final ScrollState scrollState;

    public SubmitLambda(Function1 onSelect, int index, CoroutineScopeHolder scope, ScrollState scrollState) {
        this.onSelect = onSelect;
        this.index = index;
        this.scope = scope;
        this.scrollState = scrollState;
    }

    /**
     * The selection callback runs first and synchronously. Scrolling to the top is only launched
     * in the scope and finishes later.
     */
    public final Object invoke() {
        this.onSelect.invoke(this.index);
        CoroutineBuilders.launch(this.scope, null, 0, new ScrollToTopCoroutine(this.scrollState, null), 3);
        return Unit.INSTANCE;
    }
}

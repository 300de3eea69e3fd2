/*
 * Click handler that reports a selected index through onSelect and then launches
 * ScrollToTopCoroutine for the given ScrollState in the given scope.
 */
package app.ui.language;

import app.functions.CoroutineLauncher;

import kotlin.Unit;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SubmitLambda implements Function0 {
    public final Function1 onSelect;
    public final int index;
    public final CoroutineScope scope;
    public final ScrollState scrollState;

    public SubmitLambda(Function1 onSelect, int index, CoroutineScope scope, ScrollState scrollState) {
        this.onSelect = onSelect;
        this.index = index;
        this.scope = scope;
        this.scrollState = scrollState;
    }

    public final Object invoke() {
        this.onSelect.invoke(this.index);
        // The scroll is only launched, not awaited, so invoke returns before scrolling ends, after
        // the selection callback has already run.
        CoroutineLauncher.launch(this.scope, null, 0, new ScrollToTopCoroutine(this.scrollState, null), 3);
        return Unit.INSTANCE;
    }
}

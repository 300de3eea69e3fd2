/*
 * Stores what a dialog call needs to be replayed: one captured argument, the caller's changed
 * flags and a kind; invoking it with a composer draws the dialog again from those fields.
 */
package app.conversation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.core.DialogScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of DialogScreensKt.showAffirmDialog (kind 0): it calls the composable again with
 * the captured modifier and the captured flags, bit 1 forced on.
 */
public final class RestartLambda implements Function2 {
    public final Object first;
    public final int flags;
    public final int kind;

    public RestartLambda(Object first, int flags, int kind) {
        this.first = first;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // With only a default branch, any kind value, 0 or not, reaches the same call.
        switch (this.kind) {
            default:
                // first must be a Modifier or null, or this cast throws ClassCastException.
                DialogScreensKt.showAffirmDialog((Modifier) this.first, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Keeps the two arguments, the changed flags and the kind of a rating screen call, so invoking it
 * with a composer renders that screen again from those fields; the second invoke argument is
 * unboxed and ignored.
 */
package app.conversation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.RateRideScreens;
import app.ui.language.LanguageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of RateRideScreens.RateRideScreen (kind 6): it calls the composable again with
 * the captured view model and callback and the captured flags, bit 1 forced on.
 */
public final class ScreenRestartLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final int flags;
    public final int kind;

    public ScreenRestartLambda(Object first, Object second, int flags, int kind) {
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are worked out again from the stored value on every invoke, so repeated
        // replays all pass the same result.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // With only a default branch, any kind reaches RateRideScreen.
        switch (this.kind) {
            default:
                RateRideScreens.RateRideScreen((LanguageViewModel) this.first, (Function1) this.second, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}

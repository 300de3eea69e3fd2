package app.core;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

/**
 * Restart lambda for PhoneConfirmationScreens.ThemedContainer: it re-runs the same call with the
 * captured content when its scope recomposes. Kind 8 is the only kind that the tree builds.
 */
public final class ProvidesThemeWrapper implements Function2 {
    public final Function2 content;
    public final int changed;
    public final int kind;

    public ProvidesThemeWrapper(Function2 content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 8:
                // The low bit of changed is forced on, so the re-run is marked as a recomposition
                // of known arguments.
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PhoneConfirmationScreens.ThemedContainer(this.content, composer, updatedChanged);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown restart kind " + this.kind);
        }
    }
}

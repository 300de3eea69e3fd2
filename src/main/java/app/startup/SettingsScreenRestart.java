package app.startup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of SettingsScreens.SettingsScreen, kind 12 of the restart blocks of
 * app.continuations.DispatchFunction: it runs the root content again with the captured start view
 * model, bit 1 of the changed flags forced on.
 */
public final class SettingsScreenRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object viewModel;

    public SettingsScreenRestart(int changed, int kind, Object viewModel) {
        this.changed = changed;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SettingsScreens.SettingsScreen((StartupViewModel) this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

package app.map;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import app.startup3.StartupFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home screen's answer to the rider's current flow (app.screen.UiActionLambda kind 4): while
 * the screen is at least started, the flow whose type is the given key becomes the selected one
 * (the first offered flow when the key is null or unknown) and loading ends.
 */
public final class ApplyCurrentFlow implements Function1 {
    public final Lifecycle lifecycle;
    public final StartupFlow defaultFlow;
    public final MutableState selectedFlow;
    public final MutableState loading;

    public ApplyCurrentFlow(Lifecycle lifecycle, StartupFlow defaultFlow, MutableState selectedFlow, MutableState loading) {
        this.lifecycle = lifecycle;
        this.defaultFlow = defaultFlow;
        this.selectedFlow = selectedFlow;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object arg) {
        String state = (String) arg;
        // The selection is only applied while the lifecycle is at least started.
        if (this.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            StartupFlow match = null;
            StartupFlow[] options = StartupFlow.values();
            for (int index = 0; index < options.length; index++) {
                StartupFlow option = options[index];
                if (option.getType().equals(state)) {
                    match = option;
                    break;
                }
            }
            // An unknown key falls back to the default option rather than leaving the selection
            // unchanged.
            Object selected = match == null ? this.defaultFlow : match;
            this.selectedFlow.setValue(selected);
            this.loading.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}

package app.ui.wrappers;

import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions of the registration screens on the sign-up view model that the registration graph
 * shares.
 */
public final class RegistrationActionLambda implements Function0 {
    public final int kind;
    public final SignUpViewModel viewModel;
    public final NavBackStackEntry entry;

    public RegistrationActionLambda(SignUpViewModel viewModel, NavBackStackEntry entry, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        // Kind 1, the only one that the graph builds (the alternative registration route's
        // effect): the results that the phone verification and the image screens left on this
        // entry are read and cleared.
        this.viewModel.consumeNavigationResults(this.entry.getSavedStateHandle());
        return Unit.INSTANCE;
    }
}

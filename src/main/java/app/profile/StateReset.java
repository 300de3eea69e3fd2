package app.profile;


import app.ui.util.ScopedViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Both cases queue a MarketingSaveProgress on the view model; they differ only in the code, 10 for case 0 and
 * 8 otherwise.
 */
public final class StateReset implements Function0 {
    public final int classId;
    public final ProfileViewModel viewModel;

    public StateReset(ProfileViewModel profileViewModel, int i) {
        this.classId = i;
        this.viewModel = profileViewModel;
    }

    @Override // app.lambdas.Function0
    public final Object invoke() {
        switch (classId) {
            case 0:
                ScopedViewModel.launchInScope(this.viewModel, new MarketingSaveProgress(10));
                return Unit.INSTANCE;
            default:
                ProfileViewModel profileViewModel = this.viewModel;
                ScopedViewModel.launchInScope(profileViewModel, new MarketingSaveProgress(8));
                return Unit.INSTANCE;
        }
    }
}

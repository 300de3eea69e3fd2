/*
 * Flow collector that turns each emitted value into a state update queued on a ProfileViewModel.
 * classId 0 expects RiderSettings and queues a SettingsReducer with id 0; any other classId
 * expects a User and queues a UserStateReducer with id 1.
 */
package app.profile;

import kotlinx.coroutines.flow.FlowCollector;

import app.ui.util.ScopedViewModel;

import kotlin.coroutines.Continuation;

import tormevan.rider.data.app.RiderSettings;
import tormevan.rider.data.user.User;

import kotlin.Unit;

public final class SettingsCollector implements FlowCollector {
    public final int classId;
    public final ProfileViewModel viewModel;

    public SettingsCollector(ProfileViewModel profileViewModel, int i) {
        this.classId = i;
        this.viewModel = profileViewModel;
    }

    @Override // app.ui.state.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0: {
                RiderSettings settings = (RiderSettings) obj;
                // Id 0 is SettingsReducer's ProfileViewState branch; any other id there would
                // treat the state as a ScanIdViewState.
                SettingsReducer reducer = new SettingsReducer(settings, 0);
                ScopedViewModel.launchInScope(this.viewModel, reducer);
                return Unit.INSTANCE;
            }
            default: {
                User user = (User) obj;
                // UserStateReducer id 1 copies the phone, the document-verification visibility and
                // the saved-card status from the user.
                UserStateReducer reducer = new UserStateReducer(user, 1);
                ScopedViewModel.launchInScope(this.viewModel, reducer);
                return Unit.INSTANCE;
            }
        }
    }
}

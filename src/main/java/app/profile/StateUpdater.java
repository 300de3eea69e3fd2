/*
 * Single-argument handler that routes profile edits to a ProfileViewModel by classId. It handles
 * two text fields, the marketing consent toggle, and a start-up hook that launches LoadScope in a
 * scope built from a CoroutineContext. Text changes become ProfileFieldChange updates tagged 6 or
 * 5. The toggle both queues a MarketingConsentUpdate and launches an ObserveContinuation, which is
 * given the reset and notify callbacks it may run.
 */
package app.profile;

import androidx.lifecycle.ViewModelKt;


import app.functions.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;


import app.ui.util.ScopedViewModel;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class StateUpdater implements Function1 {
    public final int classId;
    public final ProfileViewModel viewModel;

    public StateUpdater(ProfileViewModel profileViewModel, int i) {
        this.classId = i;
        this.viewModel = profileViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                String text = (String) obj;
                // Input longer than 128 characters is ignored
                if (text.length() <= 128) {
                    ScopedViewModel.launchInScope(this.viewModel, new ProfileFieldChange(text, 6));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) obj;
                // This is the same limit as case 0: text of exactly 128 characters is accepted,
                // while 129 characters is dropped without any update.
                if (text.length() <= 128) {
                    ScopedViewModel.launchInScope(this.viewModel, new ProfileFieldChange(text, 5));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Unboxing the Boolean throws if obj is null.
                boolean enabled = (Boolean) obj;
                ProfileViewModel viewModel = this.viewModel;
                ScopedViewModel.launchInScope(viewModel, new MarketingConsentUpdate(enabled, 3));
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // notifyAction is a CountOrNotify with id 0, so running it queues another
                // MarketingConsentUpdate, tagged 2, carrying the same enabled value.
                CountOrNotify notifyAction = new CountOrNotify(enabled, 0, viewModel);
                StateReset firstReset = new StateReset(viewModel, 0);
                StateReset secondReset = new StateReset(viewModel, 1);
                // ObserveContinuation receives viewModel, scope, secondReset, enabled, firstReset
                // and notifyAction in that order. Swapping the two resets would swap which
                // progress code each path queues.
                CoroutineLauncher.launch(scope, null, 0, new ObserveContinuation(viewModel, scope, secondReset, enabled, firstReset, notifyAction, null), 3);
                return Unit.INSTANCE;
            }
            default:
                // obj must be a CoroutineContext. LoadScope then runs in a scope made from it, not
                // in the view model's own scope.
                CoroutineLauncher.launch(CoroutineLauncher.scopeOf((CoroutineContext) obj), null, 0, new LoadScope(this.viewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Reducer that rebuilds a ProfileViewState from a User. classId 0 takes the name, email and
 * marketing consent from the user. Any other classId takes the phone, the document-verification
 * visibility and the saved-card status.
 */
package app.profile;

import app.ui.util.TextFieldState;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.user.User;

public final class UserStateReducer implements Function1 {
    public final int classId;
    public final User user;

    public UserStateReducer(User user, int i) {
        this.classId = i;
        this.user = user;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                ProfileViewState state = (ProfileViewState) obj;
                User user = this.user;
                // An edited text field is kept; otherwise it is refilled from the user
                return ProfileViewState.copy$default(state, false, false, user.getName(), state.getEmailTextField().isModified() ? state.getEmailTextField() : new TextFieldState(user.getEmail()), null, false, user.getAgreeMarketing(), false, false, false, false, 16102);
            }
            default: {
                ProfileViewState state = (ProfileViewState) obj;
                User user = this.user;
                // SettingsCollector uses this branch, with id 1, for each User it collects.
                return ProfileViewState.copy$default(state, false, false, null, null, user.getPhone(), user.getShowDocumentVerificationInProfile(), false, false, false, user.isCreditCardSaved(), false, 14143);
            }
        }
    }
}

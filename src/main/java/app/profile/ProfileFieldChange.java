package app.profile;

import app.ui.util.TextFieldState;

import kotlin.jvm.functions.Function1;

/**
 * The profile form's text reducers, kinds 5 and 6 of the merged app.payment2.UiAction: kind 5 puts
 * the typed e-mail in its field, kind 6 the typed name; either enables the save button only when
 * the text differs from what the state holds.
 */
public final class ProfileFieldChange implements Function1 {
    public final String value;
    public final int kind;

    public ProfileFieldChange(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ProfileViewState state = (ProfileViewState) obj;
        switch (this.kind) {
            case 5:
                // emailTextField is replaced by one built from value; 16365 is the defaults mask
                // that goes with these arguments.
                return ProfileViewState.copy$default(state, !state.getEmailTextField().getText().equals(this.value), false, null, new TextFieldState(this.value), null, false, false, false, false, false, false, 16365);
            case 6:
                // 16373 is the defaults mask for this argument set.
                return ProfileViewState.copy$default(state, !state.getName().equals(this.value), false, this.value, null, null, false, false, false, false, false, false, 16373);
            default:
                throw new IllegalArgumentException("No profile field change of kind " + this.kind);
        }
    }
}

package app.profile;

import kotlin.jvm.functions.Function1;

/**
 * The end of the profile's save, for the two merged holders whose profile kinds these are: kind 11
 * stands for app.actions.MiscAction kind 11 (the save has answered: the spinner goes and the save
 * button is off until the name or e-mail changes again), kind 12 for actions.FuncCallable kind 12
 * (the save failed: the spinner goes and the button stays on, so that the save can be tried again).
 */
public final class ProfileSaveProgress implements Function1 {
    public final int kind;

    public ProfileSaveProgress(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ProfileViewState state = (ProfileViewState) obj;
        switch (this.kind) {
            case 11:
                // 16377 keeps every field except isSaveButtonEnabled and saveButtonLoading.
                return ProfileViewState.copy$default(state, false, false, null, null, null, false, false, false, false, false, false, 16377);
            case 12:
                // 16379 keeps every field except saveButtonLoading.
                return ProfileViewState.copy$default(state, false, false, null, null, null, false, false, false, false, false, false, 16379);
            default:
                throw new IllegalArgumentException("No profile save progress of kind " + this.kind);
        }
    }
}

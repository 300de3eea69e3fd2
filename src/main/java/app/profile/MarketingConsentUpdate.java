package app.profile;

import kotlin.jvm.functions.Function1;

/**
 * The profile's marketing consent reducers, kinds 2 and 3 of the merged
 * app.auth.sms.StateTransformMapper: kind 3 shows the rider's new choice and holds the checkbox
 * while it is being saved, kind 2 takes the choice back when saving it failed.
 */
public final class MarketingConsentUpdate implements Function1 {
    public final boolean value;
    public final int kind;

    public MarketingConsentUpdate(boolean value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ProfileViewState state = (ProfileViewState) obj;
        switch (this.kind) {
            case 2:
                // Here the flag is stored inverted, as !value.
                return ProfileViewState.copy$default(state, false, false, null, null, null, false, !this.value, false, false, false, false, 16127);
            case 3:
                return ProfileViewState.copy$default(state, false, false, null, null, null, false, this.value, false, false, false, false, 15615);
            default:
                throw new IllegalArgumentException("No marketing consent update of kind " + this.kind);
        }
    }
}

package app.profile;

import kotlin.jvm.functions.Function1;

/**
 * The profile's marketing consent save progress, kinds 8 and 10 of the merged
 * app.actions.MiscAction: kind 8 (half a second into the save) shows the checkbox's spinner, kind
 * 10 (once the save has answered, either way) hides it and frees the checkbox again.
 */
public final class MarketingSaveProgress implements Function1 {
    public final int kind;

    public MarketingSaveProgress(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ProfileViewState state = (ProfileViewState) obj;
        switch (this.kind) {
            case 8:
                // 15359 keeps every field except isAgreeMarketingLoading.
                return ProfileViewState.copy$default(state, false, false, null, null, null, false, false, false, true, false, false, 15359);
            case 10:
                // 14847 keeps every field except isAgreeMarketingClickable and isAgreeMarketingLoading.
                return ProfileViewState.copy$default(state, false, false, null, null, null, false, false, true, false, false, false, 14847);
            default:
                throw new IllegalArgumentException("No marketing save progress of kind " + this.kind);
        }
    }
}

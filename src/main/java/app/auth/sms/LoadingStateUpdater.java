package app.auth.sms;

import kotlin.jvm.functions.Function1;

/**
 * An update of the phone confirmation's view state that sets one of its loading flags to value:
 * kind 0 the continue button's, any other kind the resend's. The other fields stay as they are.
 */
public final class LoadingStateUpdater implements Function1 {
    public final int kind;
    public final boolean value;

    public LoadingStateUpdater(boolean value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        PhoneConfirmationViewState update = (PhoneConfirmationViewState) obj;
        switch (this.kind) {
            case 0:
                // Mask 6 keeps the resend and enabled fields.
                return PhoneConfirmationViewState.copy$default(update, this.value, false, false, 6);
            default:
                // Mask 5 keeps the continue button's loading and enabled fields.
                return PhoneConfirmationViewState.copy$default(update, false, this.value, false, 5);
        }
    }
}

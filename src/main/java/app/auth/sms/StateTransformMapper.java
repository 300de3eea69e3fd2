/*
 * Update functions for several UI state types: $r8$classId chooses the branch and $value is the
 * flag it writes. Branches 0 to 6 take the current state and return a replacement. The default
 * branch instead writes into the semantics config it receives, so it is the only branch that
 * changes its input.
 */
package app.auth.sms;

import app.bridge.ImageState;
import app.payment.ui.PaymentUiState;
import app.profile.ProfileViewState;
import kotlin.reflect.KProperty;
import app.velnolia.ProfileState;
import kotlin.Unit;
import semantics.SemanticsConfig;
import semantics.SemanticsDelegates;
import semantics.SemanticsKey;
import semantics.SemanticsProperties;
import semantics.SemanticsReceiver;

import kotlin.jvm.functions.Function1;

public final class StateTransformMapper implements Function1 {
    public final int $r8$classId;
    public final boolean $value;

    public StateTransformMapper(boolean value, int classId) {
        this.$r8$classId = classId;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean value = this.$value;
        switch (this.$r8$classId) {
            case 0:
                PhoneConfirmationViewState update = (PhoneConfirmationViewState) obj;
                PhoneConfirmationKeys phoneConfirmationKeys = PhoneConfirmationViewModel.Companion;
                // Mask 14 keeps resend loading and enabled, so only isContinueButtonLoading
                // becomes value; the two false arguments are ignored.
                return PhoneConfirmationViewState.copy$default(update, value, false, false, 14);
            case 1:
                PhoneConfirmationViewState update2 = (PhoneConfirmationViewState) obj;
                PhoneConfirmationKeys phoneConfirmationKeys2 = PhoneConfirmationViewModel.Companion;
                // Mask 13 keeps the other two flags and replaces only isResendLoading with value.
                return PhoneConfirmationViewState.copy$default(update2, false, value, false, 13);
            case 2:
                ProfileViewState update3 = (ProfileViewState) obj;
                // Cases 2 and 3 write to the same argument position with opposite sense and
                // different masks: case 2 passes !value and case 3 passes value.
                return ProfileViewState.copy$default(update3, false, false, null, null, null, false, !value, false, false, false, false, 16127);
            case 3:
                ProfileViewState update4 = (ProfileViewState) obj;
                return ProfileViewState.copy$default(update4, false, false, null, null, null, false, value, false, false, false, false, 15615);
            case 4:
                ProfileState update5 = (ProfileState) obj;
                return ProfileState.copy$default(update5, null, null, null, null, null, value, 191);
            case 5:
                ImageState update6 = (ImageState) obj;
                // When value is false the state passes through unchanged; when it is true,
                // Boolean.TRUE is returned in its place.
                return value ? Boolean.TRUE : update6;
            case 6:
                PaymentUiState update7 = (PaymentUiState) obj;
                // A null payment state stays null instead of being copied.
                return update7 != null ? PaymentUiState.copyWith(update7, value) : null;
            default:
                SemanticsReceiver modify = (SemanticsReceiver) obj;
                Unit unit = Unit.INSTANCE;
                // Only a false value marks the config, by setting the marker key to Unit. A true
                // value leaves the config unchanged, and Unit is returned in both cases.
                if (!value) {
                    KProperty[] properties = SemanticsDelegates.PROPERTIES;
                    SemanticsKey key = SemanticsProperties.MARKER;
                    ((SemanticsConfig) modify).set(key, unit);
                }
                return unit;
        }
    }
}

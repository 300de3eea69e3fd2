/*
 * Immutable snapshot of the phone confirmation screen's three flags: continue button loading,
 * resend loading and continue button enabled. Updates go through copy$default, which builds a new
 * instance from the old one plus chosen replacements. Equality, hashing and the text form depend
 * only on those three flags.
 */
package app.auth.sms;

import app.ui.util.ViewState;
import text.StringBuilderExt;

public final class PhoneConfirmationViewState implements ViewState {
    public final boolean isContinueButtonEnabled;
    public final boolean isContinueButtonLoading;
    public final boolean isResendLoading;

    public PhoneConfirmationViewState(boolean isContinueButtonLoading, boolean isResendLoading, boolean isContinueButtonEnabled) {
        this.isContinueButtonLoading = isContinueButtonLoading;
        this.isResendLoading = isResendLoading;
        this.isContinueButtonEnabled = isContinueButtonEnabled;
    }

    /**
     * Each set mask bit keeps the old field instead of the passed value: bit 1 for loading, bit 2
     * for resend and bit 4 for enabled. For example, with mask 13 (1+4+8) only isResendLoading
     * takes the new value, and the 8 bit is never read.
     */
    public static PhoneConfirmationViewState copy$default(PhoneConfirmationViewState phoneConfirmationViewState, boolean isContinueButtonLoading, boolean isResendLoading, boolean isContinueButtonEnabled, int mask) {
        if ((mask & 1) != 0) {
            isContinueButtonLoading = phoneConfirmationViewState.isContinueButtonLoading;
        }
        if ((mask & 2) != 0) {
            isResendLoading = phoneConfirmationViewState.isResendLoading;
        }
        if ((mask & 4) != 0) {
            isContinueButtonEnabled = phoneConfirmationViewState.isContinueButtonEnabled;
        }
        phoneConfirmationViewState.getClass();
        phoneConfirmationViewState.getClass();
        return new PhoneConfirmationViewState(isContinueButtonLoading, isResendLoading, isContinueButtonEnabled);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneConfirmationViewState)) {
            return false;
        }
        PhoneConfirmationViewState phoneConfirmationViewState = (PhoneConfirmationViewState) obj;
        return this.isContinueButtonLoading == phoneConfirmationViewState.isContinueButtonLoading && this.isResendLoading == phoneConfirmationViewState.isResendLoading && this.isContinueButtonEnabled == phoneConfirmationViewState.isContinueButtonEnabled;
    }

    public final int hashCode() {
        // Each flag hashes to 1231 for true or 1237 for false, as Boolean.hashCode does, and the
        // results are combined with multiplier 31. So two states that are equal by equals have the
        // same hash.
        return (((((this.isContinueButtonLoading ? 1231 : 1237) * 31) + (this.isResendLoading ? 1231 : 1237)) * 31) + (this.isContinueButtonEnabled ? 1231 : 1237)) * 31;
    }

    public final String toString() {
        return StringBuilderExt.appendAndBuild(new StringBuilder("PhoneConfirmationViewState(isContinueButtonLoading=").append(this.isContinueButtonLoading).append(", isResendLoading=").append(this.isResendLoading).append(", isContinueButtonEnabled="), this.isContinueButtonEnabled, ", dialog=null)");
    }
}

/*
 * Immutable view state holding one flag for the submit button's loading state, compared and hashed
 * by that flag alone.
 */
package app.ui.language;

import text.StringBuilderExt;

import app.ui.util.ViewState;

public final class WalletViewState implements ViewState {
    public final boolean isSubmitButtonLoading;

    public WalletViewState(boolean z) {
        this.isSubmitButtonLoading = z;
    }

    public static WalletViewState copy(WalletViewState walletViewState, boolean z) {
        // copy reads nothing from the source; getClass() only makes a null source throw
        // NullPointerException.
        walletViewState.getClass();
        return new WalletViewState(z);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WalletViewState)) {
                return false;
            }
            WalletViewState walletViewState = (WalletViewState) obj;
            if (this.isSubmitButtonLoading != walletViewState.isSubmitButtonLoading) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Uses the Boolean.hashCode constants, so the hash is 1231 × 31 = 38161 when loading and
        // 1237 × 31 = 38347 otherwise.
        return (this.isSubmitButtonLoading ? 1231 : 1237) * 31;
    }

    public final String toString() {
        return StringBuilderExt.appendAndBuild(new StringBuilder("WalletViewState(isSubmitButtonLoading="), this.isSubmitButtonLoading, ", dialog=null)");
    }
}

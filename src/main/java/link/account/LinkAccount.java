/*
 * Wraps an AccountInfo as a Parcelable and derives phone display and verification fields from it
 * once, in the constructor. Only the AccountInfo is written to the parcel. The masked phone,
 * phone, country code, isVerified and verificationStatus are all computed from that account.
 */
package link.account;

import app.addresselement.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import model.SessionState;
import model.ActionType;
import model.AccountAction;
import model.AccountInfo;

import text.StringUtils;

public final class LinkAccount implements Parcelable {
    public static final Parcelable.Creator<LinkAccount> CREATOR = new ParcelCreator(21);
    public final AccountInfo account;
    public final String phone;
    public final String countryCode;
    public final String maskedPhone;
    public final boolean isVerified;
    public final VerificationStatus verificationStatus;

    public LinkAccount(AccountInfo account) {
        this.account = account;
        // Each asterisk in rawPhone is shown as a bullet character, so ***1234 becomes •••1234.
        this.maskedPhone = StringUtils.replace(account.rawPhone, "*", "\u2022", false);
        this.phone = account.phoneNumber;
        this.countryCode = account.countryCode;
        // The account counts as verified when it has an Sms action in state Verified or a SignUp
        // action in state Started.
        boolean verified = true;
        if (firstAction(account.actions, ActionType.Sms, SessionState.Verified) == null) {
            if (firstAction(this.account.actions, ActionType.SignUp, SessionState.Started) == null) {
                verified = false;
            }
        }
        this.isVerified = verified;
        // When the account is not verified, an Sms action in state Started gives
        // VerificationStarted and anything else gives NeedsVerification. SignedOut and Error are
        // never chosen here.
        this.verificationStatus = !this.isVerified ? firstAction(this.account.actions, ActionType.Sms, SessionState.Started) != null ? VerificationStatus.VerificationStarted : VerificationStatus.NeedsVerification : VerificationStatus.Verified;
    }

    // Returns the first action with the given type and state, or null if there is none.
    private static AccountAction firstAction(Iterable<?> actions, ActionType type, SessionState state) {
        // Every element is cast to AccountAction, so an iterable holding any other type throws
        // ClassCastException.
        for (Object o : actions) {
            AccountAction action = (AccountAction) o;
            if (action.type == type && action.state == state) {
                return action;
            }
        }
        return null;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        out.writeParcelable(this.account, i);
    }
}

/*
 * Rebuilds about thirty different value types from Parcel data, and the int given to the
 * constructor selects which type one instance produces. createFromParcel and newArray switch on
 * that same kind, so kind k yields objects and arrays of one type, and any kind outside 0 to 28
 * reads and allocates Measurement. Two wire layouts are handled. SafeParcelReader objects carry an
 * id header per field and may list fields in any order. Plain sequential layouts must be read in
 * exactly the order their bytes sit in the parcel. Nested values are read by handing the same
 * parcel on to the nested type's CREATOR or to SafeParcelReader helpers, so each branch consumes
 * only the bytes of its own object.
 */
package app.parcel3;

import app.activityresult.IntentResult;
import app.activityresult.IntentSenderRequest;
import app.checks.NullChecks;
import app.eligibility.Eligibility;
import app.flow4.CardBrandAcceptance;
import app.flow4.IntArgConfig;
import app.flow4.PaymentConfig;
import app.flow4.PaymentDetails;
import app.flow4.PaymentRoute;
import app.linkauth.LinkAuthEvent;
import app.linkstate.AccountState;
import app.linkstate.CvcRecollectionEvent;
import app.linkstate.LoggedInState;
import app.linkstate.LoginOptions;
import app.linkstate.NoOpPaymentEvent;
import app.linkstate.PaymentMethodEvent;
import app.linkstate.SerializableState;
import app.linkstate.ShippingDetails;
import app.linkstate.VerifiedState;
import app.model.Envelope;
import app.model.Group2;
import app.model.LongRange;
import app.model.Measurement;
import app.model.NamePair;
import app.model.StringPair;
import app.model.TaggedList;
import app.model.TitledPair;
import app.parcel.PaymentSheetFilter;
import app.parcel4.AuthResult;
import app.parcel4.LoginStatus;
import app.parcel4.PaymentLauncherConfig;
import app.payments.session.AllowRedisplaySelection;
import app.payments.session.CustomerMetadata;
import app.payments.session.DisabledSelection;
import app.payments.session.EnabledSelection;
import app.payments.session.LegacySelection;
import app.payments.session.LinkSession;
import app.payments.session.PaymentCardBrandFilter;
import app.payments.session.PaymentSessionState;
import app.addresselement.AuthState;
import app.result.PaymentResult;
import app.session.SessionInfo;
import app.status.IntentInfo;
import app.status.StatusInfo;
import app.status.ValidationInfo;
import app.task.ComposeGroups;
import app.ui.forms.SaveCheckboxPlacement;
import app.ui.payment2.PaymentEditParams;
import app.wallet.WalletRecord;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import statebridge.ListHash;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.button.ButtonOptions;
import com.google.android.gms.wallet.wobs.CommonWalletObject;
import com.stripe.android.paymentsheet.model.PaymentSelection;

import java.util.ArrayList;

/** Parcelable creator shared by several types; {@code kind} selects the type that is read. */
public final class KindParcelCreator implements Parcelable.Creator {
    /**
     * The kind is set once at construction and is the only state, so one instance always produces
     * the same type. Kind 0 gives WalletDetails and kind 16 gives PaymentSessionState, while
     * values such as 29 or -1 fall to the default branch of both methods.
     */
    public final int kind;
    /**
     * No range check happens here, so an unexpected kind shows up only as a Measurement being read
     * and allocated.
     */
    public KindParcelCreator(int kind) { this.kind = kind; }

    /**
     * Kinds 0 to 3, 12, 13, 23 to 28 and the default use the SafeParcelReader pattern:
     * validateObjectHeader, a loop over field headers up to the returned end offset, then
     * ensureAtEnd. All other kinds read positionally, so their read order and the presence ints
     * before nullable values must match the written bytes exactly.
     */
    @Override public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
        case 0: {
            // validateObjectHeader consumes the object header and returns the absolute offset
            // where this object's data ends. The loop stops there, so bytes after this object are
            // left for whoever reads next.
            int n, end = SafeParcelReader.validateObjectHeader(parcel);
            // Lists start empty rather than null and the scalars start at null, 0 or false, so a
            // field missing from the parcel reaches the constructor with that default instead of
            // causing a failure.
            ArrayList<Group2> groups = new ArrayList<>();
            ArrayList<LatLng> locations = new ArrayList<>();
            ArrayList<TaggedList> taggedLists = new ArrayList<>();
            ArrayList<StringPair> stringPairs = new ArrayList<>();
            ArrayList<NamePair> namePairs = new ArrayList<>();
            ArrayList<StringPair> moreStringPairs = new ArrayList<>();
            String string2 = null, string3 = null, string4 = null, string5 = null, string6 = null, string7 = null, string8 = null, string9 = null, string10 = null, string11 = null;
            Envelope envelope = null;
            LongRange longRange = null;
            String string16 = null, string17 = null;
            int number = 0;
            boolean flag = false;
            while (parcel.dataPosition() < end) {
                // Each field starts with a header int, which is also passed to every reader helper
                // so that it can find that field's length.
                n = parcel.readInt();
                // The cast to char keeps only the low 16 bits as the field id. For example, a
                // header of 0x00080005 is dispatched as field 5, whatever the high bits hold.
                switch ((char) n) {
                // Each case assigns without checking, so if the same id appears twice the later
                // value silently replaces the earlier one.
                case 2: string2 = SafeParcelReader.createString(parcel, n); break;
                case 3: string3 = SafeParcelReader.createString(parcel, n); break;
                case 4: string4 = SafeParcelReader.createString(parcel, n); break;
                case 5: string5 = SafeParcelReader.createString(parcel, n); break;
                case 6: string6 = SafeParcelReader.createString(parcel, n); break;
                case 7: string7 = SafeParcelReader.createString(parcel, n); break;
                case 8: string8 = SafeParcelReader.createString(parcel, n); break;
                case 9: string9 = SafeParcelReader.createString(parcel, n); break;
                case 10: string10 = SafeParcelReader.createString(parcel, n); break;
                case 11: string11 = SafeParcelReader.createString(parcel, n); break;
                // If id 12 never appears, number stays 0 and is passed on as 0.
                case 12: number = SafeParcelReader.readInt(parcel, n); break;
                case 13: groups = SafeParcelReader.createTypedList(parcel, n, Group2.CREATOR); break;
                case 14: longRange = (LongRange) SafeParcelReader.createParcelable(parcel, n, LongRange.CREATOR); break;
                case 15: locations = SafeParcelReader.createTypedList(parcel, n, LatLng.CREATOR); break;
                case 16: string16 = SafeParcelReader.createString(parcel, n); break;
                case 17: string17 = SafeParcelReader.createString(parcel, n); break;
                case 18: taggedLists = SafeParcelReader.createTypedList(parcel, n, TaggedList.CREATOR); break;
                case 19: flag = SafeParcelReader.readBoolean(parcel, n); break;
                case 20: stringPairs = SafeParcelReader.createTypedList(parcel, n, StringPair.CREATOR); break;
                case 21: namePairs = SafeParcelReader.createTypedList(parcel, n, NamePair.CREATOR); break;
                case 22: moreStringPairs = SafeParcelReader.createTypedList(parcel, n, StringPair.CREATOR); break;
                case 23: envelope = (Envelope) SafeParcelReader.createParcelable(parcel, n, Envelope.CREATOR); break;
                // Any id not listed here goes to SafeParcelReader.skipUnknownField with its header, so ids added later by a
                // writer do not stop the remaining fields from being read.
                default: SafeParcelReader.skipUnknownField(parcel, n); break;
                }
            }
            // ensureAtEnd confirms that the loop stopped exactly on end. If the last field ran
            // past the object's boundary, this raises a parse error instead of returning values
            // read from misaligned bytes.
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Ids map to constructor positions by order, not by name. Id 12 becomes the int after
            // string11, and id 23's Envelope is passed last even though ids 13 to 22 sit between
            // them.
            return new WalletDetails(string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, number, groups, longRange, locations, string16, string17, taggedLists, flag, stringPairs, namePairs, moreStringPairs, envelope);
        }
        case 1: {
            String string2 = null, string3 = null, string5 = null;
            String[] strings4 = null;
            WalletDetails[] details = null;
            WalletItem[] items = null;
            FileListViewModel model6 = null, model7 = null;
            UserAddress address10 = null, address11 = null;
            WalletOffer[] offers = null;
            // This kind uses the same header loop as kind 0. Id 4 is a String array, and ids 8, 9
            // and 12 are typed arrays built with the WalletDetails, WalletItem and WalletOffer
            // creators.
            int n, end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                n = parcel.readInt();
                switch ((char) n) {
                case 2: string2 = SafeParcelReader.createString(parcel, n); break;
                case 3: string3 = SafeParcelReader.createString(parcel, n); break;
                case 4: strings4 = SafeParcelReader.createStringArray(parcel, n); break;
                case 5: string5 = SafeParcelReader.createString(parcel, n); break;
                case 6: model6 = (FileListViewModel) SafeParcelReader.createParcelable(parcel, n, FileListViewModel.CREATOR); break;
                case 7: model7 = (FileListViewModel) SafeParcelReader.createParcelable(parcel, n, FileListViewModel.CREATOR); break;
                case 8: details = (WalletDetails[]) SafeParcelReader.createTypedArray(parcel, n, WalletDetails.CREATOR); break;
                case 9: items = (WalletItem[]) SafeParcelReader.createTypedArray(parcel, n, WalletItem.CREATOR); break;
                case 10: address10 = (UserAddress) SafeParcelReader.createParcelable(parcel, n, UserAddress.CREATOR); break;
                case 11: address11 = (UserAddress) SafeParcelReader.createParcelable(parcel, n, UserAddress.CREATOR); break;
                case 12: offers = (WalletOffer[]) SafeParcelReader.createTypedArray(parcel, n, WalletOffer.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, n); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // MaskedWallet is created empty and filled one field at a time after the loop. Ids 2
            // through 12 land on fields a through k in ascending order, and any id that was absent
            // leaves its field null.
            MaskedWallet maskedWallet = new MaskedWallet();
            maskedWallet.a = string2;
            maskedWallet.b = string3;
            maskedWallet.c = strings4;
            maskedWallet.d = string5;
            maskedWallet.e = model6;
            maskedWallet.f = model7;
            maskedWallet.g = details;
            maskedWallet.h = items;
            maskedWallet.i = address10;
            maskedWallet.j = address11;
            maskedWallet.k = offers;
            return maskedWallet;
        }
        case 2: {
            String string2 = null, string3 = null;
            CommonWalletObject walletObject = null;
            int n, end = SafeParcelReader.validateObjectHeader(parcel);
            int number = 0;
            while (parcel.dataPosition() < end) {
                n = parcel.readInt();
                switch ((char) n) {
                // In this kind, id 1 is an int that defaults to 0. The CommonWalletObject at id 4
                // is read with its own CREATOR and stays null if it is absent.
                case 1: number = SafeParcelReader.readInt(parcel, n); break;
                case 2: string2 = SafeParcelReader.createString(parcel, n); break;
                case 3: string3 = SafeParcelReader.createString(parcel, n); break;
                case 4: walletObject = (CommonWalletObject) SafeParcelReader.createParcelable(parcel, n, CommonWalletObject.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, n); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new WalletItem(number, string2, string3, walletObject);
        }
        case 3: {
            PendingIntent pendingIntent = null;
            int n, end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                n = parcel.readInt();
                switch ((char) n) {
                case 1: pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, n, PendingIntent.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, n); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // The one PendingIntent from id 1 is stored on a fresh holder. A parcel without id 1
            // still yields a holder, with a null field a.
            PendingIntentHolder holder = new PendingIntentHolder();
            holder.a = pendingIntent;
            return holder;
        }
        case 4: {
            // The layout is positional: three strings, a count, that many entries, LoginOptions
            // written inline without a presence int, and then one final string. Reading any of
            // these out of order shifts every later value.
            String first = parcel.readString();
            String second = parcel.readString();
            String third = parcel.readString();
            // A negative count makes the ArrayList constructor throw IllegalArgumentException. For
            // a count of 0 or more, the != loop runs exactly count times.
            int count = parcel.readInt();
            ArrayList entries = new ArrayList<>(count);
            // Entries are read through readParcelable with AccountState's class loader, and each
            // element's concrete type comes from the parcel itself, which is why the list is
            // untyped.
            for (int n = 0; n != count; n++) entries.add(parcel.readParcelable(AccountState.class.getClassLoader()));
            // No presence int comes before LoginOptions, so it is always read through
            // LoginOptions.CREATOR and is never null here.
            LoginOptions options = LoginOptions.CREATOR.createFromParcel(parcel);
            String last = parcel.readString();
            return new AccountState(first, second, third, entries, options, last);
        }
        case 5: {
            // Booleans travel as ints and any nonzero value counts as true, so a stored 2 reads
            // the same as 1.
            boolean first = parcel.readInt() != 0;
            boolean second = parcel.readInt() != 0;
            boolean third = parcel.readInt() != 0;
            return new LoginOptions(first, second, third);
        }
        case 6: {
            LinkAuthEvent authEvent = LinkAuthEvent.CREATOR.createFromParcel(parcel);
            String name = parcel.readString();
            // A null name stops reading with a NullPointerException before the name comparisons
            // run.
            if (name == null) throw new NullPointerException("Name is null");
            int loginState;
            // The three accepted names become the ints 1, 2 and 3 that ShippingDetails receives.
            // For example, "NeedsVerification" gives 2, so reordering or renumbering this chain
            // changes the stored values.
            if (name.equals("LoggedIn")) loginState = 1;
            else if (name.equals("NeedsVerification")) loginState = 2;
            else if (name.equals("LoggedOut")) loginState = 3;
            else {
                // Any other name, including one that differs only in letter case, fails with
                // IllegalArgumentException. The message is the fixed prefix with the unknown name
                // appended.
                String message = "No enum constant com.stripe.android.paymentsheet.state.LinkState.LoginState.".concat(name);
                throw new IllegalArgumentException(message);
            }
            SaveCheckboxPlacement placement = null;
            // A zero marker means there is no placement and no string follows. A nonzero marker
            // means a name string follows, and valueOf converts it.
            if (parcel.readInt() != 0) placement = SaveCheckboxPlacement.valueOf(parcel.readString());
            return new ShippingDetails(authEvent, loginState, placement);
        }
        // Kinds 7 to 9 each wrap one value. Kind 7 hands all reading to PaymentDetails.CREATOR,
        // while kinds 8 and 9 read a single string that may be null.
        case 7: return new PaymentMethodEvent(PaymentDetails.CREATOR.createFromParcel(parcel));
        case 8: return new CvcRecollectionEvent(parcel.readString());
        case 9: return new NoOpPaymentEvent(parcel.readString());
        // Java evaluates constructor arguments left to right, so the reads happen in the listed
        // order: edit params, a presence int and an optional AccountState, a PaymentSelection, a
        // serialized SerializableState, and then PaymentSessionState. Moving any argument would
        // change which bytes each value receives.
        case 10: return new LoggedInState(PaymentEditParams.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AccountState.CREATOR.createFromParcel(parcel), (PaymentSelection) parcel.readParcelable(LoggedInState.class.getClassLoader()), (SerializableState) parcel.readSerializable(), PaymentSessionState.CREATOR.createFromParcel(parcel));
        // The read order is identical to kind 10. Only the class loader used for the
        // PaymentSelection and the resulting type differ.
        case 11: return new VerifiedState(PaymentEditParams.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : AccountState.CREATOR.createFromParcel(parcel), (PaymentSelection) parcel.readParcelable(VerifiedState.class.getClassLoader()), (SerializableState) parcel.readSerializable(), PaymentSessionState.CREATOR.createFromParcel(parcel));
        case 12: {
            ButtonOptions options;
            {
                // Ids 1 to 3 are ints that default to 0, and id 4 is a string that defaults to
                // null.
                int n, end = SafeParcelReader.validateObjectHeader(parcel);
                int int1 = 0, int2 = 0, int3 = 0;
                String string4 = null;
                while (parcel.dataPosition() < end) {
                    n = parcel.readInt();
                    switch ((char) n) {
                    case 1: int1 = SafeParcelReader.readInt(parcel, n); break;
                    case 2: int2 = SafeParcelReader.readInt(parcel, n); break;
                    case 3: int3 = SafeParcelReader.readInt(parcel, n); break;
                    case 4: string4 = SafeParcelReader.createString(parcel, n); break;
                    default: SafeParcelReader.skipUnknownField(parcel, n); break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The object is created first, and its four fields are assigned only after the
                // whole field loop and the ensureAtEnd check have finished.
                options = new ButtonOptions(0);
                options.a = int1;
                options.b = int2;
                options.c = int3;
                // string4 is still null if id 4 never appeared. It goes through
                // NullChecks.checkNotNull before it is stored in options.d.
                NullChecks.checkNotNull(string4);
                options.d = string4;
            }
            return options;
        }
        case 13: { // WalletRecord
            // Ids here start at 1. Id 1 is a string, id 2 an int, id 3 a boolean and ids 4 to 9
            // strings, and they are stored on fields a to i of the record in that same order.
            int n, end = SafeParcelReader.validateObjectHeader(parcel);
            int number = 0;
            boolean flag = false;
            String string1 = null, string4 = null, string5 = null, string6 = null, string7 = null, string8 = null, string9 = null;
            while (parcel.dataPosition() < end) {
                n = parcel.readInt();
                switch ((char) n) {
                case 1: string1 = SafeParcelReader.createString(parcel, n); break;
                case 2: number = SafeParcelReader.readInt(parcel, n); break;
                case 3: flag = SafeParcelReader.readBoolean(parcel, n); break;
                case 4: string4 = SafeParcelReader.createString(parcel, n); break;
                case 5: string5 = SafeParcelReader.createString(parcel, n); break;
                case 6: string6 = SafeParcelReader.createString(parcel, n); break;
                case 7: string7 = SafeParcelReader.createString(parcel, n); break;
                case 8: string8 = SafeParcelReader.createString(parcel, n); break;
                case 9: string9 = SafeParcelReader.createString(parcel, n); break;
                default: SafeParcelReader.skipUnknownField(parcel, n); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            WalletRecord record = new WalletRecord();
            record.a = string1;
            record.b = number;
            record.c = flag;
            record.d = string4;
            record.e = string5;
            record.f = string6;
            record.g = string7;
            record.h = string8;
            record.i = string9;
            return record;
        }
        case 14: { // CustomerMetadata
            // Two booleans are stored as ints, and any nonzero value means true.
            boolean first = parcel.readInt() != 0;
            boolean second = parcel.readInt() != 0;
            return new CustomerMetadata(first, second);
        }
        case 15: { // LinkSession
            // The fixed order is three strings, a PaymentResult resolved through LinkSession's
            // class loader, and then a boolean int.
            String first = parcel.readString();
            String second = parcel.readString();
            String third = parcel.readString();
            PaymentResult result = parcel.readParcelable(LinkSession.class.getClassLoader());
            boolean flag = parcel.readInt() != 0;
            return new LinkSession(first, second, third, result, flag);
        }
        case 16: { // PaymentSessionState
            // This is the longest positional layout: 23 values are read strictly in constructor
            // order. Values read through readParcelable carry their own type in the parcel and may
            // be null. Values read straight through a CREATOR, such as IntArgConfig and
            // PaymentRoute, have no marker and are always present.
            PaymentLauncherConfig launcherConfig = (PaymentLauncherConfig) parcel.readParcelable(PaymentSessionState.class.getClassLoader());
            IntArgConfig intArgConfig = IntArgConfig.CREATOR.createFromParcel(parcel);
            boolean firstFlag = parcel.readInt() != 0;
            boolean secondFlag = parcel.readInt() != 0;
            // createStringArrayList returns null for a list written as null, so strings can be
            // null rather than empty.
            ArrayList<String> strings = parcel.createStringArrayList();
            Eligibility eligibility = (Eligibility) parcel.readParcelable(PaymentSessionState.class.getClassLoader());
            String str = parcel.readString();
            // Here and below, a presence int of 0 means the value is null and nothing more is read
            // for it. A nonzero int means the value follows immediately.
            PaymentConfig paymentConfig = parcel.readInt() == 0 ? null : PaymentConfig.CREATOR.createFromParcel(parcel);
            AuthState authState = parcel.readInt() == 0 ? null : AuthState.CREATOR.createFromParcel(parcel);
            // Three lists follow, each written as a size int followed by that many entries. The
            // first and third are read through readParcelable, and the second through
            // LinkSession.CREATOR. A negative size throws from the ArrayList constructor.
            int size = parcel.readInt();
            ArrayList swapValues = new ArrayList<>(size);
            for (int i2 = 0; i2 != size; i2++) { swapValues.add(parcel.readParcelable(PaymentSessionState.class.getClassLoader())); }
            int size2 = parcel.readInt();
            ArrayList paymentRequestCode = new ArrayList<>(size2);
            // each step reads one entry with the creator into the list and returns the next index
            for (int i3 = 0; i3 != size2; i3 = ListHash.addFromParcel(LinkSession.CREATOR, parcel, paymentRequestCode, i3, 1)) {
            }
            int size3 = parcel.readInt();
            ArrayList createAsUri = new ArrayList<>(size3);
            for (int i4 = 0; i4 != size3; i4++) { createAsUri.add(parcel.readParcelable(PaymentSessionState.class.getClassLoader())); }
            CustomerMetadata customerMetadata = parcel.readInt() == 0 ? null : CustomerMetadata.CREATOR.createFromParcel(parcel);
            boolean booleanValue = parcel.readInt() != 0;
            PaymentRoute paymentRoute = PaymentRoute.CREATOR.createFromParcel(parcel);
            SessionInfo sessionInfo = parcel.readInt() == 0 ? null : SessionInfo.CREATOR.createFromParcel(parcel);
            AllowRedisplaySelection allowRedisplaySelection = (AllowRedisplaySelection) parcel.readParcelable(PaymentSessionState.class.getClassLoader());
            // LoginStatus is stored by name. A zero marker gives null, and otherwise the string is
            // passed to valueOf.
            LoginStatus loginStatus = parcel.readInt() == 0 ? null : LoginStatus.valueOf(parcel.readString());
            ShippingDetails shippingDetails = parcel.readInt() == 0 ? null : ShippingDetails.CREATOR.createFromParcel(parcel);
            com.stripe.android.paymentsheet.model.e_2 linkCustomerCheckbox = parcel.readInt() == 0 ? null : com.stripe.android.paymentsheet.model.e_2.CREATOR.createFromParcel(parcel);
            // Absence becomes the int 0 instead of null, so a caller sees 0 both when the marker
            // is zero and whenever fromName itself returns 0.
            int enumValue = parcel.readInt() == 0 ? 0 : ComposeGroups.fromName(parcel.readString());
            PaymentSheetFilter paymentSheetFilter = (PaymentSheetFilter) parcel.readParcelable(PaymentSessionState.class.getClassLoader());
            // The final string is read inline as the last argument, after all the values above it.
            // It is therefore the last item of this object's layout.
            return new PaymentSessionState(launcherConfig, intArgConfig, firstFlag, secondFlag, strings, eligibility, str, paymentConfig, authState, swapValues, paymentRequestCode, createAsUri, customerMetadata, booleanValue, paymentRoute, sessionInfo, allowRedisplaySelection, loginStatus, shippingDetails, linkCustomerCheckbox, enumValue, paymentSheetFilter, parcel.readString());
        }
        case 17: {// DisabledSelection
            // The only content is a nullable AuthResult, resolved through DisabledSelection's
            // class loader.
            AuthResult result = parcel.readParcelable(DisabledSelection.class.getClassLoader());
            return new DisabledSelection(result);
        }
        // One int is read and thrown away so that the parcel position moves past it. The shared
        // INSTANCE is returned, so every kind 18 read yields the same object.
        case 18: parcel.readInt(); return EnabledSelection.INSTANCE; // EnabledSelection
        // This works the same way as kind 18: one int is consumed and discarded, and the shared
        // LegacySelection INSTANCE is returned.
        case 19: parcel.readInt(); return LegacySelection.INSTANCE; // LegacySelection
        case 20: { // PaymentCardBrandFilter
            // The only content is a CardBrandAcceptance read through readParcelable, which may be
            // null.
            CardBrandAcceptance brandAcceptance = (CardBrandAcceptance) parcel.readParcelable(PaymentCardBrandFilter.class.getClassLoader());
            return new PaymentCardBrandFilter(brandAcceptance);
        }
        case 21: { // IntentResult
            // The result code comes first, then a presence int. A zero marker leaves data null,
            // and otherwise Intent.CREATOR reads the Intent in place.
            int resultCode = parcel.readInt();
            Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
            return new IntentResult(resultCode, data);
        }
        case 22: { // IntentSenderRequest
            // The sender and the intent are read through readParcelable. The two ints that follow
            // are read left to right as the third and fourth constructor arguments.
            IntentSender intentSender = (IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader());
            Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
            return new IntentSenderRequest(intentSender, intent, parcel.readInt(), parcel.readInt());
        }
        case 23: { // IntentInfo
            // Ids 1 and 2 are ints, id 3 is a PendingIntent and id 4 is a string. Any absent field
            // keeps its 0 or null default.
            int n, end = SafeParcelReader.validateObjectHeader(parcel);
            int value1 = 0, value2 = 0;
            PendingIntent pendingIntent = null;
            String text = null;
            while (parcel.dataPosition() < end) {
                n = parcel.readInt();
                switch ((char) n) {
                case 1: value1 = SafeParcelReader.readInt(parcel, n); break;
                case 2: value2 = SafeParcelReader.readInt(parcel, n); break;
                case 3: pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, n, PendingIntent.CREATOR); break;
                case 4: text = SafeParcelReader.createString(parcel, n); break;
                default: SafeParcelReader.skipUnknownField(parcel, n); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new IntentInfo(value1, value2, pendingIntent, text);
        }
        case 24: { // StatusInfo
            int n, end = SafeParcelReader.validateObjectHeader(parcel);
            int number = 0;
            // Unlike the int, the long starts at -1, so a parcel without id 3 yields -1 rather
            // than 0.
            long longValue = -1;
            String text = null;
            while (parcel.dataPosition() < end) {
                n = parcel.readInt();
                switch ((char) n) {
                case 1: text = SafeParcelReader.createString(parcel, n); break;
                case 2: number = SafeParcelReader.readInt(parcel, n); break;
                case 3: longValue = SafeParcelReader.readLong(parcel, n); break;
                default: SafeParcelReader.skipUnknownField(parcel, n); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // The constructor order (number, longValue, text) differs from the id order (1 text, 2
            // number, 3 long), which matters when adding a field here.
            return new StatusInfo(number, longValue, text);
        }
        case 25: { // ValidationInfo
            int n, end = SafeParcelReader.validateObjectHeader(parcel);
            // Id 6 holds another ValidationInfo read through ValidationInfo.CREATOR, so objects
            // nest as deeply as the parcel holds them. As in kind 24, the long defaults to -1.
            String text = null; int value3 = 0, value4 = 0; long longValue = -1; ValidationInfo nested = null; boolean flag = false;
            while (parcel.dataPosition() < end) {
                n = parcel.readInt();
                switch ((char) n) {
                case 1: flag = SafeParcelReader.readBoolean(parcel, n); break;
                case 2: text = SafeParcelReader.createString(parcel, n); break;
                case 3: value3 = SafeParcelReader.readInt(parcel, n); break;
                case 4: value4 = SafeParcelReader.readInt(parcel, n); break;
                case 5: longValue = SafeParcelReader.readLong(parcel, n); break;
                case 6: nested = (ValidationInfo) SafeParcelReader.createParcelable(parcel, n, ValidationInfo.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, n); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ValidationInfo(flag, text, value3, value4, longValue, nested);
        }
        case 26: { // CommonWalletObject
            ArrayList<Group2> groups = new ArrayList<>();
            ArrayList<LatLng> locations = new ArrayList<>();
            ArrayList<TaggedList> taggedLists = new ArrayList<>();
            ArrayList<StringPair> stringPairs = new ArrayList<>();
            ArrayList<NamePair> namePairs = new ArrayList<>();
            ArrayList<StringPair> moreStringPairs = new ArrayList<>();
            String string2 = null, string3 = null, string4 = null, string5 = null;
            String string6 = null, string7 = null, string8 = null, string9 = null, string14 = null, string15 = null;
            LongRange mainP = null;
            // The fields match kind 0's, except that there are two fewer leading strings and no
            // Envelope, so every id from 10 up is two lower here. For example, the int is id 12 in
            // kind 0 but id 10 here.
            int n, end = SafeParcelReader.validateObjectHeader(parcel);
            int number = 0;
            boolean flag = false;
            while (parcel.dataPosition() < end) {
                n = parcel.readInt();
                switch ((char) n) {
                case 2: string2 = SafeParcelReader.createString(parcel, n); break;
                case 3: string3 = SafeParcelReader.createString(parcel, n); break;
                case 4: string4 = SafeParcelReader.createString(parcel, n); break;
                case 5: string5 = SafeParcelReader.createString(parcel, n); break;
                case 6: string6 = SafeParcelReader.createString(parcel, n); break;
                case 7: string7 = SafeParcelReader.createString(parcel, n); break;
                case 8: string8 = SafeParcelReader.createString(parcel, n); break;
                case 9: string9 = SafeParcelReader.createString(parcel, n); break;
                case 10: number = SafeParcelReader.readInt(parcel, n); break;
                case 11: groups = SafeParcelReader.createTypedList(parcel, n, Group2.CREATOR); break;
                case 12: mainP = (LongRange) SafeParcelReader.createParcelable(parcel, n, LongRange.CREATOR); break;
                case 13: locations = SafeParcelReader.createTypedList(parcel, n, LatLng.CREATOR); break;
                case 14: string14 = SafeParcelReader.createString(parcel, n); break;
                case 15: string15 = SafeParcelReader.createString(parcel, n); break;
                case 16: taggedLists = SafeParcelReader.createTypedList(parcel, n, TaggedList.CREATOR); break;
                case 17: flag = SafeParcelReader.readBoolean(parcel, n); break;
                case 18: stringPairs = SafeParcelReader.createTypedList(parcel, n, StringPair.CREATOR); break;
                case 19: namePairs = SafeParcelReader.createTypedList(parcel, n, NamePair.CREATOR); break;
                case 20: moreStringPairs = SafeParcelReader.createTypedList(parcel, n, StringPair.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, n); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Arguments follow id order, with the int from id 10 placed after string9, and any
            // missing list arrives as an empty list.
            CommonWalletObject commonWalletObject = new CommonWalletObject(string2, string3, string4, string5, string6, string7, string8, string9, number, groups, mainP, locations, string14, string15, taggedLists, flag, stringPairs, namePairs, moreStringPairs);
            return commonWalletObject;
        }
        case 27: { // TitledPair
            String title = null, text = null;
            // Ids start at 2, so an id 1 field goes to skipUnknownField like any other id not
            // listed.
            int n, end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                n = parcel.readInt();
                switch ((char) n) {
                case 2: title = SafeParcelReader.createString(parcel, n); break;
                case 3: text = SafeParcelReader.createString(parcel, n); break;
                default: SafeParcelReader.skipUnknownField(parcel, n); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // The pair is created empty and its two fields are set after ensureAtEnd, so either
            // one stays null if its id was absent.
            TitledPair pair = new TitledPair();
            pair.a = title;
            pair.b = text;
            return pair;
        }
        case 28: {// TaggedList
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int n;
            String tag = null;
            String label = null;
            // pairs starts as an empty list, so a parcel without id 4 gives TaggedList an empty
            // list rather than null.
            ArrayList<TitledPair> pairs = new ArrayList<>();
            while (parcel.dataPosition() < end) {
                n = parcel.readInt();
                switch ((char) n) {
                case 2: tag = SafeParcelReader.createString(parcel, n); break;
                case 3: label = SafeParcelReader.createString(parcel, n); break;
                case 4: pairs = SafeParcelReader.createTypedList(parcel, n, TitledPair.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, n); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            TaggedList taggedList = new TaggedList(tag, label, pairs);
            return taggedList;
        }
        default: {
            // This branch runs for every kind not matched above, negative kinds included. value7
            // starts at -1 while the other numbers start at 0, so a missing id 7 reads as -1.
            int n, end = SafeParcelReader.validateObjectHeader(parcel);
            int value7 = -1, value2 = 0; String text3 = null, text5 = null; long longValue = 0; double doubleValue = 0;
            while (parcel.dataPosition() < end) {
                n = parcel.readInt();
                switch ((char) n) {
                case 2: value2 = SafeParcelReader.readInt(parcel, n); break;
                case 3: text3 = SafeParcelReader.createString(parcel, n); break;
                case 4: doubleValue = SafeParcelReader.readDouble(parcel, n); break;
                case 5: text5 = SafeParcelReader.createString(parcel, n); break;
                case 6: longValue = SafeParcelReader.readLong(parcel, n); break;
                case 7: value7 = SafeParcelReader.readInt(parcel, n); break;
                default: SafeParcelReader.skipUnknownField(parcel, n); break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            // Ids 2 to 7 are stored on fields a to f in order, except that the double from id 4
            // goes to c and the string from id 5 goes to d.
            Measurement measurement = new Measurement();
            measurement.a = value2;
            measurement.b = text3;
            measurement.c = doubleValue;
            measurement.d = text5;
            measurement.e = longValue;
            measurement.f = value7;
            return measurement;
        }
        }
    }

    /**
     * For each kind this must return the same type that createFromParcel builds, because typed
     * arrays of these objects are allocated through this method. Kinds 18 and 19 still allocate
     * typed arrays even though their reads always return one shared INSTANCE.
     */
    @Override public final Object[] newArray(int size) {
        switch (kind) {
        case 0: return new WalletDetails[size];
        case 1: return new MaskedWallet[size];
        case 2: return new WalletItem[size];
        case 3: return new PendingIntentHolder[size];
        case 4: return new AccountState[size];
        case 5: return new LoginOptions[size];
        case 6: return new ShippingDetails[size];
        case 7: return new PaymentMethodEvent[size];
        case 8: return new CvcRecollectionEvent[size];
        case 9: return new NoOpPaymentEvent[size];
        case 10: return new LoggedInState[size];
        case 11: return new VerifiedState[size];
        case 12: return new ButtonOptions[size];
        case 13: return new WalletRecord[size];
        case 14: return new CustomerMetadata[size];
        case 15: return new LinkSession[size];
        case 16: return new PaymentSessionState[size];
        case 17: return new DisabledSelection[size];
        case 18: return new EnabledSelection[size];
        case 19: return new LegacySelection[size];
        case 20: return new PaymentCardBrandFilter[size];
        case 21: return new IntentResult[size];
        case 22: return new IntentSenderRequest[size];
        case 23: return new IntentInfo[size];
        case 24: return new StatusInfo[size];
        case 25: return new ValidationInfo[size];
        case 26: return new CommonWalletObject[size];
        case 27: return new TitledPair[size];
        case 28: return new TaggedList[size];
        // The default mirrors the reading default, so an out-of-range kind allocates Measurement
        // arrays that match the Measurement objects it reads.
        default: return new Measurement[size];
        }
    }
}

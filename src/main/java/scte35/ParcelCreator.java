/*
 * Rebuilds many different parcelable types from an Android Parcel through a single
 * Parcelable.Creator class whose behavior is picked by an integer kind fixed at construction. Each
 * type keeps a static CREATOR built with its own kind number, as the splice command classes here
 * do with 0, 1 and 2. createFromParcel reads fields in the exact order the matching writer put
 * them. newArray makes a typed array of that same type, so both switches must keep the same
 * numbering. Kinds 0 to 28 each name one type, and every other value falls to the address result.
 */
package scte35;

import threeds.TransactionArgs;

import link.AbstractSetBase;
import link.AccountUpdate;
import link.ChatViewModelContract;
import link.ComposeSupport;
import link.EmptyLinkResult;
import link.LinkAuthEvent;
import link.LinkInputState;
import link.LinkResult;
import link.LinkResultEvent;
import link.LinkTexts;
import link.LinkUpdateResult;
import link.MapBackingStore;
import link.MapInterface;

import auth.ActionLaunchArgs;
import auth.AuthCanceledResult;
import auth.AuthCompleteResult;
import auth.AuthErrorResult;
import auth.AuthSuccessMarker;
import auth.FailureResult;
import auth.IntentLaunchArgs;
import auth.LaunchArgs;
import auth.SuccessResult;

import app.addresselement.AddressOptions;
import app.addresselement.AddressResult;
import app.addresselement.AuthState;
import app.flow4.CustomerInfo;
import app.parcel4.ActionData;
import app.parcel4.CardInputState;
import app.parcel4.CheckoutState;
import app.parcel4.ConfirmParams;
import app.parcel4.LoginStatus;
import app.parcel4.PaymentLauncherConfig;
import app.parcel4.SheetInputState;

import link.account.LinkAccount;

import api.ApiRequest;

import config.TransactionConfig;

import form.FormArgs;

import metadata.MetadataEntry;

import savedstate.ItemSavedState;
import savedstate.ViewSavedState;

import transaction.SdkTransactionId;

import unnamed.CanvasUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Set once in the constructor and never changed; both switches branch on it, so one instance
     * always builds one type. A number the switches do not list takes the default branch rather
     * than raising an error.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads fields strictly in the order and encoding the matching writer used. Reading one field
     * too many or too few shifts every later read, which shows up as wrong values or an exception
     * further on rather than a clear error here.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Kind 0 reads nothing, matching SpliceNullCommand's empty writeToParcel, so the
                // parcel position is left unchanged.
                return new SpliceNullCommand();
            case 1:
                // The constructor reads an event count and then each event in full; the layout is
                // in SpliceScheduleCommand.writeToParcel.
                return new SpliceScheduleCommand(parcel);
            case 2:
                // Java evaluates arguments left to right, so the first long becomes ptsTime and
                // the second playbackPositionUs, the order TimeSignalCommand.writeToParcel writes
                // them.
                return new TimeSignalCommand(parcel.readLong(), parcel.readLong());
            case 3:
                {
                    // Nested parcelables in this branch are resolved through the TransactionArgs
                    // class loader, so their classes must be reachable from it. The config and
                    // action data are instead read inline through their own CREATOR, with no
                    // presence marker.
                    SdkTransactionId sdkTransactionId =
                            (SdkTransactionId)
                                    parcel.readParcelable(TransactionArgs.class.getClassLoader());
                    TransactionConfig transactionConfig =
                            TransactionConfig.CREATOR.createFromParcel(parcel);
                    PaymentLauncherConfig launcherConfig =
                            (PaymentLauncherConfig)
                                    parcel.readParcelable(TransactionArgs.class.getClassLoader());
                    ActionData actionData = ActionData.CREATOR.createFromParcel(parcel);
                    ApiRequest apiRequest =
                            (ApiRequest) parcel.readParcelable(TransactionArgs.class.getClassLoader());
                    // Booleans are stored as ints: any nonzero value is true and zero is false.
                    boolean flag = parcel.readInt() != 0;
                    // A nullable Integer is a presence int followed by the value only when
                    // present. The ints 1, 42 give 42, while a single 0 gives null and the next
                    // field starts at the int right after it.
                    Integer number =
                            parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                    String text = parcel.readString();
                    // Count prefix for the string set; a negative count makes the LinkedHashSet
                    // constructor throw IllegalArgumentException before any string is read.
                    int count = parcel.readInt();
                    // LinkedHashSet keeps strings in read order and folds duplicates, so the set
                    // can end up smaller than count.
                    LinkedHashSet set = new LinkedHashSet(count);
                    // each call reads one string into the set and returns the next index
                    for (int i = 0; i != count; i = CanvasUtils.readStringIntoSet(parcel, set, i, 1)) {}
                    return new TransactionArgs(
                            sdkTransactionId,
                            transactionConfig,
                            launcherConfig,
                            actionData,
                            apiRequest,
                            flag,
                            number,
                            text,
                            set);
                }
            case 4:
                // Kind 4 hands the whole parcel to the MetadataEntry constructor, which decides
                // how much it reads.
                return new MetadataEntry(parcel);
            case 5:
                // Kind 5 reads and discards one int so the position moves past it, then returns
                // the shared instance instead of building a new object. Kinds 17, 23 and 24 follow
                // the same pattern.
                parcel.readInt();
                return EmptyLinkResult.INSTANCE;
            case 6:
                // A presence int of 0 means no account, and nothing more is read for it; any other
                // value is followed by the account's own fields.
                return new LinkResult(
                        parcel.readInt() == 0
                                ? null
                                : LinkAccount.CREATOR.createFromParcel(parcel));
            case 7:
                {
                    String name = parcel.readString();
                    // A missing name fails here with a message; without this check the first
                    // equals call would throw a bare NullPointerException.
                    if (name == null) {
                        throw new NullPointerException("Name is null");
                    }
                    // the reason is written by name and kept as its constant number
                    int reason;
                    // Names match exactly and case-sensitively: "LoggedOut" gives 2, while
                    // "loggedout" matches none and throws below.
                    if (name.equals("BackPressed")) {
                        reason = 1;
                    } else if (name.equals("LoggedOut")) {
                        reason = 2;
                    } else {
                        // Any name other than the three listed throws IllegalArgumentException
                        // carrying that name, so an unknown name stops decoding instead of mapping
                        // to a default reason.
                        if (!name.equals("PayAnotherWay")) {
                            throw new IllegalArgumentException(
                                    "No enum constant com.stripe.android.link.LinkActivityResult.Canceled.Reason.".concat(
                                            name));
                        }
                        reason = 3;
                    }
                    // The account update is read only after the name, so the name must come first
                    // in the parcel.
                    AccountUpdate update =
                            (AccountUpdate)
                                    parcel.readParcelable(
                                            LinkResultEvent.class.getClassLoader());
                    return new LinkResultEvent(reason, update);
                }
            case 8:
                // Kind 8 reads a single account update; readParcelable yields null where a null
                // was written.
                return new LinkUpdateResult(
                        (AccountUpdate)
                                parcel.readParcelable(
                                        LinkUpdateResult.class.getClassLoader()));
            case 9:
                // The Throwable is read through Java serialization before the account update, so
                // its bytes must come first. Any object there that is not a Throwable causes a
                // ClassCastException.
                return new MapBackingStore(
                        (Throwable) parcel.readSerializable(),
                        (AccountUpdate)
                                parcel.readParcelable(
                                        MapBackingStore.class.getClassLoader()));
            case 10:
                // Kind 10 wraps one checkout state read with the ComposeSupport class loader.
                return new ComposeSupport(
                        (CheckoutState)
                                parcel.readParcelable(ComposeSupport.class.getClassLoader()));
            case 11:
                // The boolean int comes before the string list, so swapping them in the writer
                // would misread both.
                return new MapInterface(parcel.readInt() != 0, parcel.createStringArrayList());
            case 12:
                {
                    // Kind 12 reads thirteen fields in a fixed order that must mirror the writer
                    // field for field. Texts are read inline with no presence marker, while auth
                    // state and map interface each have one.
                    PaymentLauncherConfig launcherConfig =
                            (PaymentLauncherConfig)
                                    parcel.readParcelable(LinkAuthEvent.class.getClassLoader());
                    String first = parcel.readString();
                    String second = parcel.readString();
                    LinkTexts texts = LinkTexts.CREATOR.createFromParcel(parcel);
                    AuthState authState =
                            parcel.readInt() == 0
                                    ? null
                                    : AuthState.CREATOR.createFromParcel(parcel);
                    boolean firstFlag = parcel.readInt() != 0;
                    int count = parcel.readInt();
                    // Each map entry is a key string followed by a boolean int. A repeated key
                    // keeps its first position but takes the later value, so the map can hold
                    // fewer than count entries, and a negative count throws
                    // IllegalArgumentException from the LinkedHashMap constructor.
                    AbstractMap map = new LinkedHashMap(count);
                    for (int i = 0; i != count; i++) {
                        map.put(parcel.readString(), parcel.readInt() != 0);
                    }
                    MapInterface mapInterface =
                            parcel.readInt() == 0
                                    ? null
                                    : MapInterface.CREATOR.createFromParcel(parcel);
                    boolean secondFlag = parcel.readInt() != 0;
                    boolean thirdFlag = parcel.readInt() != 0;
                    FormArgs formArgs =
                            (FormArgs) parcel.readParcelable(LinkAuthEvent.class.getClassLoader());
                    String third = parcel.readString();
                    // This presence check is written as != 0 rather than == 0 but means the same
                    // thing: nonzero is followed by an enum name. valueOf throws
                    // IllegalArgumentException for a name that is not a LoginStatus constant and
                    // NullPointerException for a null name.
                    LoginStatus loginStatus =
                            parcel.readInt() != 0
                                    ? LoginStatus.valueOf(parcel.readString())
                                    : null;
                    return new LinkAuthEvent(
                            launcherConfig,
                            first,
                            second,
                            texts,
                            authState,
                            firstFlag,
                            map,
                            mapInterface,
                            secondFlag,
                            thirdFlag,
                            formArgs,
                            third,
                            loginStatus);
                }
            case 13:
                // Kind 13 is four strings in order, each of which may be null.
                return new LinkTexts(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString());
            case 14:
                // Kind 14 reads one sheet input state and then two card input states, which are
                // told apart only by position.
                return new LinkInputState(
                        (SheetInputState)
                                parcel.readParcelable(
                                        LinkInputState.class.getClassLoader()),
                        (CardInputState)
                                parcel.readParcelable(
                                        LinkInputState.class.getClassLoader()),
                        (CardInputState)
                                parcel.readParcelable(
                                        LinkInputState.class.getClassLoader()));
            case 15:
                // Kind 15 has the same layout as kind 14 without the second card state.
                return new ChatViewModelContract(
                        (SheetInputState)
                                parcel.readParcelable(
                                        ChatViewModelContract.class.getClassLoader()),
                        (CardInputState)
                                parcel.readParcelable(
                                        ChatViewModelContract.class.getClassLoader()));
            case 16:
                // The auth event is read inline through its CREATOR with no presence marker, so a
                // full one must always be written. Two strings and a flag follow, then an optional
                // account behind a presence int, then a last string.
                return new AbstractSetBase(
                        LinkAuthEvent.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt() == 0
                                ? null
                                : LinkAccount.CREATOR.createFromParcel(parcel),
                        parcel.readString());
            case 17:
                parcel.readInt();
                return AuthCanceledResult.INSTANCE;
            case 18:
                // Kind 18 reads one launcher config through the AuthCompleteResult class loader.
                return new AuthCompleteResult(
                        (PaymentLauncherConfig)
                                parcel.readParcelable(
                                        AuthCompleteResult.class.getClassLoader()));
            case 19:
                // Kinds 19 and 25 each read a single serialized Throwable; any other object there
                // throws ClassCastException.
                return new AuthErrorResult((Throwable) parcel.readSerializable());
            case 20:
                {
                    // Kinds 20, 21 and 22 share the same first five fields. They differ at the
                    // sixth, where kind 20 reads a ConfirmParams parcelable and the other two read
                    // a string.
                    String first = parcel.readString();
                    String second = parcel.readString();
                    boolean firstFlag = parcel.readInt() != 0;
                    int count = parcel.readInt();
                    LinkedHashSet set = new LinkedHashSet(count);
                    for (int i = 0; i != count; i = CanvasUtils.readStringIntoSet(parcel, set, i, 1)) {}
                    boolean secondFlag = parcel.readInt() != 0;
                    ConfirmParams confirmParams =
                            (ConfirmParams)
                                    parcel.readParcelable(LaunchArgs.class.getClassLoader());
                    Integer number =
                            parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                    return new LaunchArgs(
                            first, second, firstFlag, set, secondFlag, confirmParams, number);
                }
            case 21:
                {
                    // Kinds 21 and 22 read identical layouts and differ only in the class they
                    // build.
                    String first = parcel.readString();
                    String second = parcel.readString();
                    boolean firstFlag = parcel.readInt() != 0;
                    int count = parcel.readInt();
                    LinkedHashSet set = new LinkedHashSet(count);
                    for (int i = 0; i != count; i = CanvasUtils.readStringIntoSet(parcel, set, i, 1)) {}
                    boolean secondFlag = parcel.readInt() != 0;
                    String third = parcel.readString();
                    Integer number =
                            parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                    return new IntentLaunchArgs(
                            first, second, firstFlag, set, secondFlag, third, number);
                }
            case 22:
                {
                    String first = parcel.readString();
                    String second = parcel.readString();
                    boolean firstFlag = parcel.readInt() != 0;
                    int count = parcel.readInt();
                    LinkedHashSet set = new LinkedHashSet(count);
                    for (int i = 0; i != count; i = CanvasUtils.readStringIntoSet(parcel, set, i, 1)) {}
                    boolean secondFlag = parcel.readInt() != 0;
                    String third = parcel.readString();
                    Integer number =
                            parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                    return new ActionLaunchArgs(
                            first, second, firstFlag, set, secondFlag, third, number);
                }
            case 23:
                parcel.readInt();
                return SuccessResult.INSTANCE;
            case 24:
                parcel.readInt();
                return AuthSuccessMarker.INSTANCE;
            case 25:
                return new FailureResult((Throwable) parcel.readSerializable());
            case 26:
                return new ViewSavedState(parcel);
            case 27:
                return new ItemSavedState(parcel);
            case 28:
                // The last field is a nullable Boolean stored as up to two ints: 0 alone gives
                // null, 1 then 0 gives false, and 1 then 1 gives true. Customer info uses the
                // usual presence int for an optional object.
                return new AuthState(
                        parcel.readString(),
                        parcel.readInt() == 0
                                ? null
                                : CustomerInfo.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readInt() != 0
                                ? Boolean.valueOf(parcel.readInt() != 0)
                                : null);
            default:
                // Every kind not listed above, negative numbers included, lands here and decodes
                // an address result: a string, then optional address options behind a presence
                // int.
                String text = parcel.readString();
                return new AddressResult(
                        text,
                        parcel.readInt() == 0 ? null : AddressOptions.CREATOR.createFromParcel(parcel));
        }
    }

    /**
     * Returns an array typed to the same class createFromParcel builds for this kind. Its
     * numbering, default included, must stay in step with the switch above.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new SpliceNullCommand[size];
            case 1:
                return new SpliceScheduleCommand[size];
            case 2:
                return new TimeSignalCommand[size];
            case 3:
                return new TransactionArgs[size];
            case 4:
                return new MetadataEntry[size];
            case 5:
                return new EmptyLinkResult[size];
            case 6:
                return new LinkResult[size];
            case 7:
                return new LinkResultEvent[size];
            case 8:
                return new LinkUpdateResult[size];
            case 9:
                return new MapBackingStore[size];
            case 10:
                return new ComposeSupport[size];
            case 11:
                return new MapInterface[size];
            case 12:
                return new LinkAuthEvent[size];
            case 13:
                return new LinkTexts[size];
            case 14:
                return new LinkInputState[size];
            case 15:
                return new ChatViewModelContract[size];
            case 16:
                return new AbstractSetBase[size];
            case 17:
                return new AuthCanceledResult[size];
            case 18:
                return new AuthCompleteResult[size];
            case 19:
                return new AuthErrorResult[size];
            case 20:
                return new LaunchArgs[size];
            case 21:
                return new IntentLaunchArgs[size];
            case 22:
                return new ActionLaunchArgs[size];
            case 23:
                return new SuccessResult[size];
            case 24:
                return new AuthSuccessMarker[size];
            case 25:
                return new FailureResult[size];
            case 26:
                return new ViewSavedState[size];
            case 27:
                return new ItemSavedState[size];
            case 28:
                return new AuthState[size];
            default:
                return new AddressResult[size];
        }
    }
}

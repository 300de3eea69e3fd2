/*
 * Recreates thirty model types from a Parcel through one Parcelable.Creator, with the type chosen
 * by the kind fixed at construction. createFromParcel must read each type's fields in exactly the
 * order and format its writer used, and newArray builds an array of the same type for the same
 * kind. Shared conventions: an int before each optional value (0 means absent), booleans as
 * nonzero ints, enums as constant names, and lists and maps as a count followed by that many
 * entries. Any kind outside 0 to 28 falls to the default branch and yields a Document.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.stripe.android.model.StripeIntent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(final Parcel parcel) {
        // A Parcel carries no field names, so one read out of order or of the wrong width shifts
        // every later read of this object and of anything after it.
        switch (this.kind) {
            case 0:
                String xx = parcel.readString();
                // valueOf throws IllegalArgumentException for a name that is not a constant and
                // NullPointerException for a null string.
                return BookingViewModel.valueOf(xx);
            case 1:
                // Java evaluates arguments left to right, so the argument list is the wire order:
                // a boolean int, a presence int with an optional ContactInfo, then two strings.
                return new ContactState(parcel.readInt() != 0, parcel.readInt() == 0 ? null : ContactInfo.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
            case 2:
                return new ChatSettings(ContactInfo.CREATOR.createFromParcel(parcel), parcel.readString());
            case 3: {
                String s14 = parcel.readString();
                String s7 = parcel.readString();
                // Presence marker: 0 means null and nothing more was written, while any other
                // value means a nested Address follows.
                Address a3 = parcel.readInt() == 0 ? null : Address.CREATOR.createFromParcel(parcel);
                // The element count comes first; 0 gives an empty list, and a negative count makes
                // the ArrayList constructor throw IllegalArgumentException.
                int limit = parcel.readInt();
                ArrayList s3 = new ArrayList(limit);
                int j2 = 0;

                while (j2 != limit) {
                    // Each element is read with its class name, so it can be any Parcelable that
                    // Timestamped's class loader can find.
                    s3.add(parcel.readParcelable(Timestamped.class.getClassLoader()));
                    ++j2;
                }

                boolean x = parcel.readInt() != 0;
                // Nullable Integer: the ints 1, 42 yield 42, while a single 0 yields null and the
                // next read starts at s5.
                Integer x2 = parcel.readInt() != 0 ? parcel.readInt() : null;
                String s5 = parcel.readString();
                String s6 = parcel.readString();
                String reasonCode = parcel.readString();
                boolean s8 = parcel.readInt() != 0;
                Timestamped date = new Timestamped(s14, s7, a3, s3, x, x2, s5, s6, reasonCode, s8);
                return date;
            }
            case 4:
                return new HomeViewModel(parcel.readParcelable(HomeViewModel.class.getClassLoader()));
            case 5:
                return new SerializerFactory(parcel.readParcelable(SerializerFactory.class.getClassLoader()));
            case 6:
                return new ResultWrapper(ErrorInfo.CREATOR.createFromParcel(parcel));
            case 7:
                return new Device(parcel.readParcelable(Device.class.getClassLoader()), parcel.createStringArrayList(), parcel.readString(), parcel.readString());
            case 8:
                long i3 = parcel.readLong();
                String b = parcel.readString();
                // Usage is optional here and is read as a presence int followed by a constant
                // name.
                StripeIntent.Usage u = parcel.readInt() == 0 ? null : StripeIntent.Usage.valueOf(parcel.readString());
                String sur = parcel.readString();
                // MsgType has no presence int, so its name is always expected.
                MsgType msgType = MsgType.valueOf(sur);
                return new Subscription(i3, b, u, msgType);
            case 9:
                // Unlike case 8, this Usage has no presence int before its name.
                return new Ping(parcel.readString(), StripeIntent.Usage.valueOf(parcel.readString()));
            case 10:
                return new SessionHolder(parcel.readInt() != 0, parcel.createStringArrayList());
            case 11: {
                MutatorRecord mutatorRecord = parcel.readInt() == 0 ? null : MutatorRecord.CREATOR.createFromParcel(parcel);
                String b2 = parcel.readString();
                String s7 = parcel.readString();
                PaymentLauncherConfig m = parcel.readParcelable(LiveDataState.class.getClassLoader());
                // Map entries follow the count as pairs of a FlowMapper name and a boolean int.
                // LinkedHashMap keeps the written order, and a repeated key overwrites the earlier
                // value.
                int json = parcel.readInt();
                LinkedHashMap d = new LinkedHashMap(json);

                for (int j = 0; j != json; ++j) {
                    FlowMapper key = FlowMapper.valueOf(parcel.readString());
                    boolean c = parcel.readInt() != 0;
                    d.put(key, c);
                }

                Form db = parcel.readInt() == 0 ? null : Form.CREATOR.createFromParcel(parcel);
                String equals = parcel.readString();
                SessionHolder d2 = parcel.readInt() == 0 ? null : SessionHolder.CREATOR.createFromParcel(parcel);
                boolean n = parcel.readInt() != 0;
                // The cast throws ClassCastException if the serialized object is not a Throwable.
                Throwable b3 = (Throwable) parcel.readSerializable();
                int initial = parcel.readInt();
                ArrayList maps = new ArrayList(initial);

                for (int j = 0; j != initial; ++j) {
                    // These elements use LiveDataState's class loader to resolve the class names
                    // written with them.
                    maps.add(parcel.readParcelable(LiveDataState.class.getClassLoader()));
                }

                String s9 = parcel.readString();
                return new LiveDataState(mutatorRecord, b2, s7, m, d, db, equals, d2, n, b3, maps, s9);
            }
            case 12:
                return new Link(parcel.readString(), parcel.readString(), parcel.readString());
            case 13:
                return new FlowHolder(parcel.readString(), parcel.readString());
            case 14:
                return new ChatThread(parcel.readParcelable(ChatThread.class.getClassLoader()), parcel.readParcelable(ChatThread.class.getClassLoader()));
            case 15:
                // Exactly one int is consumed, and the result is Empty.INSTANCE whatever value
                // that int holds.
                return parcel.readInt() == 0 ? Empty.INSTANCE : Empty.INSTANCE;
            case 16:
                return new FeatureFlags(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
            case 17:
                // One int is consumed here too, and Idle.INSTANCE comes back for either value.
                return parcel.readInt() != 0 ? Idle.INSTANCE : Idle.INSTANCE;
            case 18:
                // Wire order: three boolean ints, a presence int with an optional AuthResult, then
                // a final boolean int.
                return new AuthState(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() == 0 ? null : AuthResult.CREATOR.createFromParcel(parcel), parcel.readInt() != 0);
            case 19: {
                int size = parcel.readInt();
                ArrayList items = new ArrayList(size);

                for (int j = 0; j != size; ++j) {
                    // Items are read inline through CheckoutState.CREATOR, with no class name or
                    // presence int, so each slot holds a CheckoutState.
                    items.add(CheckoutState.CREATOR.createFromParcel(parcel));
                }

                String formSubmitId = parcel.readString();
                // The nested BookingViewModel2 has no presence int and is always read.
                BookingViewModel2 bookingViewModel = BookingViewModel2.CREATOR.createFromParcel(parcel);
                return new Form(items, formSubmitId, bookingViewModel);
            }
            case 20:
                String requestId = parcel.readString();
                boolean isLoading = parcel.readInt() != 0;
                String selectedTabId = parcel.readString();
                int newUnreadCount = parcel.readInt();
                String lastMessageContent = parcel.readString();
                // ChatThread is read inline with no presence int, so it is never null here.
                ChatThread currentThread = ChatThread.CREATOR.createFromParcel(parcel);
                return new BookingViewModel2(requestId, isLoading, selectedTabId,
                        newUnreadCount, lastMessageContent, currentThread);
            case 21: {
                ArrayList<String> createTimePicker = parcel.createStringArrayList();
                boolean z = parcel.readInt() != 0;
                LoginStatus loginStatus = parcel.readInt() == 0 ? null : LoginStatus.valueOf(parcel.readString());
                int size = parcel.readInt();
                LinkedHashMap linkedHashMap = new LinkedHashMap(size);

                for (int i = 0; i != size; ++i) {
                    // Keys are plain strings and values are boolean ints; a later duplicate key
                    // replaces the earlier entry.
                    linkedHashMap.put(parcel.readString(), parcel.readInt() != 0);
                }

                // The remaining arguments are read in order: a boolean int, a Parcelable, then two
                // boolean ints.
                return new MutatorRecord(createTimePicker, z, loginStatus, linkedHashMap, parcel.readInt() != 0,
                        parcel.readParcelable(MutatorRecord.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt() != 0);
            }
            case 22:
                return new ListItem(parcel.readString(), Device.CREATOR.createFromParcel(parcel), parcel.createStringArrayList(),
                        parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString());
            case 23:
                return new ContactDetails(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readString());
            case 24:
                return new ShareTarget(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readString());
            case 25:
                return new KeyValue(parcel.readString(), parcel.readString());
            case 26:
                return new Token(parcel.readString());
            case 27:
                return new Label(parcel.readString());
            case 28:
                return new Reference(parcel.readString());
            // Reached for every kind other than 0 to 28, so a mistyped kind silently produces a
            // Document read from a nested Metadata and a string.
            default:
                return new Document(Metadata.CREATOR.createFromParcel(parcel), parcel.readString());
        }
    }

    @Override
    public Object[] newArray(int i) {
        // This must mirror createFromParcel kind for kind; for example, kind 3 with i = 4 gives a
        // Timestamped[4] of nulls for the Parcel to fill.
        switch (this.kind) {
            case 0:
                return new BookingViewModel[i];
            case 1:
                return new ContactState[i];
            case 2:
                return new ChatSettings[i];
            case 3:
                return new Timestamped[i];
            case 4:
                return new HomeViewModel[i];
            case 5:
                return new SerializerFactory[i];
            case 6:
                return new ResultWrapper[i];
            case 7:
                return new Device[i];
            case 8:
                return new Subscription[i];
            case 9:
                return new Ping[i];
            case 10:
                return new SessionHolder[i];
            case 11:
                return new LiveDataState[i];
            case 12:
                return new Link[i];
            case 13:
                return new FlowHolder[i];
            case 14:
                return new ChatThread[i];
            case 15:
                return new Empty[i];
            case 16:
                return new FeatureFlags[i];
            case 17:
                return new Idle[i];
            case 18:
                return new AuthState[i];
            case 19:
                return new Form[i];
            case 20:
                return new BookingViewModel2[i];
            case 21:
                return new MutatorRecord[i];
            case 22:
                return new ListItem[i];
            case 23:
                return new ContactDetails[i];
            case 24:
                return new ShareTarget[i];
            case 25:
                return new KeyValue[i];
            case 26:
                return new Token[i];
            case 27:
                return new Label[i];
            case 28:
                return new Reference[i];
            default:
                return new Document[i];
        }
    }
}

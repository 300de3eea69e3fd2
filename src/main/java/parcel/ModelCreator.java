/*
 * Rebuilds Parcelable models from a Parcel, with one creator class serving thirty model types
 * chosen by the int passed to its constructor. createFromParcel switches on that id and reads each
 * type's fields in a fixed order, so whatever writes a model must write the same fields in the
 * same order; newArray uses the same id to build a typed array. Most ids read plain sequential
 * parcels, where an int of 0 before a nested object means null. Ids 10, 11, 12 and 21 instead read
 * SafeParcelReader's tagged layout, where each field carries its own id and unknown ids are
 * skipped.
 */
package parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.addresselement.AuthState;

import billing.BillingAddress;
import app.parcel4.CardInputState;
import billing.CartState;
import app.parcel4.CheckoutState;
import app.parcel4.ItemListHolder;
import billing.MethodType;
import app.parcel4.PaymentLauncherConfig;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import common.StatusInfo;

import constants.ItemPair;

import diagnostics.ErrorInfo;
import diagnostics.Warning;

import app.flow4.CardBrandAcceptance;
import app.flow4.IntArgConfig;
import flow.MethodEntry;
import app.flow4.PaymentConfig;
import app.flow4.PaymentCustomer;
import app.flow4.PaymentMethodInfo;
import app.flow4.PaymentMode;
import app.flow4.PaymentRoute;

import forms.FormArgs;

import helpers.ParcelLists;

import messages.MessageInfo;

import permissions.ActionState;
import permissions.IntentResult;
import permissions.PermissionState;

import records.Details;
import records.Entry;
import records.Payload;
import records.Record;
import records.Token;

import results.PaymentResultEntry;
import results.PaymentResultList;
import results.PaymentResultPair;
import results.ResultPart;

import saved.Counter;

import selection.ChatSettings;
import selection.CheckoutData;
import selection.ItemListState;
import selection.PaymentResult;
import selection.PaymentSelectionData;
import selection.PaymentSelectionResult;
import selection.SerializerSupplier;

import sheet.PaymentSheetConfig;

import status.StatusBundle;

import java.util.ArrayList;

public final class ModelCreator implements Parcelable.Creator {
  /**
   * Selects the model type: ids 0 to 28 each map to one type, and any other value, negative ones
   * included, falls to ItemPair in both methods.
   */
  public final int typeId;

  public ModelCreator(int i) {
    this.typeId = i;
  }

  @Override
  public final Object createFromParcel(Parcel in) {
    // Counter used only by the value loops of ids 14 and 15; it is local to each call, so it
    // starts at 0 every time.
    int i = 0;
    switch (this.typeId) {
      // Ids 0, 1, 2 and 4 each hold a single string passed straight to the constructor.
      case 0:
        return new AccountId(in.readString());
      case 1:
        return new SessionToken(in.readString());
      case 2:
        return new ClientSecret(in.readString());
      // Each nullable BillingAddress is preceded by an int: 0 means null and nothing more is read
      // for it, any other value means the address follows.
      case 3:
        return new Contact((BillingAddress) (in.readInt() == 0 ? null : BillingAddress.CREATOR.createFromParcel(in)), in.readString(), in.readString(), (BillingAddress) (in.readInt() == 0 ? null : BillingAddress.CREATOR.createFromParcel(in)));
      case 4:
        return new CustomerId(in.readString());
      // Same layout as id 3, with one extra string read last.
      case 5:
        return new ContactWithNote((BillingAddress) (in.readInt() == 0 ? null : BillingAddress.CREATOR.createFromParcel(in)), in.readString(), in.readString(), (BillingAddress) (in.readInt() == 0 ? null : BillingAddress.CREATOR.createFromParcel(in)), in.readString());
      // Four nullable objects come first, each behind a presence int, and the booleans are stored
      // as ints where any nonzero value means true.
      case 6: {
        String id = in.readString();
        PaymentCustomer customer = (PaymentCustomer) (in.readInt() == 0 ? null : PaymentCustomer.CREATOR.createFromParcel(in));
        PaymentMode mode = (PaymentMode) (in.readInt() == 0 ? null : PaymentMode.CREATOR.createFromParcel(in));
        PaymentConfig config = (PaymentConfig) (in.readInt() == 0 ? null : PaymentConfig.CREATOR.createFromParcel(in));
        AuthState authState = (AuthState) (in.readInt() != 0 ? AuthState.CREATOR.createFromParcel(in) : null);
        boolean firstFlag = in.readInt() != 0;
        boolean secondFlag = in.readInt() != 0;
        // PaymentMethodInfo, IntArgConfig and PaymentRoute have no presence int, so they are
        // always read directly through their CREATOR.
        PaymentMethodInfo methodInfo = PaymentMethodInfo.CREATOR.createFromParcel(in);
        String label = in.readString();
        IntArgConfig intArgConfig = IntArgConfig.CREATOR.createFromParcel(in);
        // Method types travel as a count followed by one name each, turned back by
        // MethodType.valueOf; a negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        int typeCount = in.readInt();
        ArrayList types = new ArrayList<>(typeCount);
        for (int index = 0; index != typeCount; index++) {
          types.add(MethodType.valueOf(in.readString()));
        }
        boolean thirdFlag = in.readInt() != 0;
        ArrayList<String> firstStrings = in.createStringArrayList();
        ArrayList<String> secondStrings = in.createStringArrayList();
        // readParcelable reads the stored class name and resolves it with the PaymentSheetConfig
        // class loader, so the value may be any CardBrandAcceptance subtype.
        CardBrandAcceptance acceptance = (CardBrandAcceptance) in.readParcelable(PaymentSheetConfig.class.getClassLoader());
        // With entryCount 3 the loop body stays empty while readInto moves index from 0 to 1, 2
        // and 3, which ends the loop.
        int entryCount = in.readInt();
        ArrayList entries = new ArrayList<>(entryCount);
        // readInto adds one entry to the list and returns the next index
        for (int index = 0; index != entryCount; index = ParcelLists.readInto(MethodEntry.CREATOR, in, entries, index, 1)) {
        }
        boolean fourthFlag = in.readInt() != 0;
        PaymentRoute route = PaymentRoute.CREATOR.createFromParcel(in);
        return new PaymentSheetConfig(id, customer, mode, config, authState, firstFlag, secondFlag, methodInfo, label, intArgConfig, types, thirdFlag, firstStrings, secondStrings, acceptance, entries, fourthFlag, route);
      }
      // ErrorInfo is a string followed by an int.
      case 7:
        return new ErrorInfo(in.readString(), in.readInt());
      // Severity travels as its constant name and becomes an int: LOW 1, MEDIUM 2, HIGH 3, so
      // "MEDIUM" yields 2.
      case 8: {
        String first = in.readString();
        String second = in.readString();
        String severityName = in.readString();
        // A null name throws NullPointerException and any unlisted name throws
        // IllegalArgumentException, so the read fails instead of falling back to a default.
        if (severityName == null) {
          throw new NullPointerException("Name is null");
        }
        int severity;
        if (severityName.equals("LOW")) {
          severity = 1;
        } else if (severityName.equals("MEDIUM")) {
          severity = 2;
        } else {
          if (!severityName.equals("HIGH")) {
            throw new IllegalArgumentException("No enum constant com.stripe.android.stripe3ds2.init.Warning.Severity.".concat(severityName));
          }
          severity = 3;
        }
        return new Warning(first, second, severity);
      }
      case 9: {
        // The Counter(Parcel) constructor runs with the parcel first, and only after it does the
        // next int become value.
        Counter counter = new Counter(in);
        counter.value = in.readInt();
        return counter;
      }
      case 10: {
        Parcel parcel = in;
        // validateObjectHeader returns the position where this object's data ends, and the loop
        // stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean enabled = false;
        int value = 0;
        // Reads tagged fields up to the end of the object
        while (parcel.dataPosition() < end) {
          int header = parcel.readInt();
          // The char cast keeps the low 16 bits of the header, which give the field id: 1 is the
          // boolean and 2 is the int; absent fields keep false and 0.
          char field = (char) header;
          if (field != 1) {
            if (field != 2) {
              SafeParcelReader.skipUnknownField(parcel, header);
            } else {
              value = SafeParcelReader.readInt(parcel, header);
            }
          } else {
            enabled = SafeParcelReader.readBoolean(parcel, header);
          }
        }
        // ensureAtEnd fails unless reading stopped exactly at end, so a field that overruns the
        // object is reported instead of being ignored.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PermissionState(enabled, value);
      }
      case 11: {
        int end = SafeParcelReader.validateObjectHeader(in);
        PendingIntent intent = null;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          // Only field 1, a PendingIntent, is read; if it never appears the result holds null.
          if ((char) header != 1) {
            SafeParcelReader.skipUnknownField(in, header);
          } else {
            intent = (PendingIntent) SafeParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new IntentResult(intent);
      }
      case 12: {
        int end = SafeParcelReader.validateObjectHeader(in);
        int value = 0;
        boolean enabled = false;
        while (in.dataPosition() < end) {
          int header = in.readInt();
          char field = (char) header;
          // Field ids are swapped compared with id 10: here 1 is the int and 2 is the boolean,
          // matching ActionState's argument order.
          if (field != 1) {
            if (field != 2) {
              SafeParcelReader.skipUnknownField(in, header);
            } else {
              enabled = SafeParcelReader.readBoolean(in, header);
            }
          } else {
            value = SafeParcelReader.readInt(in, header);
          }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new ActionState(value, enabled);
      }
      case 13:
        // Each ResultPart is read by readParcelable from its stored class name, so either one may
        // be any ResultPart subtype.
        return new PaymentResultPair((ResultPart) in.readParcelable(PaymentResultPair.class.getClassLoader()), (ResultPart) in.readParcelable(PaymentResultPair.class.getClassLoader()));
      case 14: {
        // An int kind comes first, then a counted list read by readParcelable, then a counted list
        // read by readValue, which restores any type Parcel can tag.
        int kind = in.readInt();
        int parcelableCount = in.readInt();
        ArrayList parcelables = new ArrayList(parcelableCount);
        int index = 0;
        while (index != parcelableCount) {
          parcelables.add(in.readParcelable(PaymentResultList.class.getClassLoader()));
          index++;
        }
        int valueCount = in.readInt();
        ArrayList values = new ArrayList(valueCount);
        while (i < valueCount) {
          values.add(in.readValue(PaymentResultList.class.getClassLoader()));
          i++;
        }
        return new PaymentResultList(kind, parcelables, values);
      }
      case 15: {
        // A name followed by a counted list of readValue items; a count of 0 gives an empty list.
        String name = in.readString();
        int valueCount = in.readInt();
        ArrayList values = new ArrayList(valueCount);
        while (i < valueCount) {
          values.add(in.readValue(PaymentResultEntry.class.getClassLoader()));
          i++;
        }
        return new PaymentResultEntry(name, values);
      }
      case 16: {
        // Ids 16 to 19 let the Parcel constructor run first and then fill the fields from the
        // parcel in the order shown, which the writer must match.
        Token token = new Token(in);
        token.value = in.readString();
        token.position = in.readInt();
        return token;
      }
      case 17: {
        Entry entry = new Entry(in);
        entry.key = in.readString();
        entry.value = in.readString();
        entry.position = in.readInt();
        return entry;
      }
      case 18: {
        Record record = new Record(in);
        record.startIndex = in.readInt();
        record.startText = in.readString();
        record.endIndex = in.readInt();
        record.endText = in.readString();
        return record;
      }
      case 19: {
        Details details = new Details(in);
        details.primaryText = in.readString();
        details.secondaryText = in.readString();
        details.tertiaryText = in.readString();
        details.extraText = in.readString();
        return details;
      }
      // Payload takes all of its state through its own Parcel constructor.
      case 20:
        return new Payload(in);
      case 21: {
        Parcel parcel2 = in;
        // Tagged fields: 1 is a typed StatusInfo list, 2 the flag, 3 and 4 two strings; missing
        // fields stay null or false, and the constructor takes them as list, flag, 3, 4.
        int end = SafeParcelReader.validateObjectHeader(parcel2);
        ArrayList statuses = null;
        String first = null;
        String second = null;
        boolean flag = false;
        while (parcel2.dataPosition() < end) {
          int header = parcel2.readInt();
          char field = (char) header;
          if (field != 1) {
            if (field != 2) {
              if (field != 3) {
                if (field != 4) {
                  SafeParcelReader.skipUnknownField(parcel2, header);
                } else {
                  second = SafeParcelReader.createString(parcel2, header);
                }
              } else {
                first = SafeParcelReader.createString(parcel2, header);
              }
            } else {
              flag = SafeParcelReader.readBoolean(parcel2, header);
            }
          } else {
            statuses = SafeParcelReader.createTypedList(parcel2, header, StatusInfo.CREATOR);
          }
        }
        SafeParcelReader.ensureAtEnd(parcel2, end);
        return new StatusBundle(statuses, flag, first, second);
      }
      case 22:
        // Two strings, in constructor order.
        return new MessageInfo(in.readString(), in.readString());
      case 23:
        // PaymentMethodInfo sits between two readParcelable values and is read directly, while
        // AuthState alone is guarded by a presence int.
        return new PaymentSelectionData((PaymentLauncherConfig) in.readParcelable(PaymentSelectionData.class.getClassLoader()), PaymentMethodInfo.CREATOR.createFromParcel(in), (FormArgs) in.readParcelable(PaymentSelectionData.class.getClassLoader()), (AuthState) (in.readInt() == 0 ? null : AuthState.CREATOR.createFromParcel(in)));
      case 24:
        // Same layout as id 23, with a PaymentSelectionResult inserted second.
        return new PaymentResult((PaymentLauncherConfig) in.readParcelable(PaymentResult.class.getClassLoader()), (PaymentSelectionResult) in.readParcelable(PaymentResult.class.getClassLoader()), PaymentMethodInfo.CREATOR.createFromParcel(in), (FormArgs) in.readParcelable(PaymentResult.class.getClassLoader()), (AuthState) (in.readInt() == 0 ? null : AuthState.CREATOR.createFromParcel(in)));
      case 25: {
        PaymentSelectionResult selection = (PaymentSelectionResult) in.readParcelable(SerializerSupplier.class.getClassLoader());
        PaymentSelectionData data = PaymentSelectionData.CREATOR.createFromParcel(in);
        // The type is 0 when the presence int is 0, with no name read; otherwise Client is 1,
        // Server 2 and None 3, so a parcel holding 1 and then "Server" gives 2.
        int confirmationType;
        if (in.readInt() == 0) {
          confirmationType = 0;
        } else {
          String typeName = in.readString();
          if (typeName == null) {
            throw new NullPointerException("Name is null");
          }
          if (typeName.equals("Client")) {
            confirmationType = 1;
          } else if (typeName.equals("Server")) {
            confirmationType = 2;
          } else {
            // Null or unknown names throw, just as the severity names of id 8 do.
            if (!typeName.equals("None")) {
              throw new IllegalArgumentException("No enum constant com.stripe.android.paymentelement.confirmation.intent.DeferredIntentConfirmationType.".concat(typeName));
            }
            confirmationType = 3;
          }
        }
        return new SerializerSupplier(selection, data, confirmationType);
      }
      case 26:
        // A string, a selection result read by readParcelable, and a boolean stored as an int.
        return new ChatSettings(in.readString(), (PaymentSelectionResult) in.readParcelable(ChatSettings.class.getClassLoader()), in.readInt() != 0);
      case 27:
        // Three readParcelable objects, then a boolean stored as an int.
        return new ItemListState((CardInputState) in.readParcelable(ItemListState.class.getClassLoader()), (CartState) in.readParcelable(ItemListState.class.getClassLoader()), (ItemListHolder) in.readParcelable(ItemListState.class.getClassLoader()), in.readInt() != 0);
      case 28:
        return new CheckoutData((CheckoutState) in.readParcelable(CheckoutData.class.getClassLoader()), (CartState) in.readParcelable(CheckoutData.class.getClassLoader()));
      default:
        // Two readParcelable values, CardInputState first and CartState second.
        return new ItemPair((CardInputState) in.readParcelable(ItemPair.class.getClassLoader()), (CartState) in.readParcelable(ItemPair.class.getClassLoader()));
    }
  }

  /**
   * Builds an empty array of the type that createFromParcel returns for the same id; for example,
   * typeId 8 and size 4 give a Warning[4] full of nulls.
   */
  @Override
  public final Object[] newArray(int i) {
    switch (this.typeId) {
      case 0:
        return new AccountId[i];
      case 1:
        return new SessionToken[i];
      case 2:
        return new ClientSecret[i];
      case 3:
        return new Contact[i];
      case 4:
        return new CustomerId[i];
      case 5:
        return new ContactWithNote[i];
      case 6:
        return new PaymentSheetConfig[i];
      case 7:
        return new ErrorInfo[i];
      case 8:
        return new Warning[i];
      case 9:
        return new Counter[i];
      case 10:
        return new PermissionState[i];
      case 11:
        return new IntentResult[i];
      case 12:
        return new ActionState[i];
      case 13:
        return new PaymentResultPair[i];
      case 14:
        return new PaymentResultList[i];
      case 15:
        return new PaymentResultEntry[i];
      case 16:
        return new Token[i];
      case 17:
        return new Entry[i];
      case 18:
        return new Record[i];
      case 19:
        return new Details[i];
      case 20:
        return new Payload[i];
      case 21:
        return new StatusBundle[i];
      case 22:
        return new MessageInfo[i];
      case 23:
        return new PaymentSelectionData[i];
      case 24:
        return new PaymentResult[i];
      case 25:
        return new SerializerSupplier[i];
      case 26:
        return new ChatSettings[i];
      case 27:
        return new ItemListState[i];
      case 28:
        return new CheckoutData[i];
      // Matches the default branch of createFromParcel.
      default:
        return new ItemPair[i];
    }
  }
}

/*
 * Turns parcels back into objects for many unrelated classes through one creator class, and the
 * int given to the constructor picks which class to build. createFromParcel switches on that int:
 * types 0 to 17, 27 and 28 read plain values in a fixed sequence, while 18 to 26 read tagged
 * safe-parcel objects whose fields may come in any order and may be absent. newArray switches on
 * the same int to size an array of the matching class, and in both methods any number without a
 * case falls back to Label. writeServiceRequest produces the tagged layout that type 26 reads
 * back.
 */
package app.parcel4;

import android.accounts.Account;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.measurement.b2_2;

import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Date;

import connection.HintRequestIntentInfo;
import connection.StatusInfo;
import labels.Label;
import payments.PaymentReference;
import payments.ReferencedPayment;
import services.AccountRequest;
import services.BinderResponse;
import services.CallBatch;
import services.ConnectionInfo;
import services.MethodCall;
import services.ServiceConfig;
import services.ServiceRequest;
import services.ServiceSettings;
import services.StatusMessage;

public final class TypedCreator implements Parcelable.Creator {

    /**
     * This value is fixed for the life of the creator, and both createFromParcel and newArray
     * branch on it, so one instance only ever builds one class. For example, BlikAuthorize.CREATOR
     * holds 2 and always yields the BlikAuthorize singleton.
     */
    public final int type;

    public TypedCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Sequential cases carry no field names or lengths, so each read must mirror the writer's
        // order and types exactly. One extra or missing read shifts every value after it, and a
        // nested object read through another CREATOR consumes its own fields in place.
        switch (type) {

            case 8: {
                // Passing FileLink's class loader lets readParcelable resolve the Uri class, and
                // the Uri comes before the string in the stream.
                Uri uri = (Uri) parcel.readParcelable(FileLink.class.getClassLoader());
                String text = parcel.readString();
                return new FileLink(uri, text);
            }

            case 9: {
                // The whole payload is one string, which comes back null if null was written.
                return new FileLinkData(parcel.readString());
            }

            case 10: {
                String first = parcel.readString();
                String second = parcel.readString();
                String third = parcel.readString();
                // The schema is read inline between the third and fourth strings, so it must
                // consume exactly the fields its writer put there, or fourth and fifth will not
                // line up.
                StripeJsonSchema schema = StripeJsonSchema.CREATOR.createFromParcel(parcel);
                String fourth = parcel.readString();
                String fifth = parcel.readString();
                return new PaymentMethodSchema(first, second, third, schema, fourth, fifth);
            }

            case 11: {
                String first = parcel.readString();
                String second = parcel.readString();
                // The list is read before third but passed last to the constructor, so stream
                // order and argument order differ here. createStringArrayList reads a length
                // prefix and then that many strings.
                ArrayList<String> values = parcel.createStringArrayList();
                String third = parcel.readString();
                return new StripeJsonSchema(first, second, third, values);
            }

            case 0: {
                String name = parcel.readString();
                // The key comes from Java serialization, and the cast throws ClassCastException if
                // the stream held some other serializable type.
                PublicKey key = (PublicKey) parcel.readSerializable();
                int count = parcel.readInt();
                // count both sizes the list and bounds the loop, and each of the count entries is
                // Java-serialized on its own. With a count of 0, no entries are read and the
                // record gets an empty list.
                ArrayList strings = new ArrayList<>(count);

                for (int index = 0; index != count; index++) {
                    strings.add(parcel.readSerializable());
                }

                String value = parcel.readString();
                return new PublicKeyRecord(name, key, strings, value);
            }

            case 1: {
                String first = parcel.readString();
                String second = parcel.readString();
                // The Uri sits between the second and third strings, matching the constructor's
                // argument order.
                Uri uri = (Uri) parcel.readParcelable(WifiNetwork.class.getClassLoader());
                String third = parcel.readString();
                return new WifiNetwork(first, second, uri, third);
            }

            case 2: {
                // The marker int written by BlikAuthorize.writeToParcel is read only to move past
                // it, and its value is ignored. The shared singleton is returned instead of a new
                // object.
                parcel.readInt();
                return BlikAuthorize.INSTANCE;
            }

            // Cases 3 to 6 each wrap a single string, so their writers must emit exactly one
            // string and nothing more.
            case 3: {
                String avsCheckParser = parcel.readString();
                return new AvsCheck(avsCheckParser);
            }

            case 4: {
                String cvcCheckParser = parcel.readString();
                return new CvcCheck(cvcCheckParser);
            }

            case 5: {
                String googlePayParser = parcel.readString();
                return new GooglePayMethod(googlePayParser);
            }

            case 6: {
                String applePayParser = parcel.readString();
                return new ApplePayMethod(applePayParser);
            }

            case 7: {
                // An int comes first, then two strings, in constructor order.
                int i = parcel.readInt();
                String str = parcel.readString();
                String str2 = parcel.readString();
                return new AddressEntry(i, str, str2);
            }

            case 12: {
                // Uses the same one-string layout as cases 3 to 6.
                return new SourceToken(parcel.readString());
            }

            case 13: {
                // As in case 2, the int is consumed and discarded and a shared INSTANCE is
                // returned.
                parcel.readInt();
                return RadarSession.INSTANCE;
            }

            case 14: {
                // Java evaluates arguments left to right, so the long is read before the two
                // strings. The second string must be the exact name of a PixState constant;
                // otherwise valueOf throws IllegalArgumentException, or NullPointerException if
                // the string was null.
                return new StripePaymentMethodParserPixData(parcel.readLong(), parcel.readString(), PixState.valueOf(parcel.readString()));
            }

            case 15:
                // No presence flag or length comes before the account: StripeBankAccount.CREATOR
                // reads its fields directly from the current position.
                return new StripePaymentMethodParserUsBankAccountData(StripeBankAccount.CREATOR.createFromParcel(parcel));

            case 16: {
                // Left-to-right argument evaluation fixes the read order: a string, an OrderStatus
                // name, a serialized Date, two ints where any nonzero value means true, then a
                // presence int before each optional object. A presence int of 0 yields null and
                // reads nothing more for that object. For example, a writer sending 0 then 1
                // produces a null Receiver and a parsed NextAction.
                return new SourceOrder(
                        parcel.readString(),
                        OrderStatus.valueOf(parcel.readString()),
                        (Date) parcel.readSerializable(),
                        parcel.readInt() != 0,
                        (parcel.readInt() != 0), (Receiver) (parcel.readInt() == 0 ? null : Receiver.CREATOR.createFromParcel(parcel)),
                        (NextAction) (parcel.readInt() != 0 ? NextAction.CREATOR.createFromParcel(parcel) : null)
                );
            }

            case 17: {
                // Nine strings are read in constructor order, and changing the count on either
                // side shifts every later value.
                return new StripeBankAccount(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString());
            }

            case 18: {
                // validateObjectHeader reads the object header and returns the absolute position
                // where this object ends. The loop runs until the read position reaches that
                // point, however many fields were written.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // These locals hold the values used when a field is absent: here a null message
                // and code 0.
                String message = null;
                int code = 0;

                while (parcel.dataPosition() < end) {

                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header, which hold the field
                    // id. The SafeParcelReader calls receive the full header so they can work out
                    // the field's size.
                    switch ((char) header) {

                        case 1:
                            code = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            message = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            // Unknown ids are skipped by their encoded size, so a parcel with
                            // extra fields still parses and only the known ids are kept.
                            SafeParcelReader.skipUnknownField(parcel, header);

                    }

                }

                // ensureAtEnd throws if the position does not stop exactly at end, which catches a
                // field whose declared size disagreed with what was read.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StatusMessage(code, message);
            }

            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList calls = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            code = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Each element is built by MethodCall.CREATOR. Without field 2, the
                            // batch gets a null list rather than an empty one.
                            calls = SafeParcelReader.createTypedList(parcel, header, MethodCall.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }

                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new CallBatch(code, calls);
            }

            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String module = null;
                long startTime = 0L;
                long endTime = 0L;
                String entryPoint = null;
                int key = 0;
                int status = 0;
                int subStatus = 0;
                int service = 0;
                // An absent field 9 leaves latency at -1, while every other missing number in this
                // case stays 0.
                int latency = -1;

                while (parcel.dataPosition() < end) {

                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            key = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            status = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            subStatus = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            startTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            endTime = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            module = SafeParcelReader.createString(parcel, header);
                            break;
                        case 7:
                            entryPoint = SafeParcelReader.createString(parcel, header);
                            break;
                        case 8:
                            service = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 9:
                            latency = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);

                    }


                }

                SafeParcelReader.ensureAtEnd(parcel, end);

                // Constructor order follows field ids 1 through 9. For example, a parcel holding
                // only ids 1 and 9 yields key and latency from the stream and zeros or nulls
                // everywhere else.
                return new MethodCall(key, status, subStatus, startTime, endTime, module, entryPoint, service, latency);
            }

            case 21: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                GoogleSignInAccount googleSignInAccount = null;
                Account account = null;
                int code = 0;
                int mode = 0;

                while (parcel.dataPosition() < end) {

                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            code = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Nested parcelables are built by their own CREATOR within the size
                            // given by the field header.
                            account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 3:
                            mode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            googleSignInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);

                    }

                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field id order: code, account, mode, then the sign-in account.
                return new AccountRequest(code, account, mode, googleSignInAccount);
            }

            case 22: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                HintRequestIntentInfo info = null;
                IBinder binder = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int code = 0;
                while (parcel.dataPosition() < end) {

                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            code = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // The binder is read as a raw IBinder and stays null when field 2 is
                            // absent.
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 3:
                            info = (HintRequestIntentInfo) SafeParcelReader.createParcelable(parcel, header, HintRequestIntentInfo.CREATOR);
                            break;
                        case 4:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);

                    }


                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // Field ids 1 to 5 map to the constructor arguments in order.
                return new BinderResponse(code, binder, info, firstFlag, secondFlag);
            }

            case 23: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int code = 0;
                boolean secondFlag = false;
                boolean firstFlag = false;
                int firstValue = 0;
                int secondValue = 0;

                while (parcel.dataPosition() < end) {

                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            code = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            firstValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            secondValue = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);

                    }


                }


                SafeParcelReader.ensureAtEnd(parcel, end);
                // Field ids 1 to 5 map to the constructor arguments in order, even though the
                // locals are declared in a different order.
                return new ServiceConfig(code, firstFlag, secondFlag, firstValue, secondValue);
            }

            case 24: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                StatusInfo[] statusInfos = null;
                ServiceSettings settings = null;
                int code = 0;
                Bundle extras = null;
                while (parcel.dataPosition() < end) {

                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            // Field ids here do not follow the object's layout: id 1 is the extras
                            // Bundle and id 3 is the code.
                            extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 2:
                            statusInfos = (StatusInfo[]) SafeParcelReader.createTypedArray(parcel, header, StatusInfo.CREATOR);
                            break;
                        case 3:
                            code = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            settings = (ServiceSettings) SafeParcelReader.createParcelable(parcel, header, ServiceSettings.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);

                    }

                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // The object is built empty and then filled, so fields absent from the parcel stay
                // null or 0. For example, a parcel with only field 3 gives a ConnectionInfo with
                // just code set.
                ConnectionInfo info = new ConnectionInfo();

                info.extras = extras;
                info.features = statusInfos;
                info.code = code;
                info.settings = settings;
                return info;
            }

            case 25: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ServiceConfig config = null;
                int[] values = null;
                int[] moreValues = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int count = 0;
                while (parcel.dataPosition() < end) {

                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            // The nested config is parsed by ServiceConfig.CREATOR within the size
                            // given by the header of field 1.
                            config = (ServiceConfig) SafeParcelReader.createParcelable(parcel, header, ServiceConfig.CREATOR);
                            break;
                        case 2:
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            // Both int arrays stay null when their field is missing.
                            values = SafeParcelReader.createIntArray(parcel, header);
                            break;
                        case 5:
                            count = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            moreValues = SafeParcelReader.createIntArray(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);

                    }


                }


                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field ids 1 to 6 in order.
                return new ServiceSettings(config, firstFlag, secondFlag, values, count, moreValues);
            }

            case 26: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Fields missing from the parcel keep the request's defaults.
                Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
                // extras starts as a new empty Bundle, so a request without field 7 carries an
                // empty Bundle rather than null.
                Bundle extras = new Bundle();
                // Both feature arrays start out pointing at the same DEFAULT_FEATURES array, and
                // each is replaced only when field 10 or 11 is present.
                StatusInfo[] defaultFeatures = ServiceRequest.DEFAULT_FEATURES;
                StatusInfo[] apiFeatures = defaultFeatures;
                String packageName = null;
                IBinder binder = null;
                Account account = null;
                String attributionTag = null;
                int version = 0;
                int serviceId = 0;
                int clientVersion = 0;
                boolean connectionInfoSupported = false;
                int requestId = 0;
                boolean membershipsReturned = false;
                while (parcel.dataPosition() < end) {

                    int header = parcel.readInt();
                    switch ((char) header) {

                        case 1:
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            serviceId = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            clientVersion = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            packageName = SafeParcelReader.createString(parcel, header);
                            break;
                        case 5:
                            binder = SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            scopes = (Scope[]) SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            extras = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 8:
                            account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                            break;
                        // No id 9 is handled, so a field with id 9 goes to the default branch and
                        // is skipped.
                        case 10:
                            defaultFeatures = (StatusInfo[]) SafeParcelReader.createTypedArray(parcel, header, StatusInfo.CREATOR);
                            break;
                        case 11:
                            apiFeatures = (StatusInfo[]) SafeParcelReader.createTypedArray(parcel, header, StatusInfo.CREATOR);
                            break;
                        case 12:
                            connectionInfoSupported = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            requestId = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 14:
                            membershipsReturned = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            attributionTag = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);

                    }


                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // Constructor arguments follow field id order with id 9 left out, and
                // writeServiceRequest below writes the same ids.
                return new ServiceRequest(version, serviceId, clientVersion, packageName, binder, scopes, extras, account,
                        defaultFeatures, apiFeatures, connectionInfoSupported, requestId, membershipsReturned, attributionTag);
            }

            case 27: {
                // The nested reference is read inline by PaymentReference.CREATOR, so its fields
                // come before the trailing string in the stream.
                PaymentReference reference = PaymentReference.CREATOR.createFromParcel(parcel);
                String text = parcel.readString();
                return new ReferencedPayment(reference, text);
            }

            case 28: {
                String text = parcel.readString();
                return new PaymentReference(text);
            }

            default:
                // Any type outside 0 to 28 reads one string into a Label, so a creator built with
                // an unlisted number does not fail for lack of a case.
                return new Label(parcel.readString());

        }

    }

    // Writes a service request as a tagged parcel object.
    public static void writeServiceRequest(ServiceRequest request, Parcel parcel, int flags) {
        // The ids written below are the ones case 26 reads, 1 through 8 and 10 through 15. A
        // request written here and read back through a type-26 creator fills the same constructor
        // slots, while an id changed on one side only is skipped on read and that field keeps its
        // default. start is held until the last call of this method.
        int start = b2_2.n(parcel, 20293);
        b2_2.q(parcel, 1, 4);
        parcel.writeInt(request.version);
        b2_2.q(parcel, 2, 4);
        parcel.writeInt(request.serviceId);
        b2_2.q(parcel, 3, 4);
        parcel.writeInt(request.clientVersion);
        b2_2.i(parcel, 4, request.packageName);
        b2_2.d(parcel, 5, request.binder);
        b2_2.l(parcel, 6, request.scopes, flags);
        b2_2.a(parcel, 7, request.extras);
        b2_2.h(parcel, 8, request.account, flags);
        b2_2.l(parcel, 10, request.defaultFeatures, flags);
        b2_2.l(parcel, 11, request.apiFeatures, flags);
        b2_2.q(parcel, 12, 4);
        // Booleans are written as int 1 or 0, and readBoolean in case 26 turns them back into true
        // or false.
        parcel.writeInt(request.connectionInfoSupported ? 1 : 0);
        b2_2.q(parcel, 13, 4);
        parcel.writeInt(request.requestId);
        int membershipsReturned = request.membershipsReturned ? 1 : 0;
        b2_2.q(parcel, 14, 4);
        parcel.writeInt(membershipsReturned);
        b2_2.i(parcel, 15, request.attributionTag);
        b2_2.p(parcel, start);
    }

    @Override
    public final Object[] newArray(int size) {
        // Each case must name the same class that createFromParcel builds for that number. The
        // cases are in a different order there but cover the same numbers, 0 to 28.
        switch (type) {

            case 12:
                return new SourceToken[size];

            case 14:
                return new StripePaymentMethodParserPixData[size];

            case 20:
                return new MethodCall[size];

            case 25:
                return new ServiceSettings[size];

            case 28:
                return new PaymentReference[size];

            case 27:
                return new ReferencedPayment[size];

            case 19:
                return new CallBatch[size];

            case 23:
                return new ServiceConfig[size];

            case 18:
                return new StatusMessage[size];

            case 10:
                return new PaymentMethodSchema[size];

            case 11:
                return new StripeJsonSchema[size];

            case 0:
                return new PublicKeyRecord[size];

            case 3:
                return new AvsCheck[size];

            case 1:
                return new WifiNetwork[size];

            case 4:
                return new CvcCheck[size];

            case 5:
                return new GooglePayMethod[size];

            case 6:
                return new ApplePayMethod[size];

            case 7:
                return new AddressEntry[size];

            case 8:
                return new FileLink[size];

            case 9:
                return new FileLinkData[size];

            case 2:
                return new BlikAuthorize[size];

            case 13:
                return new RadarSession[size];

            case 15:
                return new StripePaymentMethodParserUsBankAccountData[size];

            case 16:
                return new SourceOrder[size];

            case 17:
                return new StripeBankAccount[size];

            case 21:
                return new AccountRequest[size];

            case 22:
                return new BinderResponse[size];

            case 24:
                return new ConnectionInfo[size];

            case 26:
                return new ServiceRequest[size];

        }
        // Numbers without a case get a Label array, mirroring the default branch of
        // createFromParcel.
        return new Label[size];
    }

}

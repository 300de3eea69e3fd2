/*
 * Rebuilds many different Parcelable types from a Parcel, picking the type by the integer id fixed
 * at construction, so one Creator class can serve as the CREATOR of many classes. createFromParcel
 * and newArray switch on the same id, so each id must build and size arrays of the same type. Some
 * branches read plain values in a fixed order. Others decode the safe-parcel layout, where every
 * field carries a header with its id and unknown ids are skipped. Nested values go through other
 * types' CREATORs, nullable values are preceded by an int that is 0 when absent, and enum-like
 * names are mapped to small ints and rejected when unknown.
 */
package app.addresselement;

import unnamed.CanvasUtils;

import app.flow4.PaymentMethodInfo;

import app.parcel.BillingAddressOptions;
import app.parcel.CardResponseEntry;
import app.parcel.EmptyParcel;
import app.parcel.IndexedWalletState;
import app.parcel.PaymentConfiguration;
import app.parcel.SingleValue;
import app.parcel.TransactionDetails;
import app.parcel.WalletStateHolder;

import app.ui.components.ByteBooleans;

import identity.ClientInfo;

import launch.LaunchRequest;
import launch.PendingLaunchRequest;

import link.account.LinkAccount;

import locationapi.AvailabilityEntry;
import locationapi.LastLocationQuery;
import locationapi.SettingsQuery;
import locationapi.SettingsResult;
import locationapi.SettingsStates;

import payload.BytesPayload;
import payload.BytesRequest;
import payload.BytesResult;
import payload.IntentPayload;
import payload.ViewsPayload;

import wallet.WalletState;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;
import android.widget.RemoteViews;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import consumer.CardResponse;
import consumer.SessionDetails;

/**
 * Any id outside 0 to 28, including negative ones, falls to the default branch in both methods and
 * yields a CardResponseEntry or an array of them.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which Parcelable type this creator builds.
    public final int $id;

    /**
     * The id is final, so one instance always builds the same type; each type needs its own
     * instance created with its own id.
     */
    public ParcelCreator(int id) {
        $id = id;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Parcel reads are positional, so each case reads its values in a fixed order; reading one
        // value too many or too few misplaces every later read from the same parcel.
        switch (this.$id) {
            case 0:
                // The inner class is resolved with this holder's class loader, and a parcel that
                // holds a null there gives a holder wrapping null.
                return new ParcelableBaseHolder((ParcelableBase) parcel.readParcelable(ParcelableBaseHolder.class.getClassLoader()));
            case 1: {
                // The Composer is read first through its CREATOR and the response string second;
                // swapping the two reads would misread both.
                Composer unlockAccepted = Composer.CREATOR.createFromParcel(parcel);
                String unlockResponse = parcel.readString();
                return new ComposerSetting(unlockAccepted, unlockResponse);
            }
            case 2:
                // Enum.valueOf throws IllegalArgumentException for a name that is no Composer
                // constant and NullPointerException when the string read is null.
                return Composer.valueOf(parcel.readString());
            case 3: {
                PaymentMethodInfo displayText = PaymentMethodInfo.CREATOR.createFromParcel(parcel);
                AuthState flowResult;
                // A leading int of 0 marks an absent AuthState; any other value means an AuthState
                // follows and is read by its CREATOR.
                if (parcel.readInt() == 0) {
                    flowResult = null;
                } else {
                    flowResult = AuthState.CREATOR.createFromParcel(parcel);
                }

                // Each set is stored as a count followed by its entries; LinkedHashSet keeps
                // insertion order, and a negative count makes its constructor throw
                // IllegalArgumentException.
                int externalCount = parcel.readInt();
                LinkedHashSet externalPaymentMethodData = new LinkedHashSet(externalCount);
                // Declared here but first used by the second loop below, where it still starts
                // from 0.
                int selectedIndex = 0;

                // The loop has no body: the index becomes whatever readStringIntoSet returns after
                // being given the parcel, the set and the current index, and the loop ends only
                // when that value equals the count, so a count of 0 reads nothing.
                for (int externalIndex = 0; externalIndex != externalCount; externalIndex = CanvasUtils.readStringIntoSet(parcel, externalPaymentMethodData, externalIndex, 1)) {
                    ;
                }

                String firstText = parcel.readString();
                ComposerSetting standardizedAddress;
                // The same presence flag as for the AuthState: 0 leaves the address setting null,
                // any other value reads it through ComposerSetting's CREATOR.
                if (parcel.readInt() == 0) {
                    standardizedAddress = null;
                } else {
                    standardizedAddress = ComposerSetting.CREATOR.createFromParcel(parcel);
                }

                String filteredAddress = parcel.readString();
                String secondText = parcel.readString();
                int selectedCount = parcel.readInt();
                LinkedHashSet selectedApps = new LinkedHashSet(selectedCount);

                // The second set uses the same count-then-entries pattern, with selectedIndex as
                // its counter.
                for (; selectedIndex != selectedCount; selectedIndex = CanvasUtils.readStringIntoSet(parcel, selectedApps, selectedIndex, 1)) {
                    ;
                }

                return new AddressConfiguration(displayText, flowResult, externalPaymentMethodData, firstText, standardizedAddress, filteredAddress, secondText, selectedApps);
            }
            case 4:
                // The int is read and dropped so the parcel position moves past it, and the shared
                // instance is returned instead of a new object.
                parcel.readInt();
                return EmptyAddressState.INSTANCE;
            case 5: {
                // Unlike the AuthState in case 3, this one has no presence flag in front of it and
                // is read unconditionally.
                AuthState objectId = AuthState.CREATOR.createFromParcel(parcel);
                return new AuthStateHolder(objectId);
            }
            case 6:
                // Java evaluates arguments left to right, so the PendingIntent is read before the
                // int, and any non-zero int becomes true.
                return new PendingLaunchRequest((PendingIntent) parcel.readParcelable(LaunchRequest.class.getClassLoader()), parcel.readInt() != 0);
            case 7: {
                // validateObjectHeader reads the object header and returns the parcel position
                // where this object ends; fields are then read while the position is below that
                // end.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Stays null when field 2 never appears in the parcel.
                byte[] bytes = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char keeps its low 16 bits, which hold the field id;
                    // only field 2 is used here and every other field is skipped by the size in
                    // its header, so extra fields do not break decoding.
                    if ((char) header != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    }
                }

                // ensureAtEnd throws when the reads did not stop exactly at the end position,
                // which catches a field whose declared size disagrees with its data.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BytesPayload(bytes);
            }
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Same layout as case 7, also taking its bytes from field 2, but the result is
                    // wrapped as a BytesResult.
                    if ((char) header != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BytesResult(bytes);
            }
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                byte[] bytes = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Here the bytes come from field 1, not field 2 as in the two cases above.
                    if ((char) header != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bytes = SafeParcelReader.createByteArray(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BytesRequest(bytes);
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent intent = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 1 carries the PendingIntent, decoded with PendingIntent.CREATOR;
                    // the intent stays null if that field is absent.
                    if ((char) header != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        intent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new IntentPayload(intent);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String[] strings = null;
                int[] ints = null;
                RemoteViews views = null;
                byte[] bytes = null;

                // Fields 1 to 4 fill strings, ints, views and bytes in that order; any missing
                // field leaves its local null.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    bytes = SafeParcelReader.createByteArray(parcel, header);
                                }
                            } else {
                                views = (RemoteViews) SafeParcelReader.createParcelable(parcel, header, RemoteViews.CREATOR);
                            }
                        } else {
                            ints = SafeParcelReader.createIntArray(parcel, header);
                        }
                    } else {
                        strings = SafeParcelReader.createStringArray(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // The payload is built empty and its public fields are set only after the end
                // check, so a malformed parcel throws before any object is made.
                ViewsPayload result = new ViewsPayload();
                result.strings = strings;
                result.ints = ints;
                result.views = views;
                result.bytes = bytes;
                return result;
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ClientInfo identity = null;
                // These starting values are what the query gets for any field the parcel omits;
                // for example maxAge stays Long.MAX_VALUE when field 1 is missing.
                long maxAge = Long.MAX_VALUE;
                int granularity = 0;
                boolean bypass = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                // Field 4 has no branch and is skipped like any unknown id; the
                                // identity comes from field 5.
                                if (fieldId != 5) {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    identity = (ClientInfo) SafeParcelReader.createParcelable(parcel, header, ClientInfo.CREATOR);
                                }
                            } else {
                                bypass = SafeParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            granularity = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        maxAge = SafeParcelReader.readLong(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LastLocationQuery(maxAge, granularity, bypass, identity);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                AvailabilityEntry[] entries = null;
                long elapsed = 0L;
                // Values used when a field is absent: availability 1000, both status codes 1,
                // elapsed 0 and entries null.
                int availability = 1000;
                int firstStatus = 1;
                int secondStatus = 1;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Switching on the low 16 bits gives the same dispatch as the nested ifs in
                    // other cases.
                    switch ((char) header) {
                        case 1:
                            firstStatus = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            secondStatus = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            elapsed = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            availability = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            entries = (AvailabilityEntry[]) SafeParcelReader.createTypedArray(parcel, header, AvailabilityEntry.CREATOR);
                            break;
                        case 6:
                            SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor order differs from field order: availability from field 4 goes
                // first, then fields 1, 2, 3 and 5.
                return new LocationAvailability(availability, firstStatus, secondStatus, elapsed, entries);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Starts as a new empty WorkSource and is replaced only when field 16 is present.
                WorkSource workSource = new WorkSource();
                ClientInfo identity = null;
                long maxAge = -1L;
                long duration = Long.MAX_VALUE;
                long deadline = Long.MAX_VALUE;
                long maxDelay = 0L;
                long minInterval = 600000L;
                long interval = 3600000L;
                // Every local here is the value used when its field id never appears; ids 4 and 14
                // have no case and are skipped.
                int priority = 102;
                int maxUpdates = Integer.MAX_VALUE;
                float minDistance = 0.0F;
                boolean waitForAccurate = false;
                int granularity = 0;
                int throttleBehavior = 0;
                boolean bypass = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            priority = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            interval = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            minInterval = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            duration = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            maxUpdates = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            minDistance = SafeParcelReader.readFloat(parcel, header);
                            break;
                        case 8:
                            maxDelay = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            waitForAccurate = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            deadline = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 11:
                            maxAge = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            granularity = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 13:
                            throttleBehavior = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 15:
                            bypass = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 16:
                            workSource = (WorkSource) SafeParcelReader.createParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 17:
                            identity = (ClientInfo) SafeParcelReader.createParcelable(parcel, header, ClientInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow the constructor's order, not field-id order; for example
                // minInterval from field 3 is third and maxDelay from field 8 is fourth.
                return new LocationRequest(priority, interval, minInterval, maxDelay, duration, deadline, maxUpdates, minDistance, waitForAccurate, maxAge, granularity, throttleBehavior, bypass, workSource, identity);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // locationList keeps this starting value unless field 1 supplies a typed list of
                // Location read with Location.CREATOR.
                List locationList = LocationResult.b;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        locationList = SafeParcelReader.createTypedList(parcel, header, Location.CREATOR);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LocationResult(locationList);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean firstFlag = false;
                ArrayList requests = null;
                boolean secondFlag = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                secondFlag = SafeParcelReader.readBoolean(parcel, header);
                            }
                        } else {
                            firstFlag = SafeParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        // Field 1 holds a typed list decoded with LocationRequest.CREATOR;
                        // requests stays null when the field is absent.
                        requests = SafeParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // Field 2 becomes the first flag and field 3 the second, in the order the
                // constructor takes them.
                return new SettingsQuery(requests, firstFlag, secondFlag);
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Status status = null;
                SettingsStates states = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            states = (SettingsStates) SafeParcelReader.createParcelable(parcel, header, SettingsStates.CREATOR);
                        }
                    } else {
                        // The Status comes from field 1 and the SettingsStates from field 2;
                        // either stays null if its field is missing.
                        status = (Status) SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SettingsResult(status, states);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean first = false;
                boolean second = false;
                boolean third = false;
                boolean fourth = false;
                boolean fifth = false;
                boolean sixth = false;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Fields 1 to 6 map one to one onto the six booleans; each missing field
                    // leaves its boolean false.
                    switch ((char) header) {
                        case 1:
                            first = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 2:
                            second = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            third = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            fourth = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            fifth = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            sixth = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SettingsStates(first, second, third, fourth, fifth, sixth);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Values used for absent fields: both times -1 and both codes 1.
                long firstTime = -1L;
                long secondTime = -1L;
                int firstCode = 1;
                int secondCode = 1;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    secondTime = SafeParcelReader.readLong(parcel, header);
                                }
                            } else {
                                firstTime = SafeParcelReader.readLong(parcel, header);
                            }
                        } else {
                            secondCode = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        firstCode = SafeParcelReader.readInt(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the two ints before the two longs, so field ids 1 to 4
                // match argument order directly.
                return new AvailabilityEntry(firstCode, secondCode, firstTime, secondTime);
            }
            case 20: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int mapType = 0;
                int colorScheme = 0;
                // The byte locals start at -1 and keep it for any field the parcel omits; each is
                // later turned into the stored value by ByteBooleans.toBoolean.
                byte zOrderOnTop = -1;
                byte useViewLifecycle = -1;
                CameraPosition camera = null;
                byte zoomControls = -1;
                byte compass = -1;
                byte scrollGestures = -1;
                byte zoomGestures = -1;
                byte tiltGestures = -1;
                byte rotateGestures = -1;
                byte liteMode = -1;
                byte mapToolbar = -1;
                byte ambientEnabled = -1;
                Float minZoom = null;
                Float maxZoom = null;
                LatLngBounds bounds = null;
                byte scrollDuringRotateOrZoom = -1;
                Integer backgroundColor = null;
                String mapId = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1, 13 and 22 have no case and are skipped, as is any id above 23.
                    switch ((char) header) {
                        case 2:
                            zOrderOnTop = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 3:
                            useViewLifecycle = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 4:
                            mapType = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            camera = (CameraPosition) SafeParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
                            break;
                        case 6:
                            zoomControls = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 7:
                            compass = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 8:
                            scrollGestures = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 9:
                            zoomGestures = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 10:
                            tiltGestures = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 11:
                            rotateGestures = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 12:
                            liteMode = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 14:
                            mapToolbar = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 15:
                            ambientEnabled = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 16:
                            minZoom = SafeParcelReader.readFloatObject(parcel, header);
                            break;
                        case 17:
                            maxZoom = SafeParcelReader.readFloatObject(parcel, header);
                            break;
                        case 18:
                            bounds = (LatLngBounds) SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            scrollDuringRotateOrZoom = SafeParcelReader.readBooleanObject(parcel, header);
                            break;
                        case 20:
                            backgroundColor = SafeParcelReader.readIntegerObject(parcel, header);
                            break;
                        case 21:
                            mapId = SafeParcelReader.createString(parcel, header);
                            break;
                        case 23:
                            colorScheme = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }

                SafeParcelReader.ensureAtEnd(parcel, end);
                // The options object is created and filled field by field only after ensureAtEnd
                // has passed.
                GoogleMapOptions options = new GoogleMapOptions(0);
                options.c = -1;
                options.n = null;
                options.o = null;
                options.p = null;
                options.r = null;
                options.s = null;
                // Every byte goes through the same ByteBooleans.toBoolean call, so the -1 default
                // and decoded values share one conversion.
                options.a = ByteBooleans.toBoolean(zOrderOnTop);
                options.b = ByteBooleans.toBoolean(useViewLifecycle);
                options.c = mapType;
                options.d = camera;
                options.e = ByteBooleans.toBoolean(zoomControls);
                options.f = ByteBooleans.toBoolean(compass);
                options.g = ByteBooleans.toBoolean(scrollGestures);
                options.h = ByteBooleans.toBoolean(zoomGestures);
                options.i = ByteBooleans.toBoolean(tiltGestures);
                options.j = ByteBooleans.toBoolean(rotateGestures);
                options.k = ByteBooleans.toBoolean(liteMode);
                options.l = ByteBooleans.toBoolean(mapToolbar);
                options.m = ByteBooleans.toBoolean(ambientEnabled);
                options.n = minZoom;
                options.o = maxZoom;
                options.p = bounds;
                options.q = ByteBooleans.toBoolean(scrollDuringRotateOrZoom);
                options.r = backgroundColor;
                options.s = mapId;
                options.t = colorScheme;
                return options;
            }
            case 21:
                // The session details are read with readParcelable and resolved with LinkAccount's
                // class loader.
                return new LinkAccount((SessionDetails) parcel.readParcelable(LinkAccount.class.getClassLoader()));
            case 22:
                parcel.readInt();
                return EmptyParcel.INSTANCE;
            case 23: {
                boolean isRequired;
                // The first int is the required flag: 0 gives false, any other value true.
                if (parcel.readInt() != 0) {
                    isRequired = true;
                } else {
                    isRequired = false;
                }

                String formatName = parcel.readString();
                // A null name throws NullPointerException and a name other than Min or Full throws
                // IllegalArgumentException; for example Full gives format 2, after which one more
                // int is read, so the parcel holds int, string, int.
                if (formatName != null) {
                    int format;
                    if (formatName.equals("Min")) {
                        format = 1;
                    } else {
                        if (!formatName.equals("Full")) {
                            throw new IllegalArgumentException("No enum constant com.stripe.android.GooglePayJsonFactory.BillingAddressParameters.Format.".concat(formatName));
                        }

                        format = 2;
                    }

                    boolean extraRequired;
                    if (parcel.readInt() != 0) {
                        extraRequired = true;
                    } else {
                        extraRequired = false;
                    }

                    // Format goes first in the constructor even though it was read second.
                    return new BillingAddressOptions(format, isRequired, extraRequired);
                } else {
                    throw new NullPointerException("Name is null");
                }
            }
            case 24:
                return new SingleValue(parcel.readString());
            case 25: {
                // Read order is a text, the status name, two texts, an optional amount, a text and
                // an optional checkout option; a null status name throws NullPointerException
                // before anything after it is read.
                String firstText = parcel.readString();
                String statusName = parcel.readString();
                if (statusName != null) {
                    int totalPriceStatus;
                    // NotCurrentlyKnown maps to 1, Estimated to 2 and Final to 3; any other name
                    // throws IllegalArgumentException.
                    if (statusName.equals("NotCurrentlyKnown")) {
                        totalPriceStatus = 1;
                    } else if (statusName.equals("Estimated")) {
                        totalPriceStatus = 2;
                    } else {
                        if (!statusName.equals("Final")) {
                            throw new IllegalArgumentException("No enum constant com.stripe.android.GooglePayJsonFactory.TransactionInfo.TotalPriceStatus.".concat(statusName));
                        }

                        totalPriceStatus = 3;
                    }

                    String secondText = parcel.readString();
                    String thirdText = parcel.readString();
                    Long amount;
                    // A 0 flag leaves amount null; otherwise a long follows and is boxed.
                    if (parcel.readInt() == 0) {
                        amount = null;
                    } else {
                        amount = parcel.readLong();
                    }

                    String fourthText = parcel.readString();
                    int checkoutOption;
                    // Without the presence flag checkoutOption is 0, a value neither name maps to;
                    // with it, Default gives 1, CompleteImmediatePurchase gives 2, and a null name
                    // throws NullPointerException.
                    if (parcel.readInt() == 0) {
                        checkoutOption = 0;
                    } else {
                        String optionName = parcel.readString();
                        if (optionName != null) {
                            if (optionName.equals("Default")) {
                                checkoutOption = 1;
                            } else {
                                if (!optionName.equals("CompleteImmediatePurchase")) {
                                    throw new IllegalArgumentException("No enum constant com.stripe.android.GooglePayJsonFactory.TransactionInfo.CheckoutOption.".concat(optionName));
                                }

                                checkoutOption = 2;
                            }
                        } else {
                            throw new NullPointerException("Name is null");
                        }
                    }

                    return new TransactionDetails(firstText, totalPriceStatus, secondText, thirdText, amount, fourthText, checkoutOption);
                } else {
                    throw new NullPointerException("Name is null");
                }
            }
            case 26:
                // The index int is read before the holder, which is decoded by its CREATOR instead
                // of readParcelable, so the parcel must hold the holder's contents directly with
                // no class name in front.
                return new IndexedWalletState(parcel.readInt(), WalletStateHolder.CREATOR.createFromParcel(parcel));
            case 27:
                // readParcelable expects a class name in the parcel and resolves it with
                // WalletStateHolder's class loader.
                return new WalletStateHolder((WalletState) parcel.readParcelable(WalletStateHolder.class.getClassLoader()));
            case 28:
                // Java evaluates arguments left to right, so the first string read becomes the
                // first argument.
                return new PaymentConfiguration(parcel.readString(), parcel.readString());
            default:
                // Any id not listed lands here; the CardResponse is read first, then an int and
                // then a string, in argument order.
                return new CardResponseEntry(CardResponse.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readString());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must stay in step with createFromParcel: each id sizes an array of the type its case
        // builds, and the default again covers every unlisted id.
        switch (this.$id) {
            case 0:
                return new ParcelableBaseHolder[size];
            case 1:
                return new ComposerSetting[size];
            case 2:
                return new Composer[size];
            case 3:
                return new AddressConfiguration[size];
            case 4:
                return new EmptyAddressState[size];
            case 5:
                return new AuthStateHolder[size];
            case 6:
                return new LaunchRequest[size];
            case 7:
                return new BytesPayload[size];
            case 8:
                return new BytesResult[size];
            case 9:
                return new BytesRequest[size];
            case 10:
                return new IntentPayload[size];
            case 11:
                return new ViewsPayload[size];
            case 12:
                return new LastLocationQuery[size];
            case 13:
                return new LocationAvailability[size];
            case 14:
                return new LocationRequest[size];
            case 15:
                return new LocationResult[size];
            case 16:
                return new SettingsQuery[size];
            case 17:
                return new SettingsResult[size];
            case 18:
                return new SettingsStates[size];
            case 19:
                return new AvailabilityEntry[size];
            case 20:
                return new GoogleMapOptions[size];
            case 21:
                return new LinkAccount[size];
            case 22:
                return new EmptyParcel[size];
            case 23:
                return new BillingAddressOptions[size];
            case 24:
                return new SingleValue[size];
            case 25:
                return new TransactionDetails[size];
            case 26:
                return new IndexedWalletState[size];
            case 27:
                return new WalletStateHolder[size];
            case 28:
                return new PaymentConfiguration[size];
            default:
                return new CardResponseEntry[size];
        }
    }
}

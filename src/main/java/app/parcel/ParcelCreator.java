/*
 * Rebuilds objects from Android Parcels for 29 numbered types plus a fallback, one ParcelCreator
 * instance per type, with the number passed to the constructor choosing the branch. In
 * createFromParcel, types 0 to 10 and 26 to 28 read plain values straight from the parcel, so
 * their reads must follow the exact order the writer used. Types 11 to 25 and the fallback read
 * SafeParcelReader's tagged layout instead, looping over field headers until the object's end
 * position and skipping ids they do not know. Several tagged branches pull nested objects through
 * other classes' CREATOR fields, for example LatLng lists, bounds and typed lists. newArray uses
 * the same numbering to return an array of the class that each branch builds.
 */
package app.parcel;

import payment.CardBrandSelection;
import payment.CardBrandSettings;
import payment.LabeledToggleState;
import app.payment.auth.SelectedCountryState;
import payment.TextPair;
import payment.ToggleState;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

import args.TextArgs;
import card.CardBrand;
import card.CardResponse;
import card.NonCardResult;
import card.PricingDetails;
import country.Country;
import error.PaymentError;
import state.EmptyState;
import state.TextState;

/**
 * Implemented as a raw Parcelable.Creator, so both methods return Object and Object[] and callers
 * cast to the class for the type number; the data read here carries no type tag, so an instance
 * must only read data written for its own type.
 */
public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and builds.
    public final int type;

    /**
     * The type number is stored without any check; any value outside 0 to 28, negative ones
     * included, selects the default branch in both createFromParcel and newArray, so the two
     * switches must keep the same numbering.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one object of the configured type starting at the parcel's current position; a
     * malformed tagged object surfaces as SafeParcelReader.ParseException, a runtime exception,
     * while untagged branches fail with whatever their nested reads throw.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each branch consumes the bytes of exactly one object and leaves the position just past
        // it, which matters when the object sits inside a larger parcel that the caller goes on
        // reading.
        switch (type) {
            case 0:
                // Java evaluates constructor arguments left to right, so the serializable error is
                // read before the int; in every untagged branch, reordering arguments changes the
                // read order and breaks compatibility with the writer. The cast throws
                // ClassCastException if another class was serialized.
                return new ErrorResult((PaymentError) parcel.readSerializable(), parcel.readInt());
            case 1:
                // CardResponse is read inline through its own CREATOR with no presence marker or
                // class name, so it must always be present in the data; the trailing string
                // follows it.
                return new CardResult(CardResponse.CREATOR.createFromParcel(parcel), parcel.readString());
            case 2:
                // The nested result is read into a local first because the constructor takes the
                // string first while the data has the result ahead of the string; inlining the
                // call into the argument list would swap the two reads.
                NonCardResult nonCardResult = NonCardResult.CREATOR.createFromParcel(parcel);
                return new NonCardPayload(parcel.readString(), nonCardResult);
            case 3:
                // Same layout as type 1: an inline nested object with no marker, then a string.
                return new PricingViewModel(PricingDetails.CREATOR.createFromParcel(parcel), parcel.readString());
            case 4:
                // Data order is nested result, int, then string, which matches the argument order,
                // so the reads can stay inline.
                return new NonCardResultEntry(NonCardResult.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readString());
            case 5:
                // Two strings in order; each comes back null if null was written.
                return new TextPair(parcel.readString(), parcel.readString());
            case 6:
                // The first argument goes through readParcelable with a class name and this
                // loader, so it can be null; the second is read inline through
                // CardBrandSettings.CREATOR with no presence marker, so it must always be present.
                return new CardBrandSelection(parcel.readParcelable(CardBrandSelection.class.getClassLoader()), CardBrandSettings.CREATOR.createFromParcel(parcel));
            case 7:
                // Booleans travel as ints in which any non-zero value means true, so 1, 2 and -1
                // all read as true.
                boolean settingsFirstFlag = parcel.readInt() != 0;
                boolean settingsSecondFlag = parcel.readInt() != 0;
                // CardBrand values travel as enum constant names; Enum.valueOf throws
                // IllegalArgumentException for a name with no matching constant and
                // NullPointerException when the string is null.
                CardBrand brand = CardBrand.valueOf(parcel.readString());
                // An int marker comes before the optional brand: 0 means absent and gives null
                // with no string read, and any other value means a name follows.
                CardBrand optionalBrand = parcel.readInt() == 0 ? null : CardBrand.valueOf(parcel.readString());
                // Each list is a count followed by that many names. A negative count makes the
                // ArrayList constructor throw IllegalArgumentException before the loop runs, and a
                // count of 0 gives an empty list. Example: count 2 then two names gives a
                // two-element list and leaves the position on the next count.
                int brandCount = parcel.readInt();
                ArrayList brands = new ArrayList(brandCount);
                for (int index = 0; index != brandCount; index++) {
                    brands.add(CardBrand.valueOf(parcel.readString()));
                }
                // The second list has the same count-then-names layout and is read only once the
                // first list is complete.
                int otherBrandCount = parcel.readInt();
                ArrayList otherBrands = new ArrayList(otherBrandCount);
                for (int index = 0; index != otherBrandCount; index++) {
                    otherBrands.add(CardBrand.valueOf(parcel.readString()));
                }
                // The last two flags are read during argument evaluation, after both lists, so in
                // the data they follow the second list.
                return new CardBrandSettings(settingsFirstFlag, settingsSecondFlag, brand, optionalBrand, brands, otherBrands, parcel.readInt() != 0, parcel.readInt() != 0);
            case 8:
                // The nested parcelable comes before the flag in the data even though the
                // constructor takes the flag first, which is why it is read into a local
                // beforehand.
                Parcelable toggleValue = parcel.readParcelable(ToggleState.class.getClassLoader());
                return new ToggleState(parcel.readInt() != 0, toggleValue);
            case 9:
                // Two parcelables in a row, both resolved with this class's loader; the cast on
                // the first throws ClassCastException if the data names another class, while a
                // null written there passes the cast as null.
                return new SelectedCountryState((Country) parcel.readParcelable(SelectedCountryState.class.getClassLoader()), parcel.readParcelable(SelectedCountryState.class.getClassLoader()));
            case 10:
                // Data order is nested parcelable, string, then flag int, the same as the argument
                // order.
                return new LabeledToggleState(parcel.readParcelable(LabeledToggleState.class.getClassLoader()), parcel.readString(), parcel.readInt() != 0);
            case 11:
                // From here down, each type is read as a sequence of fields, each with its own
                // header. The value returned by SafeParcelReader.validateObjectHeader is the position where this object's data
                // ends, and the loop runs until the parcel position reaches it.
                int cameraEnd = SafeParcelReader.validateObjectHeader(parcel);
                // Fields absent from the data keep these defaults, so a parcel that carries only
                // the target gives zoom, tilt and bearing of 0.
                LatLng cameraTarget = null;
                float zoom = 0.0f;
                float tilt = 0.0f;
                float bearing = 0.0f;
                // Each pass reads one header, and the reader call chosen for it uses that header
                // to find the field length, consuming exactly that field so that the next pass
                // starts on a header.
                while (parcel.dataPosition() < cameraEnd) {
                    int cameraHeader = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header, which hold the field
                    // id; the high bits carry size information that the reader methods take from
                    // the full header.
                    char cameraField = (char) cameraHeader;
                    // Field ids are 2 target, 3 zoom, 4 tilt and 5 bearing. Ids in these branches
                    // start at 2, and an id seen twice overwrites the earlier value.
                    if (cameraField == 2) {
                        cameraTarget = (LatLng) SafeParcelReader.createParcelable(parcel, cameraHeader, LatLng.CREATOR);
                    } else if (cameraField == 3) {
                        zoom = SafeParcelReader.readFloat(parcel, cameraHeader);
                    } else if (cameraField == 4) {
                        tilt = SafeParcelReader.readFloat(parcel, cameraHeader);
                    } else if (cameraField != 5) {
                        // Unknown ids are skipped over by their size, so data carrying extra
                        // fields still parses; the final else is reached only for id 5.
                        SafeParcelReader.skipUnknownField(parcel, cameraHeader);
                    } else {
                        bearing = SafeParcelReader.readFloat(parcel, cameraHeader);
                    }
                }
                // SafeParcelReader.ensureAtEnd is called with the end position after the loop, before the object is
                // built.
                SafeParcelReader.ensureAtEnd(parcel, cameraEnd);
                // A field whose declared size runs past the object's end leaves the position
                // beyond cameraEnd, and ensureAtEnd rejects that with a ParseException instead of
                // letting an object be built from overlapping data.
                return new CameraPosition(cameraTarget, zoom, tilt, bearing);
            case 12:
                // Fields: 2 float, 3 and 4 ints, 5 flag, 6 a nested object read through
                // W7.t_2.CREATOR; the same loop and end check as the camera branch apply.
                int strokeEnd = SafeParcelReader.validateObjectHeader(parcel);
                W7.t_2 strokeStamp = null;
                float strokeFloat = 0.0f;
                int strokeFirstInt = 0;
                int strokeSecondInt = 0;
                boolean strokeFlag = false;
                while (parcel.dataPosition() < strokeEnd) {
                    int strokeHeader = parcel.readInt();
                    char strokeField = (char) strokeHeader;
                    if (strokeField == 2) {
                        strokeFloat = SafeParcelReader.readFloat(parcel, strokeHeader);
                    } else if (strokeField == 3) {
                        strokeFirstInt = SafeParcelReader.readInt(parcel, strokeHeader);
                    } else if (strokeField == 4) {
                        strokeSecondInt = SafeParcelReader.readInt(parcel, strokeHeader);
                    } else if (strokeField == 5) {
                        strokeFlag = SafeParcelReader.readBoolean(parcel, strokeHeader);
                    } else if (strokeField != 6) {
                        SafeParcelReader.skipUnknownField(parcel, strokeHeader);
                    } else {
                        // A nested object arrives as its own sized block that createParcelable
                        // hands to the given CREATOR; if field 6 is missing, strokeStamp stays
                        // null.
                        strokeStamp = (W7.t_2) SafeParcelReader.createParcelable(parcel, strokeHeader, W7.t_2.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, strokeEnd);
                // Arguments follow id order 2 to 6, so the nested object from the highest id goes
                // last.
                return new W7.u_2(strokeFloat, strokeFirstInt, strokeSecondInt, strokeFlag, strokeStamp);
            case 13:
                // Fields: 2 is a nested object of the class that case 12 builds, read through its
                // CREATOR, and 3 is a double; arguments follow that id order.
                int spanEnd = SafeParcelReader.validateObjectHeader(parcel);
                W7.u_2 spanStyle = null;
                double spanDouble = 0.0d;
                while (parcel.dataPosition() < spanEnd) {
                    int spanHeader = parcel.readInt();
                    char spanField = (char) spanHeader;
                    if (spanField == 2) {
                        spanStyle = (W7.u_2) SafeParcelReader.createParcelable(parcel, spanHeader, W7.u_2.CREATOR);
                    } else if (spanField != 3) {
                        SafeParcelReader.skipUnknownField(parcel, spanHeader);
                    } else {
                        spanDouble = SafeParcelReader.readDouble(parcel, spanHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, spanEnd);
                return new W7.v_2(spanStyle, spanDouble);
            case 14:
                // Four LatLng values at ids 2 to 5 and a LatLngBounds at id 6, each left null when
                // its field is absent; they go to the constructor in id order.
                int regionEnd = SafeParcelReader.validateObjectHeader(parcel);
                LatLng firstCorner = null;
                LatLng secondCorner = null;
                LatLng thirdCorner = null;
                LatLng fourthCorner = null;
                LatLngBounds regionBounds = null;
                while (parcel.dataPosition() < regionEnd) {
                    int regionHeader = parcel.readInt();
                    char regionField = (char) regionHeader;
                    if (regionField == 2) {
                        firstCorner = (LatLng) SafeParcelReader.createParcelable(parcel, regionHeader, LatLng.CREATOR);
                    } else if (regionField == 3) {
                        secondCorner = (LatLng) SafeParcelReader.createParcelable(parcel, regionHeader, LatLng.CREATOR);
                    } else if (regionField == 4) {
                        thirdCorner = (LatLng) SafeParcelReader.createParcelable(parcel, regionHeader, LatLng.CREATOR);
                    } else if (regionField == 5) {
                        fourthCorner = (LatLng) SafeParcelReader.createParcelable(parcel, regionHeader, LatLng.CREATOR);
                    } else if (regionField != 6) {
                        SafeParcelReader.skipUnknownField(parcel, regionHeader);
                    } else {
                        regionBounds = (LatLngBounds) SafeParcelReader.createParcelable(parcel, regionHeader, LatLngBounds.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, regionEnd);
                return new W7.w_2(firstCorner, secondCorner, thirdCorner, fourthCorner, regionBounds);
            case 15:
                // Fields: 2 int, 3 binder, 4 a boxed Float that stays null when absent, so a
                // missing value is distinguishable from 0.
                int capEnd = SafeParcelReader.validateObjectHeader(parcel);
                W7.b markerIcon = null;
                int capInt = 0;
                IBinder binder = null;
                Float capFloat = null;
                while (parcel.dataPosition() < capEnd) {
                    int capHeader = parcel.readInt();
                    char capField = (char) capHeader;
                    if (capField == 2) {
                        capInt = SafeParcelReader.readInt(parcel, capHeader);
                    } else if (capField == 3) {
                        binder = SafeParcelReader.readIBinder(parcel, capHeader);
                    } else if (capField != 4) {
                        SafeParcelReader.skipUnknownField(parcel, capHeader);
                    } else {
                        capFloat = SafeParcelReader.readFloatObject(parcel, capHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, capEnd);
                // The binder is wrapped only when present; with no field 3, markerIcon stays null
                // and the object is built with a null second argument.
                if (binder != null) {
                    w7.b wrapper = w7.d_2.W(binder);
                    markerIcon = new W7.b(wrapper);
                }
                // Arguments are the int from id 2, the wrapped object or null, then the Float from
                // id 4.
                return new W7.d_2(capInt, markerIcon, capFloat);
            case 16:
                // Ids 2 to 10 map one to one onto the nine locals below; id 10 is a typed list
                // read through W7.n.CREATOR, and every absent field keeps its null, 0 or false
                // default.
                int circleEnd = SafeParcelReader.validateObjectHeader(parcel);
                LatLng circleCenter = null;
                double circleDouble = 0.0d;
                float circleFirstFloat = 0.0f;
                int circleFirstInt = 0;
                int circleSecondInt = 0;
                float circleSecondFloat = 0.0f;
                boolean circleFirstFlag = false;
                boolean circleSecondFlag = false;
                ArrayList circleItems = null;
                while (parcel.dataPosition() < circleEnd) {
                    int circleHeader = parcel.readInt();
                    switch ((char) circleHeader) {
                        case 2:
                            circleCenter = (LatLng) SafeParcelReader.createParcelable(parcel, circleHeader, LatLng.CREATOR);
                            break;
                        case 3:
                            circleDouble = SafeParcelReader.readDouble(parcel, circleHeader);
                            break;
                        case 4:
                            circleFirstFloat = SafeParcelReader.readFloat(parcel, circleHeader);
                            break;
                        case 5:
                            circleFirstInt = SafeParcelReader.readInt(parcel, circleHeader);
                            break;
                        case 6:
                            circleSecondInt = SafeParcelReader.readInt(parcel, circleHeader);
                            break;
                        case 7:
                            circleSecondFloat = SafeParcelReader.readFloat(parcel, circleHeader);
                            break;
                        case 8:
                            circleFirstFlag = SafeParcelReader.readBoolean(parcel, circleHeader);
                            break;
                        case 9:
                            circleSecondFlag = SafeParcelReader.readBoolean(parcel, circleHeader);
                            break;
                        case 10:
                            // createTypedList reads the whole list from this one field; if field
                            // 10 is absent, circleItems stays null rather than becoming an empty
                            // list.
                            circleItems = SafeParcelReader.createTypedList(parcel, circleHeader, W7.n.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, circleHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, circleEnd);
                // Built with the no-argument constructor and then filled; the nine assignments
                // below copy ids 2 through 10 in order.
                W7.f_2 circle = new W7.f_2();
                circle.a = circleCenter;
                circle.b = circleDouble;
                circle.c = circleFirstFloat;
                circle.d = circleFirstInt;
                circle.e = circleSecondInt;
                circle.f = circleSecondFloat;
                circle.g = circleFirstFlag;
                circle.h = circleSecondFlag;
                circle.i = circleItems;
                return circle;
            case 17:
                // Ids 2 to 13 are read: 2 binder, 3 LatLng, 4 and 5 floats, 6 bounds, 7 and 8
                // floats, 9 flag, 10 to 12 floats, 13 flag; a field that is absent keeps 0, false
                // or null.
                int overlayEnd = SafeParcelReader.validateObjectHeader(parcel);
                IBinder overlayBinder = null;
                LatLng overlayLatLng = null;
                LatLngBounds overlayBounds = null;
                float overlayFirstFloat = 0.0f;
                float overlaySecondFloat = 0.0f;
                float overlayThirdFloat = 0.0f;
                float overlayFourthFloat = 0.0f;
                boolean overlayFirstFlag = false;
                float overlayFifthFloat = 0.0f;
                float overlaySixthFloat = 0.0f;
                float overlaySeventhFloat = 0.0f;
                boolean overlaySecondFlag = false;
                while (parcel.dataPosition() < overlayEnd) {
                    int overlayHeader = parcel.readInt();
                    switch ((char) overlayHeader) {
                        case 2:
                            overlayBinder = SafeParcelReader.readIBinder(parcel, overlayHeader);
                            break;
                        case 3:
                            overlayLatLng = (LatLng) SafeParcelReader.createParcelable(parcel, overlayHeader, LatLng.CREATOR);
                            break;
                        case 4:
                            overlayFirstFloat = SafeParcelReader.readFloat(parcel, overlayHeader);
                            break;
                        case 5:
                            overlaySecondFloat = SafeParcelReader.readFloat(parcel, overlayHeader);
                            break;
                        case 6:
                            overlayBounds = (LatLngBounds) SafeParcelReader.createParcelable(parcel, overlayHeader, LatLngBounds.CREATOR);
                            break;
                        case 7:
                            overlayThirdFloat = SafeParcelReader.readFloat(parcel, overlayHeader);
                            break;
                        case 8:
                            overlayFourthFloat = SafeParcelReader.readFloat(parcel, overlayHeader);
                            break;
                        case 9:
                            overlayFirstFlag = SafeParcelReader.readBoolean(parcel, overlayHeader);
                            break;
                        case 10:
                            overlayFifthFloat = SafeParcelReader.readFloat(parcel, overlayHeader);
                            break;
                        case 11:
                            overlaySixthFloat = SafeParcelReader.readFloat(parcel, overlayHeader);
                            break;
                        case 12:
                            overlaySeventhFloat = SafeParcelReader.readFloat(parcel, overlayHeader);
                            break;
                        case 13:
                            overlaySecondFlag = SafeParcelReader.readBoolean(parcel, overlayHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, overlayHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, overlayEnd);
                W7.i_2 overlay = new W7.i_2();
                overlay.h = true;
                overlay.i = 0.0f;
                overlay.j = 0.5f;
                overlay.k = 0.5f;
                overlay.l = false;
                w7.b imageResource = w7.d_2.W(overlayBinder);
                overlay.a = new W7.b(imageResource);
                // The remaining assignments copy the parsed values in id order from 3 through 13.
                overlay.b = overlayLatLng;
                overlay.c = overlayFirstFloat;
                overlay.d = overlaySecondFloat;
                overlay.e = overlayBounds;
                overlay.f = overlayThirdFloat;
                overlay.g = overlayFourthFloat;
                overlay.h = overlayFirstFlag;
                overlay.i = overlayFifthFloat;
                overlay.j = overlaySixthFloat;
                overlay.k = overlaySeventhFloat;
                overlay.l = overlaySecondFlag;
                return overlay;
            case 18:
                // Field 2 is the southwest corner and field 3 the northeast, matching the
                // LatLngBounds constructor's argument order.
                int boundsEnd = SafeParcelReader.validateObjectHeader(parcel);
                LatLng southwest = null;
                LatLng northeast = null;
                while (parcel.dataPosition() < boundsEnd) {
                    int boundsHeader = parcel.readInt();
                    char boundsField = (char) boundsHeader;
                    if (boundsField == 2) {
                        southwest = (LatLng) SafeParcelReader.createParcelable(parcel, boundsHeader, LatLng.CREATOR);
                    } else if (boundsField != 3) {
                        SafeParcelReader.skipUnknownField(parcel, boundsHeader);
                    } else {
                        northeast = (LatLng) SafeParcelReader.createParcelable(parcel, boundsHeader, LatLng.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, boundsEnd);
                return new LatLngBounds(southwest, northeast);
            case 19:
                // Field 2 is latitude and field 3 longitude, both doubles defaulting to 0 when
                // absent.
                int latLngEnd = SafeParcelReader.validateObjectHeader(parcel);
                double latitude = 0.0d;
                double longitude = 0.0d;
                while (parcel.dataPosition() < latLngEnd) {
                    int latLngHeader = parcel.readInt();
                    char latLngField = (char) latLngHeader;
                    if (latLngField == 2) {
                        latitude = SafeParcelReader.readDouble(parcel, latLngHeader);
                    } else if (latLngField != 3) {
                        SafeParcelReader.skipUnknownField(parcel, latLngHeader);
                    } else {
                        longitude = SafeParcelReader.readDouble(parcel, latLngHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, latLngEnd);
                // The LatLng constructor clamps latitude to -90..90 and wraps longitude into
                // -180..180, so a stored longitude of 190 comes back as -170.
                return new LatLng(latitude, longitude);
            case 20:
                // One string field at id 2; every other id is skipped, and if id 2 is absent the
                // text passed on is null.
                int mapStyleEnd = SafeParcelReader.validateObjectHeader(parcel);
                String mapStyleText = null;
                while (parcel.dataPosition() < mapStyleEnd) {
                    int mapStyleHeader = parcel.readInt();
                    if (((char) mapStyleHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, mapStyleHeader);
                    } else {
                        mapStyleText = SafeParcelReader.createString(parcel, mapStyleHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, mapStyleEnd);
                return new W7.k_2(mapStyleText);
            case 21:
                // Ids 2 to 15 and 17 to 21 are read; id 16 has no case and is skipped like any
                // unknown id. Most numeric locals start at 0, but those for ids 12 and 14 start at
                // 0.5 and 1.0, and those become the values when the fields are absent.
                int markerEnd = SafeParcelReader.validateObjectHeader(parcel);
                LatLng markerPosition = null;
                String markerFirstText = null;
                String markerSecondText = null;
                IBinder markerIconBinder = null;
                float markerFirstFloat = 0.0f;
                float markerSecondFloat = 0.0f;
                boolean markerFirstFlag = false;
                boolean markerSecondFlag = false;
                IBinder markerViewBinder = null;
                boolean markerThirdFlag = false;
                float markerThirdFloat = 0.0f;
                float markerFourthFloat = 0.5f;
                float markerFifthFloat = 0.0f;
                float markerSixthFloat = 1.0f;
                float markerSeventhFloat = 0.0f;
                int markerFirstInt = 0;
                int markerSecondInt = 0;
                String markerThirdText = null;
                float markerEighthFloat = 0.0f;
                while (parcel.dataPosition() < markerEnd) {
                    int markerHeader = parcel.readInt();
                    switch ((char) markerHeader) {
                        case 2:
                            markerPosition = (LatLng) SafeParcelReader.createParcelable(parcel, markerHeader, LatLng.CREATOR);
                            break;
                        case 3:
                            markerFirstText = SafeParcelReader.createString(parcel, markerHeader);
                            break;
                        case 4:
                            markerSecondText = SafeParcelReader.createString(parcel, markerHeader);
                            break;
                        case 5:
                            markerIconBinder = SafeParcelReader.readIBinder(parcel, markerHeader);
                            break;
                        case 6:
                            markerFirstFloat = SafeParcelReader.readFloat(parcel, markerHeader);
                            break;
                        case 7:
                            markerSecondFloat = SafeParcelReader.readFloat(parcel, markerHeader);
                            break;
                        case 8:
                            markerFirstFlag = SafeParcelReader.readBoolean(parcel, markerHeader);
                            break;
                        case 9:
                            markerSecondFlag = SafeParcelReader.readBoolean(parcel, markerHeader);
                            break;
                        case 10:
                            markerThirdFlag = SafeParcelReader.readBoolean(parcel, markerHeader);
                            break;
                        case 11:
                            markerThirdFloat = SafeParcelReader.readFloat(parcel, markerHeader);
                            break;
                        case 12:
                            markerFourthFloat = SafeParcelReader.readFloat(parcel, markerHeader);
                            break;
                        case 13:
                            markerFifthFloat = SafeParcelReader.readFloat(parcel, markerHeader);
                            break;
                        case 14:
                            markerSixthFloat = SafeParcelReader.readFloat(parcel, markerHeader);
                            break;
                        case 15:
                            markerSeventhFloat = SafeParcelReader.readFloat(parcel, markerHeader);
                            break;
                        case 17:
                            markerFirstInt = SafeParcelReader.readInt(parcel, markerHeader);
                            break;
                        case 18:
                            markerViewBinder = SafeParcelReader.readIBinder(parcel, markerHeader);
                            break;
                        case 19:
                            markerSecondInt = SafeParcelReader.readInt(parcel, markerHeader);
                            break;
                        case 20:
                            markerThirdText = SafeParcelReader.createString(parcel, markerHeader);
                            break;
                        case 21:
                            markerEighthFloat = SafeParcelReader.readFloat(parcel, markerHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, markerHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, markerEnd);
                W7.m_2 marker = new W7.m_2(0);
                marker.e = 0.5f;
                marker.f = 1.0f;
                marker.h = true;
                marker.i = false;
                marker.j = 0.0f;
                marker.k = 0.5f;
                marker.l = 0.0f;
                marker.m = 1.0f;
                marker.o = 0;
                // Each parsed value is copied in here; a field absent from the data contributes
                // its local default, so a parcel with no id 12 gives 0.5 in that slot.
                marker.a = markerPosition;
                marker.b = markerFirstText;
                marker.c = markerSecondText;
                // The icon binder from id 5 is wrapped only when it was present; otherwise the
                // slot is set to null.
                if (markerIconBinder == null) {
                    marker.d = null;
                } else {
                    w7.b markerIconResource = w7.d_2.W(markerIconBinder);
                    marker.d = new W7.b(markerIconResource);
                }
                marker.e = markerFirstFloat;
                marker.f = markerSecondFloat;
                marker.g = markerFirstFlag;
                marker.h = markerSecondFlag;
                marker.i = markerThirdFlag;
                marker.j = markerThirdFloat;
                marker.k = markerFourthFloat;
                marker.l = markerFifthFloat;
                marker.m = markerSixthFloat;
                marker.n = markerSeventhFloat;
                marker.q = markerSecondInt;
                marker.o = markerFirstInt;
                // The view binder from id 18 goes through w7.d_2.W, and a non-null result goes
                // through w7.d_2.X and is cast to View, which throws ClassCastException if that
                // object is not a View.
                w7.b markerViewResource = w7.d_2.W(markerViewBinder);
                marker.p = markerViewResource == null ? null : (View) w7.d_2.X(markerViewResource);
                marker.r = markerThirdText;
                marker.s = markerEighthFloat;
                return marker;
            case 22:
                // Field 2 is an int and field 3 a boxed Float that stays null when absent;
                // arguments follow that id order.
                int patternEnd = SafeParcelReader.validateObjectHeader(parcel);
                int patternInt = 0;
                Float patternFloat = null;
                while (parcel.dataPosition() < patternEnd) {
                    int patternHeader = parcel.readInt();
                    char patternField = (char) patternHeader;
                    if (patternField == 2) {
                        patternInt = SafeParcelReader.readInt(parcel, patternHeader);
                    } else if (patternField != 3) {
                        SafeParcelReader.skipUnknownField(parcel, patternHeader);
                    } else {
                        patternFloat = SafeParcelReader.readFloatObject(parcel, patternHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, patternEnd);
                return new W7.n(patternInt, patternFloat);
            case 23:
                // Field 2 is the LatLng and fields 3 and 4 are strings; the constructor takes the
                // LatLng first, then the two strings in id order.
                int poiEnd = SafeParcelReader.validateObjectHeader(parcel);
                String poiFirstText = null;
                String poiSecondText = null;
                LatLng poiLatLng = null;
                while (parcel.dataPosition() < poiEnd) {
                    int poiHeader = parcel.readInt();
                    char poiField = (char) poiHeader;
                    if (poiField == 2) {
                        poiLatLng = (LatLng) SafeParcelReader.createParcelable(parcel, poiHeader, LatLng.CREATOR);
                    } else if (poiField == 3) {
                        poiFirstText = SafeParcelReader.createString(parcel, poiHeader);
                    } else if (poiField != 4) {
                        SafeParcelReader.skipUnknownField(parcel, poiHeader);
                    } else {
                        poiSecondText = SafeParcelReader.createString(parcel, poiHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, poiEnd);
                return new W7.o_2(poiLatLng, poiFirstText, poiSecondText);
            case 24:
                // Ids 2 to 13: 2 a LatLng list, 3 float, 4 int, 5 float, 6 to 8 flags, 9 and 10
                // nested objects of the class case 15 builds, 11 int, 12 and 13 typed lists.
                // Absent lists stay null rather than empty.
                int polylineEnd = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList polylinePoints = null;
                W7.d_2 polylineFirstCap = null;
                W7.d_2 polylineSecondCap = null;
                ArrayList polylineItems = null;
                ArrayList polylineSpans = null;
                int polylineFirstInt = 0;
                float polylineFirstFloat = 0.0f;
                float polylineSecondFloat = 0.0f;
                boolean polylineFirstFlag = false;
                boolean polylineSecondFlag = false;
                boolean polylineThirdFlag = false;
                int polylineSecondInt = 0;
                while (parcel.dataPosition() < polylineEnd) {
                    int polylineHeader = parcel.readInt();
                    switch ((char) polylineHeader) {
                        case 2:
                            polylinePoints = SafeParcelReader.createTypedList(parcel, polylineHeader, LatLng.CREATOR);
                            break;
                        case 3:
                            polylineFirstFloat = SafeParcelReader.readFloat(parcel, polylineHeader);
                            break;
                        case 4:
                            polylineFirstInt = SafeParcelReader.readInt(parcel, polylineHeader);
                            break;
                        case 5:
                            polylineSecondFloat = SafeParcelReader.readFloat(parcel, polylineHeader);
                            break;
                        case 6:
                            polylineFirstFlag = SafeParcelReader.readBoolean(parcel, polylineHeader);
                            break;
                        case 7:
                            polylineSecondFlag = SafeParcelReader.readBoolean(parcel, polylineHeader);
                            break;
                        case 8:
                            polylineThirdFlag = SafeParcelReader.readBoolean(parcel, polylineHeader);
                            break;
                        case 9:
                            polylineFirstCap = (W7.d_2) SafeParcelReader.createParcelable(parcel, polylineHeader, W7.d_2.CREATOR);
                            break;
                        case 10:
                            polylineSecondCap = (W7.d_2) SafeParcelReader.createParcelable(parcel, polylineHeader, W7.d_2.CREATOR);
                            break;
                        case 11:
                            polylineSecondInt = SafeParcelReader.readInt(parcel, polylineHeader);
                            break;
                        case 12:
                            polylineItems = SafeParcelReader.createTypedList(parcel, polylineHeader, W7.n.CREATOR);
                            break;
                        case 13:
                            polylineSpans = SafeParcelReader.createTypedList(parcel, polylineHeader, W7.v_2.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, polylineHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, polylineEnd);
                // The arguments follow id order exactly, 2 through 13; only the local names differ
                // from that order.
                return new W7.s_2(polylinePoints, polylineFirstFloat, polylineFirstInt, polylineSecondFloat, polylineFirstFlag, polylineSecondFlag, polylineThirdFlag, polylineFirstCap, polylineSecondCap, polylineSecondInt, polylineItems, polylineSpans);
            case 25:
                // A single binder at id 2, left null if absent and passed straight to the
                // constructor.
                int stampEnd = SafeParcelReader.validateObjectHeader(parcel);
                IBinder stampBinder = null;
                while (parcel.dataPosition() < stampEnd) {
                    int stampHeader = parcel.readInt();
                    if (((char) stampHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, stampHeader);
                    } else {
                        stampBinder = SafeParcelReader.readIBinder(parcel, stampHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, stampEnd);
                return new W7.t_2(stampBinder);
            case 26:
                // One int is read and dropped so the parcel position moves past this type's data;
                // the shared EmptyState.INSTANCE is returned, so every read yields the same
                // object.
                parcel.readInt();
                return EmptyState.INSTANCE;
            case 27:
                // A single string, null if null was written.
                return new TextState(parcel.readString());
            case 28:
                // A single string, laid out the same way as type 27 but building TextArgs.
                return new TextArgs(parcel.readString());
            default:
                // Every type number not listed above lands here, negative ones included. Unlike
                // the other tagged branches, ids start at 1: 1 and 3 are longs and 2 is an int.
                // The constructor takes the int first, then the longs in id order; for example,
                // fields 1 = 5, 2 = 7 and 3 = 9 produce new Z7.d_2(7, 5, 9).
                int recordEnd = SafeParcelReader.validateObjectHeader(parcel);
                long recordFirstLong = 0;
                int recordInt = 0;
                long recordSecondLong = 0;
                while (parcel.dataPosition() < recordEnd) {
                    int recordHeader = parcel.readInt();
                    char recordField = (char) recordHeader;
                    if (recordField == 1) {
                        recordFirstLong = SafeParcelReader.readLong(parcel, recordHeader);
                    } else if (recordField == 2) {
                        recordInt = SafeParcelReader.readInt(parcel, recordHeader);
                    } else if (recordField != 3) {
                        SafeParcelReader.skipUnknownField(parcel, recordHeader);
                    } else {
                        recordSecondLong = SafeParcelReader.readLong(parcel, recordHeader);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, recordEnd);
                return new Z7.d_2(recordInt, recordFirstLong, recordSecondLong);
        }
    }

    /**
     * Must mirror createFromParcel: each type number returns an array of the class its branch
     * builds, filled with nulls, so typed array reads get the right component type; a negative
     * size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new ErrorResult[size];
            case 1:
                return new CardResult[size];
            case 2:
                return new NonCardPayload[size];
            case 3:
                return new PricingViewModel[size];
            case 4:
                return new NonCardResultEntry[size];
            case 5:
                return new TextPair[size];
            case 6:
                return new CardBrandSelection[size];
            case 7:
                return new CardBrandSettings[size];
            case 8:
                return new ToggleState[size];
            case 9:
                return new SelectedCountryState[size];
            case 10:
                return new LabeledToggleState[size];
            case 11:
                return new CameraPosition[size];
            case 12:
                return new W7.u_2[size];
            case 13:
                return new W7.v_2[size];
            case 14:
                return new W7.w_2[size];
            case 15:
                // Type 15 builds W7.d_2, the same class that type 24 reads for its two nested cap
                // fields.
                return new W7.d_2[size];
            case 16:
                return new W7.f_2[size];
            case 17:
                return new W7.i_2[size];
            case 18:
                return new LatLngBounds[size];
            case 19:
                return new LatLng[size];
            case 20:
                return new W7.k_2[size];
            case 21:
                return new W7.m_2[size];
            case 22:
                return new W7.n[size];
            case 23:
                return new W7.o_2[size];
            case 24:
                return new W7.s_2[size];
            case 25:
                return new W7.t_2[size];
            case 26:
                // Type 26 always returns one shared INSTANCE, yet the array still has size
                // separate slots, all starting as null.
                return new EmptyState[size];
            case 27:
                return new TextState[size];
            case 28:
                return new TextArgs[size];
            default:
                // The default array class matches what the default branch of createFromParcel
                // builds, so unlisted type numbers stay consistent across both methods.
                return new Z7.d_2[size];
        }
    }
}

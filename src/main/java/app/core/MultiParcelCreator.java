/*
 * Rebuilds app.core value objects from an Android Parcel, with one result type per integer kind
 * fixed when the creator is constructed. createFromParcel switches on that kind and gets a bound
 * from D1_2.x. It then reads int headers in a loop while the parcel position stays below that
 * bound, dispatching on each header's low 16 bits to a D1_2 reader whose return type fits the
 * target local, and passing unmatched ids to D1_2.w. After the loop it calls D1_2.l with the same
 * bound and copies the locals into a new object, by field assignment or through a constructor.
 * Several kinds read nested objects through other types' CREATOR fields, and newArray uses the
 * same kind to allocate a typed array.
 */
package app.core;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.D1_2;

/**
 * One Creator instance serves twenty-eight branches: kinds 0 to 26 each pick a result type, and
 * every other value, negative ones included, falls to the default branch that builds Details.
 * Because the raw Parcelable.Creator type is used, both methods return Object or Object[], and
 * callers cast to the type that matches the kind.
 */
public final class MultiParcelCreator implements Parcelable.Creator
{
    /**
     * Selects the branch in both createFromParcel and newArray. It is final, so one instance
     * produces the same type for its whole life. The two methods agree only while their case
     * labels map each kind to the same type.
     */
    public final int kind;

    /**
     * Accepts any int without checking it; a value outside 0 to 26 is not rejected and selects the
     * Details branch in both methods.
     */
    public MultiParcelCreator(int kind)
    {
        this.kind = kind;
    }

    /**
     * Every branch starts its locals at Java defaults (0, 0.0, false or null), and a field whose
     * id never appears keeps that default. If an id appears twice, the later read wins, because
     * each read simply overwrites the local.
     */
    @Override // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel)
    {
        // The branches here line up with the switch in newArray. Adding a kind means adding a case
        // to both switches that name the same result type.
        switch (kind)
        {
            case 0:
            {
                // The loop compares parcel.dataPosition() against this bound, and the same value
                // is passed unchanged to D1_2.l after the loop. It is therefore obtained before
                // any field header is read.
                int end = D1_2.x(parcel);
                // Because the locals start at defaults, a parcel that carries none of ids 2 to 5
                // still yields a RouteStep, with priority 0 and all three strings null.
                int priority = 0;
                String label = null;
                String value = null;
                String hint = null;
                // The loop ends on parcel position alone, not on a field count. Fields may arrive
                // in any order, and the switch handles each one as it comes.
                while (parcel.dataPosition() < end)
                {
                    // Each field starts with one int header. It is decoded here for dispatch and
                    // is also passed whole to the reader chosen below.
                    int fieldHeader = parcel.readInt();
                    // Casting the int to char keeps only its low 16 bits, so the upper half never
                    // affects which case runs. For example, a header of 0x00100003 has low bits 3
                    // and selects the label read.
                    switch ((char) fieldHeader)
                    {
                    case 2:
                        priority = D1_2.s(parcel, fieldHeader);
                        break;
                    case 3:
                        label = D1_2.g(parcel, fieldHeader);
                        break;
                    case 4:
                        value = D1_2.g(parcel, fieldHeader);
                        break;
                    case 5:
                        hint = D1_2.g(parcel, fieldHeader);
                        break;
                    // Ids this type does not list, such as 0, 1, or 6 and above, raise no error:
                    // the parcel and header go to D1_2.w and the loop continues.
                    default:
                        D1_2.w(parcel, fieldHeader);
                        break;
                    }
                }
                // Runs only once the loop has ended, with the bound taken at the start of this
                // branch. Every branch pairs D1_2.x before its loop with D1_2.l after it in the
                // same way.
                D1_2.l(parcel, end);
                // The object is created only after all reads are done, so an exception thrown by a
                // reader means no RouteStep is returned at all.
                RouteStep routeStep = new RouteStep();
                routeStep.priority = priority;
                routeStep.label = label;
                routeStep.value = value;
                routeStep.hint = hint;
                return routeStep;
            }
            case 1:
            {
                int end = D1_2.x(parcel);
                // Both coordinates default to 0.0, so a parcel missing id 2 or id 3 leaves that
                // coordinate at 0.0, with nothing to show it was absent.
                double latitude = 0.0d;
                double longitude = 0.0d;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    // The if chain is inverted. Id 2 reads latitude, any id other than 3 goes to
                    // D1_2.w, and only id 3 reaches the final else that reads longitude. For
                    // example, ids 2, 7, 3 in that order fill latitude, pass 7 to D1_2.w, then
                    // fill longitude.
                    if (fieldId == 2)
                    {
                        latitude = D1_2.o(parcel, fieldHeader);
                    }
                    else if (fieldId != 3)
                    {
                        D1_2.w(parcel, fieldHeader);
                    }
                    else
                    {
                        longitude = D1_2.o(parcel, fieldHeader);
                    }
                }
                D1_2.l(parcel, end);
                Coordinates2 coordinates2 = new Coordinates2();
                coordinates2.latitude = latitude;
                coordinates2.longitude = longitude;
                return coordinates2;
            }
            case 2:
            {
                // Reads seven string fields at ids 2 to 8, in the same order as the ContactDetails
                // fields assigned below. Kind 22 reads the same seven names at ids 1 to 7 into
                // Header.
                int end = D1_2.x(parcel);
                String formattedName = null;
                String pronunciation = null;
                String prefix = null;
                String firstName = null;
                String middleName = null;
                String lastName = null;
                String suffix = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    // Every listed id maps to a string read through D1_2.g, so any id below 2 or
                    // above 8 takes the default branch.
                    switch ((char) fieldHeader)
                    {
                    case 2:
                        formattedName = D1_2.g(parcel, fieldHeader);
                        break;
                    case 3:
                        pronunciation = D1_2.g(parcel, fieldHeader);
                        break;
                    case 4:
                        prefix = D1_2.g(parcel, fieldHeader);
                        break;
                    case 5:
                        firstName = D1_2.g(parcel, fieldHeader);
                        break;
                    case 6:
                        middleName = D1_2.g(parcel, fieldHeader);
                        break;
                    case 7:
                        lastName = D1_2.g(parcel, fieldHeader);
                        break;
                    case 8:
                        suffix = D1_2.g(parcel, fieldHeader);
                        break;
                    default:
                        D1_2.w(parcel, fieldHeader);
                        break;
                    }
                }
                D1_2.l(parcel, end);
                ContactDetails contactDetails = new ContactDetails();
                contactDetails.formattedName = formattedName;
                contactDetails.pronunciation = pronunciation;
                contactDetails.prefix = prefix;
                contactDetails.firstName = firstName;
                contactDetails.middleName = middleName;
                contactDetails.lastName = lastName;
                contactDetails.suffix = suffix;
                return contactDetails;
            }
            case 3:
            {
                int end = D1_2.x(parcel);
                // id stays 0 when field 2 is absent, which cannot be told apart from an id that
                // was sent as 0.
                int id = 0;
                String label = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    // Same inverted chain as kind 1: id 2 reads the int, id 3 falls through to the
                    // last else and reads the label, and every other id goes to D1_2.w.
                    if (fieldId == 2)
                    {
                        id = D1_2.s(parcel, fieldHeader);
                    }
                    else if (fieldId != 3)
                    {
                        D1_2.w(parcel, fieldHeader);
                    }
                    else
                    {
                        label = D1_2.g(parcel, fieldHeader);
                    }
                }
                D1_2.l(parcel, end);
                IdLabel idLabel = new IdLabel();
                idLabel.id = id;
                idLabel.label = label;
                return idLabel;
            }
            case 4:
            {
                // Reads two strings at ids 2 and 3. Kinds 4 and 5 share this two-string shape and
                // differ only in the result type; kinds 24 and 25 repeat it with ids starting at
                // 1.
                int end = D1_2.x(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 2)
                    {
                        first = D1_2.g(parcel, fieldHeader);
                    }
                    else if (fieldId != 3)
                    {
                        D1_2.w(parcel, fieldHeader);
                    }
                    else
                    {
                        second = D1_2.g(parcel, fieldHeader);
                    }
                }
                D1_2.l(parcel, end);
                // Apart from the type created, this branch matches kind 5 line for line.
                StringPairParcel stringPairParcel = new StringPairParcel();
                stringPairParcel.first = first;
                stringPairParcel.second = second;
                return stringPairParcel;
            }
            case 5:
            {
                int end = D1_2.x(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 2)
                    {
                        first = D1_2.g(parcel, fieldHeader);
                    }
                    else if (fieldId != 3)
                    {
                        D1_2.w(parcel, fieldHeader);
                    }
                    else
                    {
                        second = D1_2.g(parcel, fieldHeader);
                    }
                }
                D1_2.l(parcel, end);
                // A PairParcelable is also what kind 10 reads as a nested object at its id 11,
                // through PairParcelable.CREATOR.
                PairParcelable pairParcelable = new PairParcelable();
                pairParcelable.first = first;
                pairParcelable.second = second;
                return pairParcelable;
            }
            case 6:
            {
                int end = D1_2.x(parcel);
                // type is declared first but sits last in id order: tag is id 2, value is id 3,
                // and type is id 4, which the chain reaches only through its final else.
                int type = 0;
                String tag = null;
                String value = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 2)
                    {
                        tag = D1_2.g(parcel, fieldHeader);
                    }
                    else if (fieldId == 3)
                    {
                        value = D1_2.g(parcel, fieldHeader);
                    }
                    else if (fieldId != 4)
                    {
                        D1_2.w(parcel, fieldHeader);
                    }
                    else
                    {
                        // The int comes from D1_2.s. Kind 26 reads the same three fields at ids 1
                        // to 3 and passes them to the Mark constructor in tag, value, type order.
                        type = D1_2.s(parcel, fieldHeader);
                    }
                }
                D1_2.l(parcel, end);
                TaggedValue taggedValue = new TaggedValue();
                taggedValue.tag = tag;
                taggedValue.value = value;
                taggedValue.type = type;
                return taggedValue;
            }
            case 7:
            {
                int end = D1_2.x(parcel);
                int id = 0;
                // enabled starts false, so a ToggleState built from a parcel without id 3 reads as
                // disabled.
                boolean enabled = false;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 2)
                    {
                        id = D1_2.s(parcel, fieldHeader);
                    }
                    else if (fieldId != 3)
                    {
                        D1_2.w(parcel, fieldHeader);
                    }
                    else
                    {
                        // The boolean comes from D1_2.m, the same reader used for boolean fields
                        // in kinds 10, 11 and 16.
                        enabled = D1_2.m(parcel, fieldHeader);
                    }
                }
                D1_2.l(parcel, end);
                ToggleState toggleState = new ToggleState();
                toggleState.id = id;
                toggleState.enabled = enabled;
                return toggleState;
            }
            case 8:
            {
                int end = D1_2.x(parcel);
                // timestamp is a long and the only field in this branch read through D1_2.u; the
                // four int fields all use D1_2.s.
                long timestamp = 0;
                int width = 0;
                int height = 0;
                int id = 0;
                int rotation = 0;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 2)
                    {
                        width = D1_2.s(parcel, fieldHeader);
                    }
                    else if (fieldId == 3)
                    {
                        height = D1_2.s(parcel, fieldHeader);
                    }
                    else if (fieldId == 4)
                    {
                        id = D1_2.s(parcel, fieldHeader);
                    }
                    else if (fieldId == 5)
                    {
                        // The long sits at id 5, between the int ids 4 and 6, so the id order
                        // differs from the constructor argument order below.
                        timestamp = D1_2.u(parcel, fieldHeader);
                    }
                    else if (fieldId != 6)
                    {
                        D1_2.w(parcel, fieldHeader);
                    }
                    else
                    {
                        rotation = D1_2.s(parcel, fieldHeader);
                    }
                }
                D1_2.l(parcel, end);
                // Arguments go in the order width, height, id, rotation, timestamp, which is ids
                // 2, 3, 4, 6, 5. Four of them are ints, so reordering them would still compile but
                // put values into the wrong parameters.
                return new ParcelableRecord(width, height, id, rotation, timestamp);
            }
            case 9:
            {
                int end = D1_2.x(parcel);
                int type = 0;
                // items stays null, not an empty array, when id 3 is missing, so code reading
                // StringList.items has to handle null.
                String[] items = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 2)
                    {
                        type = D1_2.s(parcel, fieldHeader);
                    }
                    else if (fieldId != 3)
                    {
                        D1_2.w(parcel, fieldHeader);
                    }
                    else
                    {
                        // The whole string array comes from D1_2.h, the same reader that fills
                        // string arrays in kinds 13, 14 and 18.
                        items = D1_2.h(parcel, fieldHeader);
                    }
                }
                D1_2.l(parcel, end);
                StringList stringList = new StringList();
                stringList.type = type;
                stringList.items = items;
                return stringList;
            }
            case 10:
            {
                int end = D1_2.x(parcel);
                // The largest branch, with seventeen fields at ids 2 to 18. It mixes int, string,
                // boolean and double scalars, a Point array, a byte array, and nine nested
                // objects, each read through the CREATOR of its own type.
                int snapshotKind = 0;
                String rawText = null;
                String displayText = null;
                Point[] points = null;
                boolean enabled = false;
                double value = 0.0d;
                // Each nested local stays null unless its id appears, so a Snapshot can carry any
                // subset of the nine nested objects, including none.
                RouteStep routeStep = null;
                IdLabel idLabel = null;
                StringPairParcel stringPair = null;
                TaggedValue taggedValue = null;
                PairParcelable pair = null;
                Coordinates2 coordinates = null;
                ParcelableStrings strings = null;
                RouteParcelable route = null;
                Details details = null;
                byte[] data = null;
                // valueKind is declared after the nested objects but is read from id 5, right
                // after the two strings.
                int valueKind = 0;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader)
                    {
                    case 2:
                        snapshotKind = D1_2.s(parcel, fieldHeader);
                        break;
                    case 3:
                        rawText = D1_2.g(parcel, fieldHeader);
                        break;
                    case 4:
                        displayText = D1_2.g(parcel, fieldHeader);
                        break;
                    case 5:
                        valueKind = D1_2.s(parcel, fieldHeader);
                        break;
                    case 6:
                        // The Point array is built through android.graphics.Point.CREATOR, the
                        // platform's own Creator, while every other CREATOR passed in this branch
                        // belongs to an app.core type.
                        points = (Point[])D1_2.j(parcel, fieldHeader, Point.CREATOR);
                        break;
                    case 7:
                        // Ids 7 to 15 each read one nested object through D1_2.f and cast the
                        // Object result. In every case, the cast type and the CREATOR passed name
                        // the same type.
                        routeStep = (RouteStep)D1_2.f(parcel, fieldHeader, RouteStep.CREATOR);
                        break;
                    case 8:
                        idLabel = (IdLabel)D1_2.f(parcel, fieldHeader, IdLabel.CREATOR);
                        break;
                    case 9:
                        stringPair = (StringPairParcel)D1_2.f(parcel, fieldHeader, StringPairParcel.CREATOR);
                        break;
                    case 10:
                        taggedValue = (TaggedValue)D1_2.f(parcel, fieldHeader, TaggedValue.CREATOR);
                        break;
                    case 11:
                        pair = (PairParcelable)D1_2.f(parcel, fieldHeader, PairParcelable.CREATOR);
                        break;
                    case 12:
                        coordinates = (Coordinates2)D1_2.f(parcel, fieldHeader, Coordinates2.CREATOR);
                        break;
                    case 13:
                        strings = (ParcelableStrings)D1_2.f(parcel, fieldHeader, ParcelableStrings.CREATOR);
                        break;
                    case 14:
                        route = (RouteParcelable)D1_2.f(parcel, fieldHeader, RouteParcelable.CREATOR);
                        break;
                    case 15:
                        details = (Details)D1_2.f(parcel, fieldHeader, Details.CREATOR);
                        break;
                    case 16:
                        // The byte array arrives at id 16, after all the nested objects, even
                        // though the assignments below set data right after rawText. The
                        // assignment order there does not follow the ids.
                        data = D1_2.c(parcel, fieldHeader);
                        break;
                    case 17:
                        enabled = D1_2.m(parcel, fieldHeader);
                        break;
                    case 18:
                        value = D1_2.o(parcel, fieldHeader);
                        break;
                    default:
                        D1_2.w(parcel, fieldHeader);
                        break;
                    }
                }
                D1_2.l(parcel, end);
                // Each local goes to the Snapshot field of the same meaning, regardless of id
                // order. A new field needs both a case in the switch above and a line in this
                // block, or it is read and then dropped.
                Snapshot snapshot = new Snapshot();
                snapshot.kind = snapshotKind;
                snapshot.rawText = rawText;
                snapshot.data = data;
                snapshot.displayText = displayText;
                snapshot.valueKind = valueKind;
                snapshot.points = points;
                snapshot.enabled = enabled;
                snapshot.value = value;
                snapshot.routeStep = routeStep;
                snapshot.idLabel = idLabel;
                snapshot.stringPair = stringPair;
                snapshot.taggedValue = taggedValue;
                snapshot.pair = pair;
                snapshot.coordinates = coordinates;
                snapshot.strings = strings;
                snapshot.route = route;
                snapshot.details = details;
                return snapshot;
            }
            case 11:
            {
                int end = D1_2.x(parcel);
                String rawValue = null;
                // Seven scalar fields at ids 2 to 8 plus a string at id 9. Kind 16 has the same
                // eight fields shifted down to ids 1 to 8 and builds Options instead.
                int year = 0;
                int month = 0;
                int day = 0;
                int hour = 0;
                int minute = 0;
                int second = 0;
                // utc is the boolean at id 8 and stays false when that id is absent.
                boolean utc = false;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader)
                    {
                    case 2:
                        year = D1_2.s(parcel, fieldHeader);
                        break;
                    case 3:
                        month = D1_2.s(parcel, fieldHeader);
                        break;
                    case 4:
                        day = D1_2.s(parcel, fieldHeader);
                        break;
                    case 5:
                        hour = D1_2.s(parcel, fieldHeader);
                        break;
                    case 6:
                        minute = D1_2.s(parcel, fieldHeader);
                        break;
                    case 7:
                        second = D1_2.s(parcel, fieldHeader);
                        break;
                    case 8:
                        utc = D1_2.m(parcel, fieldHeader);
                        break;
                    case 9:
                        rawValue = D1_2.g(parcel, fieldHeader);
                        break;
                    default:
                        D1_2.w(parcel, fieldHeader);
                        break;
                    }
                }
                D1_2.l(parcel, end);
                // The values are stored exactly as read, with no range check. A month of 0 or 13,
                // or a negative hour, ends up in the object unchanged.
                PricingArgsParcel pricingArgsParcel = new PricingArgsParcel();
                pricingArgsParcel.year = year;
                pricingArgsParcel.month = month;
                pricingArgsParcel.day = day;
                pricingArgsParcel.hour = hour;
                pricingArgsParcel.minute = minute;
                pricingArgsParcel.second = second;
                pricingArgsParcel.utc = utc;
                pricingArgsParcel.rawValue = rawValue;
                return pricingArgsParcel;
            }
            case 12:
            {
                int end = D1_2.x(parcel);
                String summary = null;
                String description = null;
                String location = null;
                String organizer = null;
                String status = null;
                // Both nested times are read through PricingArgsParcel.CREATOR and differ only by
                // id: 7 for the start and 8 for the end.
                PricingArgsParcel startTime = null;
                PricingArgsParcel endTime = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader)
                    {
                    case 2:
                        summary = D1_2.g(parcel, fieldHeader);
                        break;
                    case 3:
                        description = D1_2.g(parcel, fieldHeader);
                        break;
                    case 4:
                        location = D1_2.g(parcel, fieldHeader);
                        break;
                    case 5:
                        organizer = D1_2.g(parcel, fieldHeader);
                        break;
                    case 6:
                        status = D1_2.g(parcel, fieldHeader);
                        break;
                    case 7:
                        // Shares its CREATOR with id 8, so the id alone decides whether the value
                        // lands in start or end; swapping the two ids would swap the times.
                        startTime = (PricingArgsParcel)D1_2.f(parcel, fieldHeader, PricingArgsParcel.CREATOR);
                        break;
                    case 8:
                        endTime = (PricingArgsParcel)D1_2.f(parcel, fieldHeader, PricingArgsParcel.CREATOR);
                        break;
                    default:
                        D1_2.w(parcel, fieldHeader);
                        break;
                    }
                }
                D1_2.l(parcel, end);
                ParcelableStrings parcelableStrings = new ParcelableStrings();
                parcelableStrings.summary = summary;
                parcelableStrings.description = description;
                parcelableStrings.location = location;
                parcelableStrings.organizer = organizer;
                parcelableStrings.status = status;
                parcelableStrings.start = startTime;
                parcelableStrings.end = endTime;
                return parcelableStrings;
            }
            case 13:
            {
                int end = D1_2.x(parcel);
                int type = 0;
                String[] items = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    // Has the same int-plus-string-array shape as kind 9, but ids start at 1 here:
                    // type at id 1 and items at id 2.
                    if (fieldId == 1)
                    {
                        type = D1_2.s(parcel, fieldHeader);
                    }
                    else if (fieldId != 2)
                    {
                        D1_2.w(parcel, fieldHeader);
                    }
                    else
                    {
                        items = D1_2.h(parcel, fieldHeader);
                    }
                }
                D1_2.l(parcel, end);
                // Tags takes items first and type second, the reverse of their ids.
                return new Tags(items, type);
            }
            case 14:
            {
                int end = D1_2.x(parcel);
                // Holds one nested ContactDetails, two strings and four arrays. The contact and
                // every array stay null when their ids are absent.
                ContactDetails contact = null;
                String organization = null;
                String title = null;
                IdLabel[] idLabels = null;
                RouteStep[] routeSteps = null;
                String[] entries = null;
                StringList[] stringLists = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader)
                    {
                    case 2:
                        contact = (ContactDetails)D1_2.f(parcel, fieldHeader, ContactDetails.CREATOR);
                        break;
                    case 3:
                        organization = D1_2.g(parcel, fieldHeader);
                        break;
                    case 4:
                        title = D1_2.g(parcel, fieldHeader);
                        break;
                    case 5:
                        // The three arrays of app.core types at ids 5, 6 and 8 come through D1_2.j
                        // with the element type's CREATOR and are cast to that array type, in the
                        // same way kind 10 reads its Point array.
                        idLabels = (IdLabel[])D1_2.j(parcel, fieldHeader, IdLabel.CREATOR);
                        break;
                    case 6:
                        routeSteps = (RouteStep[])D1_2.j(parcel, fieldHeader, RouteStep.CREATOR);
                        break;
                    case 7:
                        // entries, at id 7, is a plain String array from D1_2.h rather than one
                        // built through a CREATOR.
                        entries = D1_2.h(parcel, fieldHeader);
                        break;
                    case 8:
                        stringLists = (StringList[])D1_2.j(parcel, fieldHeader, StringList.CREATOR);
                        break;
                    default:
                        D1_2.w(parcel, fieldHeader);
                        break;
                    }
                }
                D1_2.l(parcel, end);
                RouteParcelable routeParcelable = new RouteParcelable();
                routeParcelable.contact = contact;
                routeParcelable.organization = organization;
                routeParcelable.title = title;
                routeParcelable.idLabels = idLabels;
                routeParcelable.routeSteps = routeSteps;
                routeParcelable.entries = entries;
                routeParcelable.stringLists = stringLists;
                return routeParcelable;
            }
            case 15:
            {
                int end = D1_2.x(parcel);
                // Shaped like kind 10 but numbered from 1. Format is at id 1, two strings at 2 and
                // 3, raw bytes at 4, points at 5, valueType at 6, and nine nested objects at 7 to
                // 15.
                int format = 0;
                String rawValue = null;
                String displayValue = null;
                Point[] points = null;
                int valueType = 0;
                StatusParcel statusParcel = null;
                IntStringParcelable intStringParcelable = null;
                NamedPairParcelable namedPairParcelable = null;
                Mark mark = null;
                TwoStringParcelable twoStringParcelable = null;
                Range range = null;
                Link link = null;
                Body body = null;
                Summary summary = null;
                byte[] rawBytes = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader)
                    {
                    // Id 1 is a real field here, unlike kind 10, whose switch starts at 2 and
                    // sends id 1 to D1_2.w.
                    case 1:
                        format = D1_2.s(parcel, fieldHeader);
                        break;
                    case 2:
                        rawValue = D1_2.g(parcel, fieldHeader);
                        break;
                    case 3:
                        displayValue = D1_2.g(parcel, fieldHeader);
                        break;
                    case 4:
                        // rawBytes arrives at id 4, early in the order, whereas kind 10 puts its
                        // byte array at id 16, after the nested objects.
                        rawBytes = D1_2.c(parcel, fieldHeader);
                        break;
                    case 5:
                        points = (Point[])D1_2.j(parcel, fieldHeader, Point.CREATOR);
                        break;
                    case 6:
                        valueType = D1_2.s(parcel, fieldHeader);
                        break;
                    case 7:
                        statusParcel = (StatusParcel)D1_2.f(parcel, fieldHeader, StatusParcel.CREATOR);
                        break;
                    case 8:
                        intStringParcelable = (IntStringParcelable)D1_2.f(parcel, fieldHeader, IntStringParcelable.CREATOR);
                        break;
                    case 9:
                        namedPairParcelable = (NamedPairParcelable)D1_2.f(parcel, fieldHeader, NamedPairParcelable.CREATOR);
                        break;
                    case 10:
                        mark = (Mark)D1_2.f(parcel, fieldHeader, Mark.CREATOR);
                        break;
                    case 11:
                        twoStringParcelable = (TwoStringParcelable)D1_2.f(parcel, fieldHeader, TwoStringParcelable.CREATOR);
                        break;
                    case 12:
                        range = (Range)D1_2.f(parcel, fieldHeader, Range.CREATOR);
                        break;
                    case 13:
                        link = (Link)D1_2.f(parcel, fieldHeader, Link.CREATOR);
                        break;
                    case 14:
                        body = (Body)D1_2.f(parcel, fieldHeader, Body.CREATOR);
                        break;
                    case 15:
                        summary = (Summary)D1_2.f(parcel, fieldHeader, Summary.CREATOR);
                        break;
                    default:
                        D1_2.w(parcel, fieldHeader);
                        break;
                    }
                }
                D1_2.l(parcel, end);
                // The fifteen arguments follow ids 1 to 15 in order. Some neighbours share a type,
                // such as the two Strings and the two ints, so a swap between them would still
                // compile and mix values up.
                return new Record(format, rawValue, displayValue, rawBytes, points, valueType, statusParcel, intStringParcelable, namedPairParcelable, mark, twoStringParcelable, range, link, body, summary);
            }
            case 16:
            {
                int end = D1_2.x(parcel);
                // Same fields as kind 11, at ids 1 to 8: six ints, the boolean utc at 7 and the
                // string rawValue at 8.
                String rawValue = null;
                int year = 0;
                int month = 0;
                int day = 0;
                int hour = 0;
                // utc is declared between hour and minute, matching where the Options constructor
                // takes it.
                boolean utc = false;
                int minute = 0;
                int second = 0;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader)
                    {
                    case 1:
                        year = D1_2.s(parcel, fieldHeader);
                        break;
                    case 2:
                        month = D1_2.s(parcel, fieldHeader);
                        break;
                    case 3:
                        day = D1_2.s(parcel, fieldHeader);
                        break;
                    case 4:
                        hour = D1_2.s(parcel, fieldHeader);
                        break;
                    case 5:
                        minute = D1_2.s(parcel, fieldHeader);
                        break;
                    case 6:
                        second = D1_2.s(parcel, fieldHeader);
                        break;
                    case 7:
                        utc = D1_2.m(parcel, fieldHeader);
                        break;
                    case 8:
                        rawValue = D1_2.g(parcel, fieldHeader);
                        break;
                    default:
                        D1_2.w(parcel, fieldHeader);
                        break;
                    }
                }
                D1_2.l(parcel, end);
                // Arguments go in the order rawValue, year, month, day, hour, utc, minute, second,
                // which is not id order. The ids run from year at 1 through second at 6, then utc
                // at 7 and rawValue at 8.
                return new Options(rawValue, year, month, day, hour, utc, minute, second);
            }
            case 17:
            {
                int end = D1_2.x(parcel);
                // Five strings at ids 1 to 5 and two nested Options at 6 and 7. This is kind 12's
                // layout moved one id lower, with Options in place of PricingArgsParcel.
                String summary = null;
                String description = null;
                String location = null;
                String organizer = null;
                String status = null;
                Options startOptions = null;
                Options endOptions = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader)
                    {
                    case 1:
                        summary = D1_2.g(parcel, fieldHeader);
                        break;
                    case 2:
                        description = D1_2.g(parcel, fieldHeader);
                        break;
                    case 3:
                        location = D1_2.g(parcel, fieldHeader);
                        break;
                    case 4:
                        organizer = D1_2.g(parcel, fieldHeader);
                        break;
                    case 5:
                        status = D1_2.g(parcel, fieldHeader);
                        break;
                    case 6:
                        // Start and end share Options.CREATOR; only the id, 6 or 7, tells them
                        // apart.
                        startOptions = (Options)D1_2.f(parcel, fieldHeader, Options.CREATOR);
                        break;
                    case 7:
                        endOptions = (Options)D1_2.f(parcel, fieldHeader, Options.CREATOR);
                        break;
                    default:
                        D1_2.w(parcel, fieldHeader);
                        break;
                    }
                }
                D1_2.l(parcel, end);
                // Arguments follow ids 1 to 7 in order; the five String arguments are all
                // interchangeable to the compiler.
                return new Link(summary, description, location, organizer, status, startOptions, endOptions);
            }
            case 18:
            {
                int end = D1_2.x(parcel);
                // Same shape as kind 14 but numbered from 1: a nested Header at id 1, strings at 2
                // and 3, arrays built through a CREATOR at 4, 5 and 7, and a string array at 6.
                Header header = null;
                String organization = null;
                String title = null;
                IntStringParcelable[] intStringParcelables = null;
                StatusParcel[] statusParcels = null;
                String[] entries = null;
                Tags[] tagsArray = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader)
                    {
                    case 1:
                        // Header here takes the place that ContactDetails has in kind 14; both are
                        // read with D1_2.f and their own CREATOR.
                        header = (Header)D1_2.f(parcel, fieldHeader, Header.CREATOR);
                        break;
                    case 2:
                        organization = D1_2.g(parcel, fieldHeader);
                        break;
                    case 3:
                        title = D1_2.g(parcel, fieldHeader);
                        break;
                    case 4:
                        intStringParcelables = (IntStringParcelable[])D1_2.j(parcel, fieldHeader, IntStringParcelable.CREATOR);
                        break;
                    case 5:
                        statusParcels = (StatusParcel[])D1_2.j(parcel, fieldHeader, StatusParcel.CREATOR);
                        break;
                    case 6:
                        entries = D1_2.h(parcel, fieldHeader);
                        break;
                    case 7:
                        tagsArray = (Tags[])D1_2.j(parcel, fieldHeader, Tags.CREATOR);
                        break;
                    default:
                        D1_2.w(parcel, fieldHeader);
                        break;
                    }
                }
                D1_2.l(parcel, end);
                // Arguments follow ids 1 to 7 in order. entries, at id 6, is the only array in
                // this branch read without a CREATOR.
                return new Body(header, organization, title, intStringParcelables, statusParcels, entries, tagsArray);
            }
            case 19:
            {
                int end = D1_2.x(parcel);
                // Fourteen string fields at ids 1 to 14. The default branch reads the same
                // fourteen names at ids 2 to 15 into Details.
                String documentType = null;
                String firstName = null;
                String middleName = null;
                String lastName = null;
                String gender = null;
                String street = null;
                String city = null;
                String state = null;
                String zip = null;
                String licenseNumber = null;
                String issueDate = null;
                String expiryDate = null;
                String birthDate = null;
                String issuingCountry = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader)
                    {
                    case 1:
                        documentType = D1_2.g(parcel, fieldHeader);
                        break;
                    case 2:
                        firstName = D1_2.g(parcel, fieldHeader);
                        break;
                    case 3:
                        middleName = D1_2.g(parcel, fieldHeader);
                        break;
                    case 4:
                        lastName = D1_2.g(parcel, fieldHeader);
                        break;
                    case 5:
                        gender = D1_2.g(parcel, fieldHeader);
                        break;
                    case 6:
                        street = D1_2.g(parcel, fieldHeader);
                        break;
                    case 7:
                        city = D1_2.g(parcel, fieldHeader);
                        break;
                    case 8:
                        state = D1_2.g(parcel, fieldHeader);
                        break;
                    case 9:
                        zip = D1_2.g(parcel, fieldHeader);
                        break;
                    case 10:
                        licenseNumber = D1_2.g(parcel, fieldHeader);
                        break;
                    case 11:
                        issueDate = D1_2.g(parcel, fieldHeader);
                        break;
                    case 12:
                        expiryDate = D1_2.g(parcel, fieldHeader);
                        break;
                    case 13:
                        birthDate = D1_2.g(parcel, fieldHeader);
                        break;
                    case 14:
                        issuingCountry = D1_2.g(parcel, fieldHeader);
                        break;
                    default:
                        D1_2.w(parcel, fieldHeader);
                        break;
                    }
                }
                D1_2.l(parcel, end);
                // Every argument is a String, so the compiler cannot catch a misordered pair. The
                // order here is id order, 1 to 14.
                return new Summary(documentType, firstName, middleName, lastName, gender, street, city, state, zip, licenseNumber, issueDate, expiryDate, birthDate, issuingCountry);
            }
            case 20:
            {
                int end = D1_2.x(parcel);
                // code stays 0 and the three strings stay null when their ids are missing.
                int code = 0;
                String title = null;
                String message = null;
                String note = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    // The chain checks ids 1, 2 and 3 in turn and sends any id other than 4 to
                    // D1_2.w. Only an id of 4 reaches the final else that reads note.
                    if (fieldId == 1)
                    {
                        code = D1_2.s(parcel, fieldHeader);
                    }
                    else if (fieldId == 2)
                    {
                        title = D1_2.g(parcel, fieldHeader);
                    }
                    else if (fieldId == 3)
                    {
                        message = D1_2.g(parcel, fieldHeader);
                    }
                    else if (fieldId != 4)
                    {
                        D1_2.w(parcel, fieldHeader);
                    }
                    else
                    {
                        note = D1_2.g(parcel, fieldHeader);
                    }
                }
                D1_2.l(parcel, end);
                // Arguments follow ids 1 to 4 in order.
                return new StatusParcel(code, title, message, note);
            }
            case 21:
            {
                int end = D1_2.x(parcel);
                // Two doubles read through D1_2.o at ids 1 and 2. As in kind 1, a missing value
                // stays 0.0.
                double low = 0.0d;
                double high = 0.0d;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1)
                    {
                        low = D1_2.o(parcel, fieldHeader);
                    }
                    else if (fieldId != 2)
                    {
                        D1_2.w(parcel, fieldHeader);
                    }
                    else
                    {
                        high = D1_2.o(parcel, fieldHeader);
                    }
                }
                D1_2.l(parcel, end);
                // Values go to Range exactly as read, with no check that low is at most high. A
                // parcel carrying low 5.0 and high 2.0 yields Range(5.0, 2.0).
                return new Range(low, high);
            }
            case 22:
            {
                int end = D1_2.x(parcel);
                // Same seven names as kind 2, numbered 1 to 7 instead of 2 to 8. Here id 8 is not
                // listed and goes to D1_2.w.
                String formattedName = null;
                String pronunciation = null;
                String prefix = null;
                String firstName = null;
                String middleName = null;
                String lastName = null;
                String suffix = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader)
                    {
                    case 1:
                        formattedName = D1_2.g(parcel, fieldHeader);
                        break;
                    case 2:
                        pronunciation = D1_2.g(parcel, fieldHeader);
                        break;
                    case 3:
                        prefix = D1_2.g(parcel, fieldHeader);
                        break;
                    case 4:
                        firstName = D1_2.g(parcel, fieldHeader);
                        break;
                    case 5:
                        middleName = D1_2.g(parcel, fieldHeader);
                        break;
                    case 6:
                        lastName = D1_2.g(parcel, fieldHeader);
                        break;
                    case 7:
                        suffix = D1_2.g(parcel, fieldHeader);
                        break;
                    default:
                        D1_2.w(parcel, fieldHeader);
                        break;
                    }
                }
                D1_2.l(parcel, end);
                // Arguments follow ids 1 to 7 in order, all Strings.
                return new Header(formattedName, pronunciation, prefix, firstName, middleName, lastName, suffix);
            }
            case 23:
            {
                int end = D1_2.x(parcel);
                // The same int-and-label pair as kind 3, but at ids 1 and 2.
                int id = 0;
                String label = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1)
                    {
                        id = D1_2.s(parcel, fieldHeader);
                    }
                    else if (fieldId != 2)
                    {
                        D1_2.w(parcel, fieldHeader);
                    }
                    else
                    {
                        label = D1_2.g(parcel, fieldHeader);
                    }
                }
                D1_2.l(parcel, end);
                // id comes first and label second, matching their id order.
                return new IntStringParcelable(id, label);
            }
            case 24:
            {
                int end = D1_2.x(parcel);
                // Two strings at ids 1 and 2. Kinds 24 and 25 differ only in the type they return.
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1)
                    {
                        first = D1_2.g(parcel, fieldHeader);
                    }
                    else if (fieldId != 2)
                    {
                        D1_2.w(parcel, fieldHeader);
                    }
                    else
                    {
                        second = D1_2.g(parcel, fieldHeader);
                    }
                }
                D1_2.l(parcel, end);
                return new NamedPairParcelable(first, second);
            }
            case 25:
            {
                int end = D1_2.x(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1)
                    {
                        first = D1_2.g(parcel, fieldHeader);
                    }
                    else if (fieldId != 2)
                    {
                        D1_2.w(parcel, fieldHeader);
                    }
                    else
                    {
                        second = D1_2.g(parcel, fieldHeader);
                    }
                }
                D1_2.l(parcel, end);
                // Same reads as kind 24; only the returned type changes.
                return new TwoStringParcelable(first, second);
            }
            case 26:
            {
                int end = D1_2.x(parcel);
                // type is declared first but read last: tag at id 1, value at id 2, and type at id
                // 3, reached through the final else.
                int type = 0;
                String tag = null;
                String value = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    char fieldId = (char) fieldHeader;
                    if (fieldId == 1)
                    {
                        tag = D1_2.g(parcel, fieldHeader);
                    }
                    else if (fieldId == 2)
                    {
                        value = D1_2.g(parcel, fieldHeader);
                    }
                    else if (fieldId != 3)
                    {
                        D1_2.w(parcel, fieldHeader);
                    }
                    else
                    {
                        type = D1_2.s(parcel, fieldHeader);
                    }
                }
                D1_2.l(parcel, end);
                // Mark takes tag, value, type, which is their id order, even though the locals are
                // declared in a different order.
                return new Mark(tag, value, type);
            }
            // Reached for kind 27 and for every other value outside 0 to 26, negatives included.
            // An unexpected kind therefore yields a Details object rather than an exception.
            default:
            {
                int end = D1_2.x(parcel);
                // Fourteen strings at ids 2 to 15, the same names that kind 19 reads at ids 1 to
                // 14.
                String documentType = null;
                String firstName = null;
                String middleName = null;
                String lastName = null;
                String gender = null;
                String street = null;
                String city = null;
                String state = null;
                String zip = null;
                String licenseNumber = null;
                String issueDate = null;
                String expiryDate = null;
                String birthDate = null;
                String issuingCountry = null;
                while (parcel.dataPosition() < end)
                {
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader)
                    {
                    // Id 1, which carries documentType in kind 19, is not listed here and goes to
                    // D1_2.w.
                    case 2:
                        documentType = D1_2.g(parcel, fieldHeader);
                        break;
                    case 3:
                        firstName = D1_2.g(parcel, fieldHeader);
                        break;
                    case 4:
                        middleName = D1_2.g(parcel, fieldHeader);
                        break;
                    case 5:
                        lastName = D1_2.g(parcel, fieldHeader);
                        break;
                    case 6:
                        gender = D1_2.g(parcel, fieldHeader);
                        break;
                    case 7:
                        street = D1_2.g(parcel, fieldHeader);
                        break;
                    case 8:
                        city = D1_2.g(parcel, fieldHeader);
                        break;
                    case 9:
                        state = D1_2.g(parcel, fieldHeader);
                        break;
                    case 10:
                        zip = D1_2.g(parcel, fieldHeader);
                        break;
                    case 11:
                        licenseNumber = D1_2.g(parcel, fieldHeader);
                        break;
                    case 12:
                        issueDate = D1_2.g(parcel, fieldHeader);
                        break;
                    case 13:
                        expiryDate = D1_2.g(parcel, fieldHeader);
                        break;
                    case 14:
                        birthDate = D1_2.g(parcel, fieldHeader);
                        break;
                    case 15:
                        issuingCountry = D1_2.g(parcel, fieldHeader);
                        break;
                    default:
                        D1_2.w(parcel, fieldHeader);
                        break;
                    }
                }
                D1_2.l(parcel, end);
                // Details is filled by field assignment, like the results of kinds 0 to 7, 9 to 12
                // and 14, rather than through a constructor.
                Details details = new Details();
                details.documentType = documentType;
                details.firstName = firstName;
                details.middleName = middleName;
                details.lastName = lastName;
                details.gender = gender;
                details.street = street;
                details.city = city;
                details.state = state;
                details.zip = zip;
                details.licenseNumber = licenseNumber;
                details.issueDate = issueDate;
                details.expiryDate = expiryDate;
                details.birthDate = birthDate;
                details.issuingCountry = issuingCountry;
                return details;
            }
        }
    }

    /**
     * Allocates an array of the type that createFromParcel returns for the same kind, with every
     * slot null. A negative size makes the array allocation throw NegativeArraySizeException.
     */
    @Override // android.os.Parcelable$Creator
    public final Object[] newArray(int size)
    {
        // The case labels mirror createFromParcel: kind 3, for example, returns IdLabel objects
        // there and IdLabel[] here.
        switch (kind)
        {
            case 0:
                return new RouteStep[size];
            case 1:
                return new Coordinates2[size];
            case 2:
                return new ContactDetails[size];
            case 3:
                return new IdLabel[size];
            case 4:
                return new StringPairParcel[size];
            case 5:
                return new PairParcelable[size];
            case 6:
                return new TaggedValue[size];
            case 7:
                return new ToggleState[size];
            case 8:
                return new ParcelableRecord[size];
            case 9:
                return new StringList[size];
            case 10:
                return new Snapshot[size];
            case 11:
                return new PricingArgsParcel[size];
            case 12:
                return new ParcelableStrings[size];
            case 13:
                return new Tags[size];
            case 14:
                return new RouteParcelable[size];
            case 15:
                return new Record[size];
            case 16:
                return new Options[size];
            case 17:
                return new Link[size];
            case 18:
                return new Body[size];
            case 19:
                return new Summary[size];
            case 20:
                return new StatusParcel[size];
            case 21:
                return new Range[size];
            case 22:
                return new Header[size];
            case 23:
                return new IntStringParcelable[size];
            case 24:
                return new NamedPairParcelable[size];
            case 25:
                return new TwoStringParcelable[size];
            case 26:
                return new Mark[size];
            // As in createFromParcel's default branch, any kind outside 0 to 26 gives a Details
            // array.
            default:
                return new Details[size];
        }
    }
}

/*
 * Rebuilds a ContentData from a Parcel by reading fifteen values in one fixed order. That order
 * must match the one used when writing; a change on either side shifts every later read.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.NestedParcel;

public final class ContentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String firstText = parcel.readString();
        // Four strings (first, second, third and detail) turn null into an empty string.
        // optionalText, extraText and trailingText stay null.
        if (firstText == null) {
            firstText = "";
        }
        int number = parcel.readInt();
        String secondRaw = parcel.readString();
        String secondText = secondRaw == null ? "" : secondRaw;
        String thirdRaw = parcel.readString();
        String thirdText = thirdRaw == null ? "" : thirdRaw;
        String optionalText = parcel.readString();
        // lastFlag starts true and becomes false only when the final byte is 0. As with every flag
        // here, any nonzero byte, such as 2, reads as true.
        boolean lastFlag = true;
        boolean firstFlag = parcel.readByte() != 0;
        NestedParcel nested = (NestedParcel) parcel.readParcelable(NestedParcel.class.getClassLoader());
        String extraText = parcel.readString();
        boolean secondFlag = parcel.readByte() != 0;
        boolean thirdFlag = parcel.readByte() != 0;
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        // Anything other than an Integer, including null, becomes a null optionalNumber.
        Integer optionalNumber = readValue instanceof Integer ? (Integer) readValue : null;
        String detailRaw = parcel.readString();
        String detailText = detailRaw == null ? "" : detailRaw;
        boolean fourthFlag = parcel.readByte() != 0;
        String trailingText = parcel.readString();
        if (parcel.readByte() == 0) {
            lastFlag = false;
        }
        return new ContentData(firstText, number, secondText, thirdText, optionalText, firstFlag, nested, extraText, secondFlag, thirdFlag, optionalNumber, detailText, fourthFlag, trailingText, lastFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Returns a typed ContentData array of the requested size, with every slot null.
        return new ContentData[size];
    }
}

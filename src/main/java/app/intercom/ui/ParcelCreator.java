/*
 * A single Parcelable.Creator that serves six types, chosen by the variant given at construction.
 * These are a plain phone state, two option-set states, a toggle entry and two enums.
 * createFromParcel reads fields in a fixed order that must match the order their writeToParcel
 * used. Any variant above 4 takes the default branch.
 */
package app.intercom.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.functions.Function0;
import app.parcel.ParcelHelpers;

import java.util.LinkedHashSet;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int variant;

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.variant) {
            case 0:
                // newArray returns an array of i nulls of the variant's type. The default variant
                // yields ChatRepository[].
                return new NormalPhoneState[i];
            case 1:
                return new PrimaryOptionsState[i];
            case 2:
                return new SecondaryOptionsState[i];
            case 3:
                return new ToggleEntry[i];
            case 4:
                return new EntryKind[i];
            default:
                return new ChatRepository[i];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Object result;
        switch (this.variant) {
            case 0:
                result = new NormalPhoneState(FieldVisibility.valueOf(parcel.readString()));
                break;
            case 1: {
                String readString = parcel.readString();
                LinkedHashSet linkedHashSet;
                // A 0 marker stands for a null set. Otherwise a size follows, and then that many
                // strings.
                if (parcel.readInt() == 0) {
                    linkedHashSet = null;
                } else {
                    int size = parcel.readInt();
                    linkedHashSet = new LinkedHashSet<>(size);
                    // The loop relies on readStringInto returning the next counter and stops when
                    // it equals size. LinkedHashSet keeps insertion order and collapses
                    // duplicates.
                    for (int i = 0; i != size; i = ParcelHelpers.readStringInto(parcel, linkedHashSet, i, 1)) {}
                }
                // After the set, the visibility is restored by enum name and the Function0 through
                // Java serialization.
                result = new PrimaryOptionsState(readString, linkedHashSet, FieldVisibility.valueOf(parcel.readString()), (Function0) parcel.readSerializable());
                break;
            }
            case 2: {
                String readString2 = parcel.readString();
                LinkedHashSet linkedHashSet2;
                if (parcel.readInt() == 0) {
                    linkedHashSet2 = null;
                } else {
                    int size = parcel.readInt();
                    linkedHashSet2 = new LinkedHashSet<>(size);
                    // Same layout as variant 1: a marker, a size, then the strings.
                    for (int i = 0; i != size; i = ParcelHelpers.readStringInto(parcel, linkedHashSet2, i, 1)) {}
                }
                result = new SecondaryOptionsState(readString2, linkedHashSet2, FieldVisibility.valueOf(parcel.readString()), (Function0) parcel.readSerializable());
                break;
            }
            case 3:
                // The boolean is stored as an int, where any non-zero value means true. The nested
                // state loads through ToggleEntry's class loader.
                result = new ToggleEntry(parcel.readString(), parcel.readInt() != 0, (StateParcelable) parcel.readParcelable(ToggleEntry.class.getClassLoader()));
                break;
            case 4:
                // valueOf throws IllegalArgumentException for an unknown name.
                result = EntryKind.valueOf(parcel.readString());
                break;
            default:
                result = ChatRepository.valueOf(parcel.readString());
                break;
        }
        return result;
    }

    public ParcelCreator(int i) {
        this.variant = i;
    }
}

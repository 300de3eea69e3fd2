/*
 * Holds a list of splice events and carries it through a parcel. writeToParcel writes an event
 * count and each event's fields inline. The parcel constructor reads them back through
 * SpliceEvent's parcel constructor in the same order.
 */
package scte35;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class SpliceScheduleCommand extends SpliceCommand {
    public static final Parcelable.Creator<SpliceScheduleCommand> CREATOR =
            new ParcelCreator(1);
    public final List events;

    public SpliceScheduleCommand(ArrayList arrayList) {
        // Wraps the caller's list without copying, so later changes to that list show through
        // events.
        this.events = Collections.unmodifiableList(arrayList);
    }

    public SpliceScheduleCommand(Parcel parcel) {
        int readInt = parcel.readInt();
        // A negative count makes this ArrayList constructor throw IllegalArgumentException.
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i < readInt; i++) {
            arrayList.add(new SpliceEvent(parcel));
        }
        this.events = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        List list = this.events;
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            SpliceEvent spliceEvent = (SpliceEvent) list.get(i);
            parcel.writeLong(spliceEvent.spliceEventId);
            parcel.writeByte(spliceEvent.spliceEventCancel ? (byte) 1 : (byte) 0);
            parcel.writeByte(spliceEvent.outOfNetwork ? (byte) 1 : (byte) 0);
            parcel.writeByte(spliceEvent.programSplice ? (byte) 1 : (byte) 0);
            List componentList = spliceEvent.components;
            int componentCount = componentList.size();
            parcel.writeInt(componentCount);
            for (int j = 0; j < componentCount; j++) {
                SpliceComponent spliceComponent = (SpliceComponent) componentList.get(j);
                parcel.writeInt(spliceComponent.componentTag);
                parcel.writeLong(spliceComponent.ptsTime);
            }
            parcel.writeLong(spliceEvent.utcSpliceTime);
            parcel.writeByte(spliceEvent.autoReturn ? (byte) 1 : (byte) 0);
            parcel.writeLong(spliceEvent.breakDuration);
            parcel.writeInt(spliceEvent.uniqueProgramId);
            parcel.writeInt(spliceEvent.availNum);
            parcel.writeInt(spliceEvent.availsExpected);
        }
    }
}

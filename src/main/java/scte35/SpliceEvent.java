/*
 * Carries the fields of one splice event. It is built either from values or by reading a parcel in
 * the exact order SpliceScheduleCommand.writeToParcel writes them.
 */
package scte35;

import android.os.Parcel;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class SpliceEvent {

    public final boolean autoReturn;
    public final long breakDuration;
    /**
     * Unmodifiable view; any call that would change it throws UnsupportedOperationException.
     */
    public final List components;
    public final int availNum;
    public final int availsExpected;
    public final boolean outOfNetwork;
    public final boolean programSplice;
    public final boolean spliceEventCancel;
    public final long spliceEventId;
    public final long utcSpliceTime;
    public final int uniqueProgramId;

    public SpliceEvent(
            long spliceEventId,
            boolean spliceEventCancel,
            boolean outOfNetwork,
            boolean programSplice,
            ArrayList components,
            long utcSpliceTime,
            boolean autoReturn,
            long breakDuration,
            int uniqueProgramId,
            int availNum,
            int availsExpected) {
        this.spliceEventId = spliceEventId;
        this.spliceEventCancel = spliceEventCancel;
        this.outOfNetwork = outOfNetwork;
        this.programSplice = programSplice;
        // The list is wrapped, not copied, so later changes to the caller's ArrayList show through
        // this view.
        this.components = Collections.unmodifiableList(components);
        this.utcSpliceTime = utcSpliceTime;
        this.autoReturn = autoReturn;
        this.breakDuration = breakDuration;
        this.uniqueProgramId = uniqueProgramId;
        this.availNum = availNum;
        this.availsExpected = availsExpected;
    }

    public SpliceEvent(Parcel parcel) {
        this.spliceEventId = parcel.readLong();
        // Only a byte equal to 1 counts as true; 0 and any other byte read as false.
        this.spliceEventCancel = parcel.readByte() == 1;
        this.outOfNetwork = parcel.readByte() == 1;
        this.programSplice = parcel.readByte() == 1;
        // Component count, then that many int-tag and long-time pairs; a negative count makes the
        // ArrayList constructor throw IllegalArgumentException.
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i < readInt; i++) {
            arrayList.add(new SpliceComponent(parcel.readInt(), parcel.readLong()));
        }
        this.components = Collections.unmodifiableList(arrayList);
        // Fields after the component pairs follow in writer order: a time long, a flag byte, a
        // duration long, then three ints.
        this.utcSpliceTime = parcel.readLong();
        this.autoReturn = parcel.readByte() == 1;
        this.breakDuration = parcel.readLong();
        this.uniqueProgramId = parcel.readInt();
        this.availNum = parcel.readInt();
        this.availsExpected = parcel.readInt();
    }
}

/*
 * Time signal splice command holding a PTS time and a playback position, with a helper that parses
 * an optional 33-bit time from a byte array.
 */
package scte35;

import app.receivers.ParsableByteArray;

import app.ui.sheet.UnsupportedOperations;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeSignalCommand extends SpliceCommand {
    public static final Parcelable.Creator<TimeSignalCommand> CREATOR =
            new ParcelCreator(2);
    public final long playbackPositionUs;
    public final long ptsTime;

    /**
     * ptsTime comes first, matching writeToParcel and the kind 2 read in ParcelCreator.
     */
    public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
        this.ptsTime = ptsTime;
        this.playbackPositionUs = playbackPositionUs;
    }

    /**
     * Example: a flag byte of 0x81 and next 32 bits of 0x10 give 0x100000010. Adding an offset of
     * 0x100000000 yields 0x200000010, which the 33-bit mask wraps to 0x10. When the top flag bit
     * is clear, only the flag byte is consumed.
     */
    public static long parsePtsTime(long offset, ParsableByteArray parsableByteArray) {
        long flags = parsableByteArray.readUnsignedByte();
        if ((128 & flags) != 0) {
            // 33-bit time: low bit of the flag byte plus the next 32 bits, offset and wrapped to 33 bits
            return 0x1ffffffffL & ((((1 & flags) << 32) | parsableByteArray.readUnsignedInt()) + offset);
        }
        // no time given
        return -9223372036854775807L;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SCTE-35 TimeSignalCommand { ptsTime=");
        sb.append(this.ptsTime);
        sb.append(", playbackPositionUs= ");
        return UnsupportedOperations.appendAndToString(this.playbackPositionUs, " }", sb);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.ptsTime);
        parcel.writeLong(this.playbackPositionUs);
    }
}

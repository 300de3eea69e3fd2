/*
 * Rebuilds this package's parcelable types from a Parcel, the type chosen by mode, and allocates
 * typed arrays for them. Each case reads fields in a fixed order, which must match the order the
 * object was written in; one read out of place shifts every later read. Booleans travel as ints
 * where nonzero means true, enums as their names, sets and lists as a count followed by the
 * elements, and Kf.Y_2 and Kf.l_2 values as nested parcelables loaded with the target class's
 * class loader. createFromParcel and newArray share the mode numbering, 0 to 26 plus a default.
 */
package app.conversation.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed per instance; modes 0 to 26 map to specific types, and any other value, negatives
     * included, is treated as VersionBadge in both methods.
     */
    public final int mode;

    public ParcelCreator(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object obj0;
        switch (this.mode) {
            case 0:
                Kf.Y_2 addressConfig0 = (Kf.Y_2) parcel.readParcelable(AccountState.class.getClassLoader());
                int count1 = parcel.readInt();
                // The size comes before the elements, and LinkedHashSet keeps the elements in the
                // order they were read.
                LinkedHashSet set = new LinkedHashSet(count1);
                // The counter moves only through the value unnamed.n.q returns, and the loop ends
                // when it equals count1 exactly; a negative count1 already makes the LinkedHashSet
                // constructor throw before the loop starts.
                for (int i = 0; i != count1; i = unnamed.n.q(parcel, set, i, 1)) {
                }
                int count2 = parcel.readInt();
                LinkedHashSet<FilterKind> set2 = new LinkedHashSet<>(count2);
                for (int i2 = 0; i2 != count2; i2++) {
                    // Enum.valueOf throws on a null string or on a name that matches no FilterKind
                    // constant, which aborts the whole read.
                    set2.add(FilterKind.valueOf(parcel.readString()));
                }
                // Arguments are evaluated left to right, so the parcel order here is a boolean
                // int, then the Kf.l_2, then a second boolean int.
                return new AccountState(addressConfig0, set, set2, parcel.readInt() != 0, (Kf.l_2) parcel.readParcelable(AccountState.class.getClassLoader()), parcel.readInt() != 0);
            case 1:
                obj0 = AddressCard.Companion;
                return new AddressCard((Kf.Y_2) parcel.readParcelable(AddressCard.class.getClassLoader()));
            case 2:
                obj0 = CompanyCard.Companion;
                return new CompanyCard((Kf.Y_2) parcel.readParcelable(CompanyCard.class.getClassLoader()));
            case 3:
                obj0 = FileListViewModel.Companion;
                return new FileListViewModel((Kf.Y_2) parcel.readParcelable(FileListViewModel.class.getClassLoader()));
            case 4:
                obj0 = MapInterface.Companion;
                return new MapInterface((Kf.Y_2) parcel.readParcelable(MapInterface.class.getClassLoader()));
            case 5:
                // The int is read and thrown away only to keep the parcel position in step with
                // what was written for this type.
                parcel.readInt();
                return new LoadingMarker();
            case 6:
                parcel.readInt();
                return new ErrorMarker();
            case 7:
                obj0 = BoundingBox.Companion;
                return new BoundingBox((Kf.Y_2) parcel.readParcelable(BoundingBox.class.getClassLoader()));
            case 8:
                obj0 = LiveDataState.Companion;
                // The Kf.Y_2 is read into a local first because it comes before the int in the
                // parcel while the constructor takes the int first; inlining both calls would swap
                // the two reads.
                Kf.Y_2 liveDataConfig = (Kf.Y_2) parcel.readParcelable(LiveDataState.class.getClassLoader());
                return new LiveDataState(parcel.readInt(), liveDataConfig);
            case 9:
                Kf.Y_2 addressConfig1 = (Kf.Y_2) parcel.readParcelable(ChatHistory.class.getClassLoader());
                int i3 = parcel.readInt();
                LinkedHashSet strings = new LinkedHashSet(i3);
                for (int i4 = 0; i4 != i3; i4 = unnamed.n.q(parcel, strings, i4, 1)) {
                }
                return new ChatHistory(addressConfig1, strings);
            case 10:
                return new KeyValue(parcel.readString(), parcel.readString());
            case 11:
                Kf.Y_2 addressConfig2 = (Kf.Y_2) parcel.readParcelable(ComposedMessage.class.getClassLoader());
                // The status name sits between the address and the list count; an unknown name
                // makes valueOf throw.
                MessageStatus messageStatus = MessageStatus.valueOf(parcel.readString());
                int count3 = parcel.readInt();
                ArrayList list = new ArrayList(count3);
                // Elements are read through KeyValue.CREATOR, and as with the sets the loop
                // depends on the counter returned by c0.q0_2.i matching count3 exactly.
                for (int i5 = 0; i5 != count3; i5 = c0.q0_2.i(KeyValue.CREATOR, parcel, list, i5, 1)) {
                }
                return new ComposedMessage(addressConfig2, messageStatus, list);
            case 12:
                obj0 = ShareTarget.Companion;
                return new ShareTarget((Kf.Y_2) parcel.readParcelable(ShareTarget.class.getClassLoader()));
            case 13:
                parcel.readInt();
                // Returns the existing singleton instead of a new object, so identity checks
                // against EmptyState.INSTANCE still hold after unparceling.
                return EmptyState.INSTANCE;
            case 14:
                return new SettingsEventSink(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 15:
                obj0 = ThemeOption.Companion;
                return new ThemeOption((Kf.Y_2) parcel.readParcelable(ThemeOption.class.getClassLoader()));
            case 16:
                obj0 = ColorOption.Companion;
                return new ColorOption((Kf.Y_2) parcel.readParcelable(ColorOption.class.getClassLoader()));
            case 17:
                obj0 = TimeLimit.Companion;
                // Same order as LiveDataState: the Kf.Y_2 first, then the int, hence the local.
                Kf.Y_2 timeLimitConfig = (Kf.Y_2) parcel.readParcelable(TimeLimit.class.getClassLoader());
                return new TimeLimit(parcel.readInt(), timeLimitConfig);
            case 18:
                obj0 = DurationLimit.Companion;
                Kf.Y_2 durationLimitConfig = (Kf.Y_2) parcel.readParcelable(DurationLimit.class.getClassLoader());
                return new DurationLimit(parcel.readInt(), durationLimitConfig);
            case 19:
                Kf.Y_2 addressConfig3 = (Kf.Y_2) parcel.readParcelable(ConversationFilter.class.getClassLoader());
                MessageStatus messageStatus1 = MessageStatus.valueOf(parcel.readString());
                obj0 = ConversationFilter.Companion;
                return new ConversationFilter(addressConfig3, messageStatus1);
            case 20:
                parcel.readInt();
                return NoneFilter.INSTANCE;
            case 21:
                obj0 = AttachmentPreview.Companion;
                return new AttachmentPreview((Kf.Y_2) parcel.readParcelable(AttachmentPreview.class.getClassLoader()));
            case 22:
                Kf.Y_2 addressConfig4 = (Kf.Y_2) parcel.readParcelable(ReplyOption.class.getClassLoader());
                Density density = Density.valueOf(parcel.readString());
                obj0 = ReplyOption.Companion;
                return new ReplyOption(addressConfig4, density);
            case 23:
                return new FileInfo(parcel.readString(), parcel.readString());
            case 24:
                obj0 = Countdown.Companion;
                Kf.Y_2 countdownConfig = (Kf.Y_2) parcel.readParcelable(Countdown.class.getClassLoader());
                return new Countdown(parcel.readInt(), countdownConfig);
            case 25:
                String string0 = parcel.readString();
                int i6 = parcel.readInt();
                ArrayList arrayList0 = new ArrayList(i6);
                for (int i7 = 0; i7 != i6; i7++) {
                    // Each element is read as its own parcelable with AttachmentGroup's class
                    // loader.
                    arrayList0.add(parcel.readParcelable(AttachmentGroup.class.getClassLoader()));
                }
                // A leading int 0 means no FileInfo; any other value is followed by FileInfo's
                // fields, read straight through FileInfo.CREATOR without a class name in the
                // parcel.
                return new AttachmentGroup(string0, arrayList0, (FileInfo) (parcel.readInt() == 0 ? null : FileInfo.CREATOR.createFromParcel(parcel)));
            case 26:
                obj0 = ArticleSummary.Companion;
                // Read order follows argument order: the Kf.Y_2, an int, a TextGranularity name, a
                // Priority name and a boolean int.
                return new ArticleSummary((Kf.Y_2) parcel.readParcelable(ArticleSummary.class.getClassLoader()), parcel.readInt(), TextGranularity.valueOf(parcel.readString()), Priority.valueOf(parcel.readString()), parcel.readInt() != 0);
            default:
                obj0 = VersionBadge.Companion;
                Kf.Y_2 versionBadgeConfig = (Kf.Y_2) parcel.readParcelable(VersionBadge.class.getClassLoader());
                return new VersionBadge(parcel.readInt(), versionBadgeConfig);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.mode) {
            case 0:
                return new AccountState[i];
            case 1:
                return new AddressCard[i];
            case 2:
                return new CompanyCard[i];
            case 3:
                return new FileListViewModel[i];
            case 4:
                return new MapInterface[i];
            case 5:
                return new LoadingMarker[i];
            case 6:
                return new ErrorMarker[i];
            case 7:
                return new BoundingBox[i];
            case 8:
                return new LiveDataState[i];
            case 9:
                return new ChatHistory[i];
            case 10:
                return new KeyValue[i];
            case 11:
                return new ComposedMessage[i];
            case 12:
                return new ShareTarget[i];
            case 13:
                return new EmptyState[i];
            case 14:
                return new SettingsEventSink[i];
            case 15:
                return new ThemeOption[i];
            case 16:
                return new ColorOption[i];
            case 17:
                return new TimeLimit[i];
            case 18:
                return new DurationLimit[i];
            case 19:
                return new ConversationFilter[i];
            case 20:
                return new NoneFilter[i];
            case 21:
                return new AttachmentPreview[i];
            case 22:
                return new ReplyOption[i];
            case 23:
                return new FileInfo[i];
            case 24:
                return new Countdown[i];
            case 25:
                return new AttachmentGroup[i];
            case 26:
                return new ArticleSummary[i];
            default:
                return new VersionBadge[i];
        }
    }
}

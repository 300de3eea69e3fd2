/*
 * Abstract Parcelable base serialized with NavigationEvent. Its Companion's serializer() returns
 * that same NavigationEvent instance, so both ways of getting the serializer agree.
 */
package app.conversation.ui;

import kotlinx.serialization.Serializable;
import android.os.Parcelable;

@Serializable(with = NavigationEvent.class)
public abstract class RideParcelBase implements Parcelable {
    public static final SegmentCompanion Companion = new SegmentCompanion();
}

/*
 * An empty abstract base that makes its subclasses Android Parcelable.
 */
package app.ui.forms;

import android.os.Parcelable;

public abstract class ParcelableModel implements Parcelable {
}

/*
 * Marker binder interface that adds nothing to IInterface.
 */
package app.ui.components;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
}

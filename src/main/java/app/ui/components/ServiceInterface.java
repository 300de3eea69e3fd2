/*
 * Marker binder interface with no members beyond IInterface.
 */
package app.ui.components;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}

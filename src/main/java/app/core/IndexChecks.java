/*
 * Argument checks: one rejects an end index past the size, the other requires CreationExtras to
 * carry the Application.
 */
package app.core;

import android.app.Application;
import app.ui.sheet.UnsupportedOperations;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class IndexChecks {
    public static final int DEFAULT_VALUE = 0;

    /**
     * An index equal to size passes as an exclusive end bound; only index > size throws.
     */
    public static final void checkToIndex(int index, int size) {
        if (index > size) {
            throw new IndexOutOfBoundsException(UnsupportedOperations.concat("toIndex (", ") is greater than size (", ").", index, size));
        }
    }

    public static final Application requireApplication(CreationExtras creationExtras) {
        // A missing Application fails with IllegalArgumentException instead of returning null.
        Object obj = creationExtras.get(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
        if (obj != null) {
            return (Application) obj;
        }
        throw new IllegalArgumentException("Required value was null.");
    }
}

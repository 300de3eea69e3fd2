/*
 * Holds one ResourceText, bound once at class initialization to a fixed resource id through
 * LazyCompanion.
 */
package app.payment.ui;

import app.core.LazyCompanion;
import app.payment.text.ResourceText;

public final class StringResources {
    public static final StringResources instance = new StringResources();

    public static final ResourceText resourceText;

    static {
        ResourceText resourceText1 = LazyCompanion.createBinding(2132018147);
        resourceText = resourceText1;
    }
}

/*
 * Builds, once in the static initializer, a lookup from StripeIntent.Usage ordinal to a 1-based
 * case number.
 */
package app.parcel4;

import com.stripe.android.model.StripeIntent;

// Switch table over the ordinals of StripeIntent.Usage.
public abstract class UsageOrdinalMap {
    public static final int[] $SwitchMap$com$stripe$android$model$StripeIntent$Usage;

    static {
        // The table is sized from values() so every constant has a slot.
        int[] table = new int[StripeIntent.Usage.values().length];
        try {
            // Ordinal 0 maps to 1, 1 to 2 and 2 to 3; any ordinal beyond these reads 0.
            table[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$stripe$android$model$StripeIntent$Usage = table;
    }
}

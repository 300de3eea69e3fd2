/*
 * Builds, once at class load, a table indexed by PaymentMethod.Type ordinal that gives a small
 * case number for a switch. Ordinals 1, 5 and 34 map to cases 1, 2 and 3, and every other slot
 * stays 0.
 */
package app.payment.ui;

import android.os.Parcelable;

import com.stripe.android.model.PaymentMethod;

// Maps payment method type ordinals to switch case numbers
public abstract class PaymentMethodTypeSwitch {
    public static final int[] $SwitchMap$app$payments$model$PaymentMethodType;

    static {
        int[] ordinals = new int[PaymentMethod.Type.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError in one block leaves that slot
        // at 0 and does not stop the rest.
        try {
            Parcelable.Creator<PaymentMethod.Type> creator = PaymentMethod.Type.CREATOR;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PaymentMethod.Type> creator = PaymentMethod.Type.CREATOR;
            ordinals[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PaymentMethod.Type> creator = PaymentMethod.Type.CREATOR;
            ordinals[34] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$payments$model$PaymentMethodType = ordinals;
    }
}

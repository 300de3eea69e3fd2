package app.payment.ui;

import android.os.Parcelable;

import app.payments.model.PaymentMethodType;

// Maps payment method type ordinals to switch case numbers
public abstract class PaymentMethodTypeSwitch {
    public static final int[] $SwitchMap$app$payments$model$PaymentMethodType;

    static {
        int[] ordinals = new int[PaymentMethodType.values().length];
        try {
            Parcelable.Creator<PaymentMethodType> creator = PaymentMethodType.CREATOR;
            // Fixed ordinal slots; the array must have more than 34 entries or class
            // initialisation fails with ArrayIndexOutOfBoundsException, which these catch blocks
            // do not handle.
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PaymentMethodType> creator = PaymentMethodType.CREATOR;
            ordinals[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<PaymentMethodType> creator = PaymentMethodType.CREATOR;
            ordinals[34] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$payments$model$PaymentMethodType = ordinals;
    }
}

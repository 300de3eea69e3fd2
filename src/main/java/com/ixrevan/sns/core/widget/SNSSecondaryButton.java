/*
 * A plain Material button; both constructors end in the two-argument one.
 */
package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * Second action button of an identity verification screen.
 */
public final class SNSSecondaryButton extends MaterialButton {

    public SNSSecondaryButton(Context context) {
        // Buttons built in code pass null attributes and take the same path as inflated ones.
        this(context, null);
    }

    public SNSSecondaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

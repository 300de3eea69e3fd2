/*
 * A plain Material text input layout; both constructors end in the two-argument one.
 */
package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Text field frame of the identity verification forms.
 */
public final class SNSTextInputLayout extends TextInputLayout {

    public SNSTextInputLayout(Context context) {
        // Layouts built in code pass null attributes and take the same path as inflated ones.
        this(context, null);
    }

    public SNSTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

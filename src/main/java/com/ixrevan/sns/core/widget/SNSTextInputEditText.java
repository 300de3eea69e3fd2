/*
 * A plain Material text input field; both constructors end in the two-argument one.
 */
package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Text field of the identity verification forms.
 */
public final class SNSTextInputEditText extends TextInputEditText {

    public SNSTextInputEditText(Context context) {
        // Fields built in code pass null attributes and take the same path as inflated ones.
        this(context, null);
    }

    public SNSTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

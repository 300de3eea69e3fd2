/*
 * A plain AppCompat image button; both constructors end in the two-argument one.
 */
package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Image button of the identity verification screens.
 */
public final class SNSImageButton extends AppCompatImageButton {

    public SNSImageButton(Context context) {
        // Views built in code pass null attributes and take the same path as inflated ones.
        this(context, null);
    }

    public SNSImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * First subtitle of the identity verification screens: an SNSTextView at 16sp.
 */
public final class SNSSubtitle1TextView extends SNSTextView {

    public SNSSubtitle1TextView(Context context) {
        this(context, null);
    }

    public SNSSubtitle1TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
    }
}

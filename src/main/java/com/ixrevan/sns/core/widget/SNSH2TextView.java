package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Second-level heading of the identity verification screens: an SNSTextView at 20sp.
 */
public final class SNSH2TextView extends SNSTextView {

    public SNSH2TextView(Context context) {
        this(context, null);
    }

    public SNSH2TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
    }
}

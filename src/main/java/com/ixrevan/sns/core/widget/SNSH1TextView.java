package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * First-level heading of the identity verification screens: an SNSTextView at 24sp.
 */
public final class SNSH1TextView extends SNSTextView {

    public SNSH1TextView(Context context) {
        this(context, null);
    }

    public SNSH1TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
    }
}

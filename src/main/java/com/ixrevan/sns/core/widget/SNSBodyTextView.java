package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Body text of the identity verification screens: an SNSTextView at 16sp.
 */
public final class SNSBodyTextView extends SNSTextView {

    public SNSBodyTextView(Context context) {
        this(context, null);
    }

    public SNSBodyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
    }
}

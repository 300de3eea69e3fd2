package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Second subtitle of the identity verification screens: an SNSTextView at 14sp.
 */
public final class SNSSubtitle2TextView extends SNSTextView {

    public SNSSubtitle2TextView(Context context) {
        this(context, null);
    }

    public SNSSubtitle2TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
    }
}

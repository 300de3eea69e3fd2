package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Caption of the identity verification screens: an SNSTextView at 12sp.
 */
public final class SNSCaptionTextView extends SNSTextView {

    public SNSCaptionTextView(Context context) {
        this(context, null);
    }

    public SNSCaptionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
    }
}

package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the identity verification screens; the heading, subtitle and caption views are
 * its sizes.
 */
public class SNSTextView extends AppCompatTextView {

    public SNSTextView(Context context) {
        this(context, null);
    }

    public SNSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

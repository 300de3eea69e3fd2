/*
 * A plain platform progress bar; both constructors end in the two-argument one.
 */
package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ProgressBar;

/**
 * Progress indicator of the identity verification screens.
 */
public final class SNSProgressBarView extends ProgressBar {

    public SNSProgressBarView(Context context) {
        // Views built in code pass null attributes and take the same path as inflated ones.
        this(context, null);
    }

    public SNSProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

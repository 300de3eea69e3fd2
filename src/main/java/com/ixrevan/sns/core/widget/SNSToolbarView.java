/*
 * A plain FrameLayout; both constructors end in the two-argument one.
 */
package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Top bar of an identity verification screen.
 */
public final class SNSToolbarView extends FrameLayout {

    public SNSToolbarView(Context context) {
        // Views built in code pass null attributes and take the same path as inflated ones.
        this(context, null);
    }

    public SNSToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A plain AppCompat image view; both constructors end in the two-argument one.
 */
package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the identity verification screens.
 */
public final class SNSImageView extends AppCompatImageView {

    public SNSImageView(Context context) {
        // Views built in code pass null attributes and take the same path as inflated ones.
        this(context, null);
    }

    public SNSImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

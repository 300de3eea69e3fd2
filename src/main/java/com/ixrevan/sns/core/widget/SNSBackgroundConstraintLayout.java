package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Constraint layout that fills the background of an identity verification screen.
 */
public final class SNSBackgroundConstraintLayout extends ConstraintLayout {

    public SNSBackgroundConstraintLayout(Context context) {
        this(context, null);
    }

    public SNSBackgroundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

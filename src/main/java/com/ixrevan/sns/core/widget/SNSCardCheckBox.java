package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check box shown as a card in the identity verification lists.
 */
public final class SNSCardCheckBox extends AppCompatCheckBox {

    public SNSCardCheckBox(Context context) {
        this(context, null);
    }

    public SNSCardCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

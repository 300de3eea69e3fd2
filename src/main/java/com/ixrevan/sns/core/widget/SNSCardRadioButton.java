package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button shown as a card in the identity verification lists.
 */
public final class SNSCardRadioButton extends AppCompatRadioButton {

    public SNSCardRadioButton(Context context) {
        this(context, null);
    }

    public SNSCardRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

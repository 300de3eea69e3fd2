package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * Button of the identity verification screens that reads as a link.
 */
public final class SNSLinkButton extends MaterialButton {

    public SNSLinkButton(Context context) {
        this(context, null);
    }

    public SNSLinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

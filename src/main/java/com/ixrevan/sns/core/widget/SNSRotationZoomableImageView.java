package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that shows a document photo on the identity verification screens.
 */
public final class SNSRotationZoomableImageView extends AppCompatImageView {

    public SNSRotationZoomableImageView(Context context) {
        this(context, null);
    }

    public SNSRotationZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

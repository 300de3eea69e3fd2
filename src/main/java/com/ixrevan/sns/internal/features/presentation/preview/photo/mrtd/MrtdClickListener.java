/*
 * Routes a view click to one of four handlers on an MRTD fragment, chosen by an integer fixed when
 * the listener is built.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd;

import android.view.View;

public final class MrtdClickListener implements View.OnClickListener {
    /**
     * 0 selects primary, 1 secondary and 2 retry; any other value, such as 3 or -1, reaches the
     * close handler.
     */
    public final int actionId;
    public final MrtdFragment fragment;

    public MrtdClickListener(MrtdFragment mrtdFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = mrtdFragment;
    }

    // Dispatches to the fragment's click handler selected by actionId.
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MrtdFragment.onPrimaryButtonClick(this.fragment, view);
                return;
            case 1:
                MrtdFragment.onSecondaryButtonClick(this.fragment, view);
                return;
            case 2:
                MrtdFragment.onRetryButtonClick(this.fragment, view);
                return;
            default:
                MrtdFragment.onCloseButtonClick(this.fragment, view);
                return;
        }
    }
}

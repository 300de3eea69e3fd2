/*
 * Click listener that routes a tap to one of two ESignFragment methods, chosen by the index fixed
 * at construction. Index 0 calls onContinueClicked, and any other value, including negative ones,
 * calls onRetryClicked.
 */
package com.ixrevan.sns.internal.features.presentation.esign;

import android.view.View;

public final class ESignClickListener implements View.OnClickListener {
    public final int index;

    public final ESignFragment owner;

    public ESignClickListener(ESignFragment eSignFragment, int i) {
        this.index = i;
        this.owner = eSignFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        ESignFragment eSignFragment = this.owner;
        switch (i) {
            case 0:
                eSignFragment.onContinueClicked();
                return;
            default:
                eSignFragment.onRetryClicked();
                return;
        }
    }
}

/*
 * Click listener that dispatches a tap to one of seven static GeoFragment handlers, chosen by the
 * index fixed at construction, passing the fragment and the clicked view. Indexes 0 to 5 map in
 * order to allow, deny, search, clear, save and back.
 */
package com.ixrevan.sns.internal.features.presentation.geo;

import android.view.View;

public final class GeoClickListener implements View.OnClickListener {
    public final int index;
    public final GeoFragment owner;

    public GeoClickListener(GeoFragment geoFragment, int i) {
        this.index = i;
        this.owner = geoFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        GeoFragment geoFragment = this.owner;
        switch (i) {
            case 0:
                GeoFragment.onAllowClicked(geoFragment, view);
                return;
            case 1:
                GeoFragment.onDenyClicked(geoFragment, view);
                return;
            case 2:
                GeoFragment.onSearchClicked(geoFragment, view);
                return;
            case 3:
                GeoFragment.onClearClicked(geoFragment, view);
                return;
            case 4:
                GeoFragment.onSaveClicked(geoFragment, view);
                return;
            case 5:
                GeoFragment.onBackClicked(geoFragment, view);
                return;
            // An index of 6, or any out-of-range value such as -1 or 9, ends up at onNextClicked.
            default:
                GeoFragment.onNextClicked(geoFragment, view);
                return;
        }
    }
}

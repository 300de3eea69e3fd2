// Stand-in for com.stripe:stripecardscan's CardScanConfiguration, which the registry does not
// serve: the settings a card scan is launched with. Card scanning is a device feature that this
// build does not have, so the configuration carries nothing and only travels through parcels.
package com.stripe.android.stripecardscan.cardscan;

import android.os.Parcel;
import android.os.Parcelable;

public final class CardScanConfiguration implements Parcelable {
    public static final Parcelable.Creator<CardScanConfiguration> CREATOR = new Parcelable.Creator<CardScanConfiguration>() {
        @Override
        public CardScanConfiguration createFromParcel(Parcel parcel) {
            return new CardScanConfiguration();
        }

        @Override
        public CardScanConfiguration[] newArray(int size) {
            return new CardScanConfiguration[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    @Override
    public String toString() {
        return "CardScanConfiguration()";
    }
}

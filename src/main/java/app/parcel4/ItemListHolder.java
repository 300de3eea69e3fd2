/*
 * An abstract Parcelable base that fixes a Stripe payment method type at construction and leaves
 * the item list to subclasses.
 */
package app.parcel4;

import android.os.Parcelable;

import java.util.List;

public abstract class ItemListHolder implements Parcelable {
    public final com.stripe.android.model.PaymentMethod.Type config;

    public ItemListHolder(com.stripe.android.model.PaymentMethod.Type config) {
        this.config = config;
    }

    public abstract List getItems();
}

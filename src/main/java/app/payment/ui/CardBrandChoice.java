/*
 * Wraps a card brand with an enabled flag as a selectable item with value equality; the label
 * shows the brand's display name as is when enabled, and otherwise formats it into a string
 * resource.
 */
package app.payment.ui;

import app.intercom.ui.SelectableItem;
import app.core.LazyCompanion;
import paymentmodel.CardBrand;
import payresult.PaymentResult;

public final class CardBrandChoice implements SelectableItem {
    public final CardBrand brand;
    public final boolean enabled;

    public CardBrandChoice(CardBrand brand, boolean enabled) {
        this.brand = brand;
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardBrandChoice)) {
            return false;
        }
        CardBrandChoice cardBrandChoice = (CardBrandChoice) obj;
        // Brands are compared by reference, so two choices are equal only when they hold the same
        // brand object and the same flag.
        return this.brand == cardBrandChoice.brand && this.enabled == cardBrandChoice.enabled;
    }

    @Override // app.intercom.ui.SelectableItem
    public final Integer getIcon() {
        return this.brand.icon;
    }

    @Override // app.intercom.ui.SelectableItem
    public final PaymentResult getLabel() {
        return this.enabled ? LazyCompanion.fromText(this.brand.displayName) : LazyCompanion.fromResource(2132018114, new Object[]{this.brand.displayName});
    }

    public final int hashCode() {
        // Computes 31 times the brand's hash plus the flag's hash, matching equals;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two choices of one brand
        // differ by 6.
        return (Boolean.hashCode(this.enabled) + (this.brand.hashCode() * 31));
    }

    @Override // app.intercom.ui.SelectableItem
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CardBrandChoice(brand=");
        sb.append(this.brand);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Holds a button label override whose equality and hash depend only on label. label must be
 * non-null, because both equals and hashCode call methods on it.
 */
package app.item;

import app.text.TextResource;

public final class BuyButtonOverride {
    public final TextResource label;

    public BuyButtonOverride(TextResource label) {
        this.label = label;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuyButtonOverride)) {
            return false;
        }
        TextResource other = ((BuyButtonOverride) obj).label;

        if (!this.label.equals(other)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Adds Boolean.hashCode(false), which is 1237, to 31 times the label hash; a label hash of
        // 2 gives 1299.
        return Boolean.hashCode(false) + (this.label.hashCode() * 31);
    }

    public final String toString() {
        return "BuyButtonOverride(label=" + this.label + ", lockEnabled=false)";
    }
}

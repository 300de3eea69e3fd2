/*
 * Serializable value holding a package id, with equality and hash taken from that id alone.
 */
package app.pricing;

import app.ui.sheet.UnsupportedOperations;

import java.io.Serializable;

public final class DeselectedPricingPackage implements Serializable {
    public final int packageId;

    public DeselectedPricingPackage(int id) {
        this.packageId = id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeselectedPricingPackage)) {
            return false;
        }
        return this.packageId == ((DeselectedPricingPackage) other).packageId;
    }

    /**
     * The id itself is the hash, which stays consistent with equals: two instances with id 7 are
     * equal and both hash to 7.
     */
    public int hashCode() {
        return this.packageId;
    }

    public String toString() {
        return UnsupportedOperations.appendAndClose(new StringBuilder("DeselectedPricingPackage(id="), this.packageId, ")");
    }
}

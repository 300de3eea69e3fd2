/*
 * An immutable holder that takes six values from a BundleBuilder and casts each to its typed
 * field. A builder slot holding another type fails with ClassCastException.
 */
package app.core;

import builders.BundleBuilder;

public final class RouteBundle {
    public final MainState primary;
    public final SecondaryState secondary;
    public final PriceTier tertiary;
    public final SessionState quaternary;
    public final ModelHolder quinary;
    public final RideConfig senary;

    public RouteBundle(BundleBuilder builder) {
        this.primary = (MainState) builder.primary;
        this.secondary = (SecondaryState) builder.secondary;
        this.tertiary = (PriceTier) builder.tertiary;
        this.quaternary = (SessionState) builder.quaternary;
        this.quinary = (ModelHolder) builder.quinary;
        this.senary = (RideConfig) builder.senary;
    }
}

/*
 * Empty interface used as the type of pricing state values; it declares no members.
 */
package app.pricing;

public interface PricingState {
}

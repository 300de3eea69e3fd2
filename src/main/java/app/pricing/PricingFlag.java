/*
 * Empty interface that declares no members, so implementing it adds no methods.
 */
package app.pricing;

public interface PricingFlag {
}

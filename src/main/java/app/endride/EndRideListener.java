/*
 * Empty interface that declares no methods or constants.
 */
package app.endride;

public interface EndRideListener {
}

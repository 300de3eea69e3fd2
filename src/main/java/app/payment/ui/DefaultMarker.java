/*
 * The single shared Marker instance, reached through INSTANCE.
 */
package app.payment.ui;

public final class DefaultMarker implements Marker {

    public static final DefaultMarker INSTANCE = new DefaultMarker();
}

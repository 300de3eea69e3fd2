/*
 * Stateless Marker implementation exposed as one shared instance.
 */
package app.payment.ui;

public final class DefaultSheetCallbacks implements Marker {

    public static final DefaultSheetCallbacks instance = new DefaultSheetCallbacks();
}

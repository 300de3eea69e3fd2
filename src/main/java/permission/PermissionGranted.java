/*
 * Stateless granted marker with no equals override, so comparisons only match the shared INSTANCE.
 */
package permission;

public final class PermissionGranted implements PermissionState {
    public static final PermissionGranted INSTANCE = new PermissionGranted();
}

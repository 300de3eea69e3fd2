package permission;

/**
 * Status of one runtime permission: PermissionGranted or PermissionDenied.
 */
public interface PermissionState {
}

package permission;

/**
 * Holder of the current state of a runtime permission.
 */
public interface PermissionStateHolder {
}

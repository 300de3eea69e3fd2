/*
 * Value type for a denied permission that carries whether a rationale should be shown. Equality,
 * hashing and the string form depend only on that flag, so any two instances with the same flag
 * are interchangeable.
 */
package permission;

import app.ui.sheet.UnsupportedOperations;

public final class PermissionDenied implements PermissionState {
    public final boolean shouldShowRationale;

    public PermissionDenied(boolean shouldShowRationale) {
        this.shouldShowRationale = shouldShowRationale;
    }

    /**
     * AudioPermissionState's structural equality policy relies on this to treat equal denials as
     * no change.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PermissionDenied)) {
            return false;
        } else {
            PermissionDenied denied = (PermissionDenied) other;
            return this.shouldShowRationale == denied.shouldShowRationale;
        }
    }

    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal
        // instances hash equally.
        return this.shouldShowRationale ? 1231 : 1237;
    }

    public String toString() {
        return UnsupportedOperations.appendAndClose(new StringBuilder("Denied(shouldShowRationale="), this.shouldShowRationale, ')');
    }
}

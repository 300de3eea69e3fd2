/*
 * VendorVersion variant that reports no version: getVersion always returns null.
 */
package app.versioning;

public final class UnsupportedVendorVersion extends VendorVersion {
    public UnsupportedVendorVersion() {
    }

    @Override
    public final SemanticVersion getVersion() {
        return null;
    }
}

/*
 * Asks the camera extensions vendor library which API version it supports, keeps the answer only
 * when its major number matches the 1.4.0 base version, and logs the result.
 */
package app.versioning;

import androidx.camera.core.Logger;
import androidx.camera.extensions.impl.ExtensionVersionImpl;

public final class VendorExtenderVersion extends VendorVersion {
    public static ExtensionVersionImpl sharedExtensionVersion;
    public SemanticVersion selectedVersion;

    public VendorExtenderVersion() {
        // One ExtensionVersionImpl is created lazily and shared by all later instances.
        if (sharedExtensionVersion == null) {
            sharedExtensionVersion = new ExtensionVersionImpl();
        }
        ExtensionVersionImpl extensionVersionImpl = sharedExtensionVersion;
        MinVersionGate minVersionGate = MinVersionGate.INSTANCE;
        SemanticVersion parsedVersion = SemanticVersion.parse(extensionVersionImpl.checkApiVersion(minVersionGate.baseVersion.toString()));
        // A null parse or a different major leaves selectedVersion null, which getVersion then
        // returns.
        if (parsedVersion != null && minVersionGate.baseVersion.major == parsedVersion.major) {
            this.selectedVersion = parsedVersion;
        }
        Logger.d("ExtenderVersion", "Selected vendor runtime: " + this.selectedVersion);
    }

    @Override
    public final SemanticVersion getVersion() {
        return this.selectedVersion;
    }
}

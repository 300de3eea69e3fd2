/*
 * Singleton holding the base version 1.4.0 and a check of whether a given version is not newer
 * than it.
 */
package app.versioning;

public final class MinVersionGate {
    public static final MinVersionGate INSTANCE = new MinVersionGate();
    public final SemanticVersion baseVersion = SemanticVersion.parse("1.4.0");

    // Compares only the major and minor parts.
    public static boolean isAtMostBaseVersion(SemanticVersion semanticVersion) {
        MinVersionGate minVersionGate = INSTANCE;
        int comparison = minVersionGate.baseVersion.major != semanticVersion.major ? Integer.compare(minVersionGate.baseVersion.major, semanticVersion.major) : Integer.compare(minVersionGate.baseVersion.minor, semanticVersion.minor);
        // For example, 1.3.9 gives compare(4, 3) = 1 and true, 1.4.7 gives 0 and true, and 2.0.0
        // gives -1 and false.
        return comparison >= 0;
    }
}

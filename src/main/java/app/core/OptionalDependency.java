/*
 * Checks at runtime whether an optional class can be loaded, and logs a hint when it cannot.
 */
package app.core;

import app.request.ServerRequest;
import branch.link.BranchUtils;

public abstract class OptionalDependency {
    public static final boolean isClassPresent(String className) {
        try {
            // Class.forName also initializes the class when it is found.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException exception) {
            BranchUtils.log("Could not find " + className + ". If expected, import the dependency into your app.");
        }

        return false;
    }

    /**
     * Any request counts as available unless a subclass overrides this.
     */
    public boolean isAvailable(ServerRequest request) { return true; }
    public abstract void onMissing(String className);
}

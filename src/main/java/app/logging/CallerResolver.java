package app.logging;

/**
 * A utility class to detect the caller class.
 */
public final class CallerResolver extends SecurityManager {

    @Override
    public final Class[] getClassContext() {
        return super.getClassContext();
    }
}

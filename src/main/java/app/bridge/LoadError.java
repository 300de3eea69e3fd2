package app.bridge;

/**
 * Two singleton states with no equals override, so only these exact instances match.
 */
public final class LoadError extends ImageState {
    public static final LoadError loading = new LoadError();
    public static final LoadError empty = new LoadError();
}

package app.ui.errors;

public abstract class ComposeCache {
    /**
     * Built once when the class loads and shared by every reader of cache.
     */
    public static final L0.b cache = new L0.b(false, 1683062810, ContentLambda.instance);
}

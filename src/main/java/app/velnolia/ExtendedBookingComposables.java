package app.velnolia;

public abstract class ExtendedBookingComposables {
    public static final L0.b content;

    static {
        LoadingContent loadingContent = LoadingContent.INSTANCE;
        // Holds the loading content lambda under a fixed key, created once at class load.
        content = new L0.b(false, -1260356169, loadingContent);
    }
}

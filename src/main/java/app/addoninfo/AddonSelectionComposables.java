package app.addoninfo;

public abstract class AddonSelectionComposables {
    public static final L0.b content;

    static {
        StubContentBlock stubContentBlock = StubContentBlock.INSTANCE;
        // Holds the shared stub content lambda under a fixed key, created once at class load.
        content = new L0.b(false, -2129907663, stubContentBlock);
    }
}

package app.bridge;

public abstract class ImageTransitions {
    public static final L0.b fadeIn;
    public static final L0.b fadeOut;

    static {
        ContentBranch appearance = ContentBranch.first;
        // Both holders wrap ContentBranch singletons, so neither draws anything.
        fadeIn = new L0.b(false, -621553741, appearance);
        ContentBranch appearance2 = ContentBranch.second;
        fadeOut = new L0.b(false, 1996028391, appearance2);
    }
}

package app.invite.share;

public abstract class ActionRegistry {
    public static final L0.b handler;

    static {
        ScreenEventHandler lambda = ScreenEventHandler.INSTANCE;
        // Created once during class initialization and shared by every reader.
        handler = new L0.b(false, -2025243169, lambda);
    }
}

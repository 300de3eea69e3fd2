package app.referral;

public abstract class EventRegistry {
    public static final L0.b handler;

    static {
        EventHandler lambda = EventHandler.INSTANCE;
        // Built once during class initialization and shared by every reader.
        handler = new L0.b(false, -1168164737, lambda);
    }
}

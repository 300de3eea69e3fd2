package app.rider.ui;

public abstract class ZoneInfoCache {
    /**
     * Built once when the class loads and shared by every reader of cache.
     */
    public static final L0.b cache = new L0.b(false, -1339945367, ZoneInfoLambda.instance);
}

package app.cache;

import bridge.SizedCache;

public final class MemoryCaches implements CacheProvider {
    public static final SizedCache cache;
    public static final MemoryCaches INSTANCE = new MemoryCaches();

    static {
        // An eighth of the heap in kilobytes, capped at 10240.
        long maxMemory = Runtime.getRuntime().maxMemory();
        // For example, a 512 MB heap gives 65536 KB, which is capped to 10240.
        cache = new SizedCache(Math.min((int) (maxMemory / 1024 / 8), 10240), 2);
    }
}

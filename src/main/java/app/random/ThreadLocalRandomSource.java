package app.random;

import app.cache.ThreadLocalCache;

import java.util.Random;

// RandomSource that takes its Random instance from a ThreadLocalCache.
public final class ThreadLocalRandomSource extends JavaRandomSource {
    /**
     * Gives each thread its own Random, so threads do not share one instance.
     */
    public final ThreadLocalCache threadLocal = new ThreadLocalCache(8);

    @Override // JavaRandomSource
    public final Random getRandom() {
        // The cast relies on the cache holding Random values.
        return (Random) this.threadLocal.get();
    }
}

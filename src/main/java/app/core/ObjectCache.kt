package app.core

import android.util.LruCache
import coil.memory.MemoryCache

/**
 * A small in-memory cache of image memory-cache values by their keys, keeping the [maxSize] most
 * recently used entries.
 */
class ObjectCache(maxSize: Int) : LruCache<MemoryCache.Key, MemoryCache.Value>(maxSize)

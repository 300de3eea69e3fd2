/*
 * Tries the memory cache, then the disk cache, and calls fetchData only when both return null.
 */
package app.bridge

suspend inline fun cachedData(loader: ImageFetcher, url: String): Result<ByteArray?> {
    return loader.fromMemoryCache(url) ?: loader.fromDiskCache(url) ?: loader.fetchData(url)
}

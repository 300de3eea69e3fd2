/*
 * Hands the cached-data chain to fetchWithFallback as a block and returns plain nullable bytes
 * instead of a Result.
 */
package app.bridge

suspend inline fun loadDataWithFallback(loader: ImageFetcher, url: String): ByteArray? {
    return loader.fetchWithFallback(url) {
        cachedData(
            loader = loader,
            url = url
        )
    }
}

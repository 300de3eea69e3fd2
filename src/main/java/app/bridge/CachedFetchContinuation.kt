/*
 * Runs the same cache-first chain for bitmaps: memory, then disk, and only when both return null
 * does it call fetchSampled with the container dimensions.
 */
package app.bridge

import android.graphics.Bitmap

suspend inline fun cachedFetch(loader: ImageFetcher, url: String, containerWidthPx: Int, containerHeightPx: Int): Result<Bitmap?> {
    return loader.fromMemoryCache(url) ?: loader.fromDiskCache(url) ?: loader.fetchSampled(
        url = url,
        containerWidthPx = containerWidthPx,
        containerHeightPx = containerHeightPx
    )
}

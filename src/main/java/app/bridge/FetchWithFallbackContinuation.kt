/*
 * Bitmap counterpart of loadDataWithFallback: it gives fetchWithFallback a block that runs the
 * memory, disk, then sampled-fetch chain for the URL and container size, and yields a nullable
 * Bitmap.
 */
package app.bridge

import android.graphics.Bitmap

suspend inline fun loadWithFallback(loader: ImageFetcher, url: String, containerWidthPx: Int, containerHeightPx: Int): Bitmap? {
    return loader.fetchWithFallback(url) {
        cachedFetch(
            loader = loader,
            url = url,
            containerWidthPx = containerWidthPx,
            containerHeightPx = containerHeightPx
        )
    }
}

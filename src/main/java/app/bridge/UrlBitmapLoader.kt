/*
 * Downloads and decodes an image from a URL in two passes: the first reads only its dimensions,
 * and the second decodes with a power-of-two sample size chosen from the container size. Each pass
 * opens its own connection inside a cancellable coroutine, and cancelling asks BitmapFactory to
 * stop and closes the stream. Exceptions from connecting or decoding are rethrown to the caller
 * through the continuation.
 */
package app.bridge

import android.graphics.BitmapFactory
import java.net.URL
import kotlinx.coroutines.suspendCancellableCoroutine

class UrlBitmapLoader {
    suspend fun loadSampled(
        url: URL,
        containerWidthPx: Int,
        containerHeightPx: Int
    ): LoadedImage? {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        // First pass only reads the image bounds
        decodeUrl(
            options = options,
            url = url
        )

        // BitmapFactory sets these to -1 when the header cannot be read, which makes the checks
        // below keep a sample size of 1.
        val widthPx = options.outWidth
        val heightPx = options.outHeight

        options.apply {
            inSampleSize = 1
            // Largest power of two that keeps both sides at least the container size
            if (heightPx > containerHeightPx || widthPx > containerWidthPx) {
                // For a 4000x3000 image in a 1000x1000 container, the halves are 2000x1500. The
                // first check passes at size 1, so the size doubles to 2. At size 2 the height
                // gives 750, below 1000, so the loop stops and the image decodes at about
                // 2000x1500.
                val halfHeightPx = heightPx / 2
                val halfWidthPx = widthPx / 2
                while (
                    halfHeightPx / inSampleSize >= containerHeightPx &&
                    halfWidthPx / inSampleSize >= containerWidthPx
                ) {
                    inSampleSize *= 2
                }
            }

            // This must be reset, or the second pass would again return only the bounds and no
            // pixels.
            inJustDecodeBounds = false
        }

        return decodeUrl(
            options = options,
            url = url
        )
    }

    private companion object {
        suspend fun decodeUrl(options: BitmapFactory.Options, url: URL): LoadedImage? = suspendCancellableCoroutine { continuation ->
            val call = runCatching {
                val connection = url.openConnection()
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000

                val inputStream = connection.getInputStream()
                continuation.invokeOnCancellation {
                    options.requestCancelDecode()
                    inputStream.close()
                }

                inputStream.use {
                    // A null result here means the data could not be decoded, and it becomes a
                    // null LoadedImage rather than an error.
                    val bitmap = BitmapFactory.decodeStream(it, null, options)
                    bitmap?.let { bitmap_ ->
                        LoadedImage(
                            type = options.outMimeType,
                            bitmap = bitmap_
                        )
                    }
                }
            }
            continuation.resumeWith(call)
        }
    }
}

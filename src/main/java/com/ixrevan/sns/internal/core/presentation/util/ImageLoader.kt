/*
 * Renders PDF pages into ImageViews off the main thread and keeps the resulting bitmaps in a
 * memory cache keyed by resId. jobs holds at most one pending render per view, and a new request
 * cancels the earlier one so the view does not receive a stale page. Bitmaps are shown and cached
 * on the main thread, and clear cancels all jobs and empties the cache.
 */
package com.ixrevan.sns.internal.core.presentation.util

import android.os.Build
import android.view.View
import android.widget.ImageView
import com.ixrevan.sns.internal.core.common.PdfPageRenderer
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ImageLoader(private val scope: CoroutineScope) {

    private val dispatcher = when {
        // Below API 24, renders run on one dedicated thread, so only one page renders at a time.
        Build.VERSION.SDK_INT < 24 -> Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        else -> Dispatchers.IO
    }

    private val jobs = ConcurrentHashMap<View, Job>()

    // Max heap in kilobytes; the memory cache gets a quarter of it
    private val cacheSize = (Runtime.getRuntime().maxMemory() / 1024).toInt()

    private val memoryCache = MemoryCache(cacheSize / 4)

    fun loadPdfPage(view: ImageView?, file: File, page: Int, resId: Int) {
        if (view == null) return
        jobs[view]?.cancel()

        // The cache key is resId alone, not the file or page, so callers need a distinct resId for
        // each page.
        val cachedBitmap = memoryCache.get(resId)
        // A recycled bitmap cannot be drawn, so it counts as a cache miss and the page is rendered
        // again.
        if (cachedBitmap != null && !cachedBitmap.isRecycled) {
            view.setImageBitmap(cachedBitmap)
            return
        }

        val job = scope.launch(dispatcher) {
            val bitmap = PdfPageRenderer.render(file, page, resId)
            withContext(Dispatchers.Main) {
                view.setImageBitmap(bitmap)
                memoryCache.put(resId, bitmap)
            }
            jobs.remove(view)
        }
        jobs[view] = job
    }

    fun clear() {
        jobs.forEach { it.value.cancel() }
        jobs.clear()
        memoryCache.evictAll()
    }
}

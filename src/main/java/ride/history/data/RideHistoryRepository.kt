/*
 * Holds the context, history API and event router that the history actions reach through. It makes
 * a paging source for each category and downloads a file into files/tmp. The download takes one
 * body from a CachedFetcher, with CacheWarmupAction as the unauthorized handler. It then copies
 * the body in 4 KB chunks on the IO dispatcher and returns the file, or throws if the copy failed.
 */
package ride.history.data

import android.content.Context
import core.EventRouter
import kotlinx.coroutines.Dispatchers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.fetch.CachedFetcher
import crash.CrashReportingInit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class RideHistoryRepository(
    val appContext: Context,
    val api: RideHistoryApi,
    val historyStore: EventRouter,
) {
    /** A new paging source over the history pages of one category (its control flow). */
    fun pagingSource(controlFlow: String): RideHistoryPagingSource =
        RideHistoryPagingSource(HistoryPageLoader(this, controlFlow))

    /**
     * Each call first clears files/tmp, so a new download deletes any file an earlier call left
     * there.
     */
    suspend fun downloadToCache(
        fileUrl: String,
        fileName: String,
    ): File {
        val warmupCache = CacheWarmupAction(this)
        val fetchFile = DownloadFileAction(this, fileUrl)
        val flow =
            CachedFetcher(request = fetchFile::invoke, dispatcher = Dispatchers.IO, onUnauthorized = warmupCache::invoke).flow
        val body = flow.first()

        var success = false
        val cacheDir = File(appContext.filesDir, "tmp")
        cacheDir.deleteRecursively()
        cacheDir.mkdir()
        // Only the last segment of the file name is joined under tmp, so the file stays inside
        // the cleared directory.
        val cacheFile = File(cacheDir, File(fileName).name)

        // The copy and both closes run on the IO dispatcher. success is set inside this block and
        // checked once it returns.
        withContext(Dispatchers.IO) {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            val buffer = ByteArray(4096)

            inputStream = body.byteStream()
            outputStream = FileOutputStream(cacheFile)

            while (true) {
                // read returns -1 at end of stream. Only the bytes actually read, say 1000 of the
                // 4096, are written.
                val read = inputStream.read(buffer)
                if (read == -1) break
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
            success = true
        } catch (e: Exception) {
            // Failures are only reported; the missing file is signalled below.
            CrashReportingInit.ensureInitialized()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        inputStream?.close()
        outputStream?.close()
        }

        if (!success) {
            throw Exception("Error while writing ResponseBody to File")
        }

        return cacheFile
    }
}

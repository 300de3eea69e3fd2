/*
 * When invoked, downloads fileUrl through the history API and returns the raw response body.
 */
package ride.history.data

import okhttp3.ResponseBody

class DownloadFileAction(
    private val repository: RideHistoryRepository,
    private val fileUrl: String,
) {
    suspend operator fun invoke(): ResponseBody = repository.api.downloadFile(fileUrl)
}

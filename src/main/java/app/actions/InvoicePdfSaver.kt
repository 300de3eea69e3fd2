/*
 * Passes content with the file name Invoice.pdf to the host repository's downloadToCache,
 * suspending until it returns.
 */
package app.actions

class InvoicePdfSaver(
    private val fileHost: RideHistoryDetailsViewModel,
    private val content: String,
) {
    suspend fun save() = fileHost.repository.downloadToCache(content, "Invoice.pdf")
}

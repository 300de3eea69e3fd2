/*
 * Asks the optional Samsung install-referrer SDK for referrer details and returns null when the
 * SDK class is absent or any Exception is thrown. The fetch hands a CompletableDeferred to
 * ReferrerStateListener and suspends until it is completed.
 */
package app.referrer

import android.content.Context
import app.core.OptionalDependency
import app.install.ReferrerDetails
import branch.link.BranchUtils
import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CompletableDeferred

/**
 * Consolidates the retrieval of Samsung referrer data using `sinstallreferrer`.
 */
class SamsungReferrerFetcher(private val context: Context) {

    suspend fun fetch(): ReferrerDetails? {
        // This check comes before any SDK type is used, so an app built without the SDK gets null
        // here.
        if (!OptionalDependency.isClassPresent("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient")) {
            return null // Do not proceed if the user hasn't imported the optional Samsung SDK
        }

        return try {
            val deferredSamsungReferrerDetails = CompletableDeferred<ReferrerDetails?>()
            val referrerClient = InstallReferrerClient.newBuilder(context).build()
            try {
                referrerClient.startConnection(ReferrerStateListener(referrerClient, deferredSamsungReferrerDetails))
                // If the deferred is never completed, this await suspends with no time limit.
                deferredSamsungReferrerDetails.await()
            } finally {
                // endConnection runs on success, on failure and on cancellation alike.
                referrerClient.endConnection()
            }
        } catch (e: Exception) {
            BranchUtils.log("Caught getSamsungGalaxyStoreReferrerDetails exception: $e")
            null
        }
    }
}

/*
 * Picks a verification source from rider settings and returns the first result of a cached fetch.
 * It waits for the first non-null settings, then builds Veriff actions when the provider is VERIFF
 * and generic verification actions otherwise, both over the same repository and child id.
 */
package app.payment2

import app.fetch.CachedFetcher
import app.dispatch.DependencyBundle
import app.startup3.SettingsRepository
import app.verification.VerificationFetchAction
import app.verification.VerificationRepository
import app.verification.VerificationResultAction
import app.verification.VeriffFetchAction
import app.verification.VeriffResultAction
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tormevan.rider.data.app.RiderSettings

suspend fun DependencyBundle.verificationFlow(prependChildId: String): Any? {
    val settings = (this.third as SettingsRepository).settings().filterNotNull().first() as RiderSettings
    // Any other provider string, including null, takes the generic branch.
    if (settings.verificationProvider == "VERIFF") {
        val repository = this.second as VerificationRepository
        val fetchAction = VeriffFetchAction(repository, prependChildId, null)
        val resultAction = VeriffResultAction(repository, null)
        // first() suspends until the fetcher's flow emits once and returns that value; later
        // emissions are not collected.
        return CachedFetcher(fetchAction, Ih.c_2.c, null, resultAction, 20).flow.first()
    } else {
        val repository = this.second as VerificationRepository
        val fetchAction = VerificationFetchAction(repository, prependChildId, null)
        val resultAction = VerificationResultAction(repository, null)
        return CachedFetcher(fetchAction, Ih.c_2.c, null, resultAction, 20).flow.first()
    }
}

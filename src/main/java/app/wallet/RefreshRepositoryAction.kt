/*
 * Fetches the wallet data once through a CachedFetcher. Invoking it runs the session holder's
 * UpdateBooleanSetting with forceRefresh on the IO dispatcher, with RefreshTokens over the same
 * session holder as the unauthorized handler. It then returns the fetcher flow's first value.
 */
package app.wallet

import app.auth.FourthSessionStepLambda as RefreshTokens
import app.auth.UpdateBooleanSetting
import kotlinx.coroutines.Dispatchers as DispatcherType
import app.fetch.CachedFetcher
import kotlinx.coroutines.flow.first
import tormevan.rider.data.user.UpdateUserResponse as WalletData

class RefreshRepositoryAction(
    private val repository: WalletViewModel,
    private val forceRefresh: Boolean,
) : suspend () -> WalletData? {
    /** The form that compiled callers use, with the continuation of a suspend lambda's constructor. */
    constructor(repository: WalletViewModel, forceRefresh: Boolean, continuation: kotlin.coroutines.Continuation<*>?) : this(repository, forceRefresh)

    override suspend fun invoke(): WalletData? {
        val operation =
            CachedFetcher(
                request = { repository.sessionHolder.UpdateBooleanSetting(forceRefresh) },
                dispatcher = DispatcherType.IO,
                onUnauthorized = RefreshTokens(repository.sessionHolder),
            )
        // first() suspends until one value arrives and then stops collecting; an empty flow makes
        // it throw.
        return operation.flow.first()
    }
}

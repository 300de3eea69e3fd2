package app.wallet

import app.auth.RefreshTokens
import app.auth.UpdateBooleanSetting
import app.dispatch.DispatcherType
import app.fetch.CachedFetcher
import app.ui.state.first

class RefreshRepositoryAction(
    private val repository: WalletViewModel,
    private val forceRefresh: Boolean,
) {
    /**
     * Builds a fresh CachedFetcher on every call, so nothing is shared between invocations.
     */
    suspend operator fun invoke(): WalletData? {
        val operation =
            CachedFetcher(
                action = UpdateBooleanSetting(repository.repository, forceRefresh),
                dispatcher = DispatcherType.Io,
                onUnauthorized = RefreshTokens(repository.repository),
            )
        // Only the first value the fetcher emits is returned; unauthorized responses are routed to
        // RefreshTokens before that value arrives.
        return operation.flow.first()
    }
}

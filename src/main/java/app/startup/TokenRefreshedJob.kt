package app.startup

import kotlinx.coroutines.CoroutineScope
import tormevan.core.data.user.RefreshTokenResponse

/**
 * Success handler of [StartupViewModel.launchErrorFallback]: the refreshed token is already
 * stored by the repository, so the startup data load runs next.
 */
internal class TokenRefreshedJob(
    private val viewModel: StartupViewModel,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke(result: RefreshTokenResponse) {
        StartupViewModel.launchErrorRecovery(viewModel, scope)
    }
}

package app.startup

import app.auth.AuthRepository
import app.errors.UnauthorizedError
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import tormevan.core.data.user.RefreshTokenResponse
import tormevan.rider.data.user.User

/**
 * Request block of [StartupViewModel.launchErrorRecovery]: loads the signed-in rider, whose
 * arrival in the remote state lets [AwaitRemoteState] open the home graph.
 */
internal class LoadStartupDataJob(private val viewModel: StartupViewModel) {
    suspend operator fun invoke(): User = viewModel.remoteState.untilLoggedOut { loadUser() }
}

/** The start's token refresh ([AwaitStartupState]), ending as [untilLoggedOut] does. */
internal suspend fun AuthRepository.refreshTokenAtStart(): RefreshTokenResponse = untilLoggedOut { refreshToken() }

/**
 * A request of the start. A session that the server rejects ends in the request's fetcher (its
 * logout clears the stored token and opens the registration) and the request never answers: it
 * fails as [UnauthorizedError] then, so that the start's error step ([ErrorRecoveryJob],
 * [ErrorFallbackJob]) marks the first route as chosen and the user of a later sign-in opens no
 * second home graph.
 */
internal suspend fun <T> AuthRepository.untilLoggedOut(request: suspend AuthRepository.() -> T): T = merge<T>(
    flow { emit(request()) },
    authService.appPreferences.filter { it.accessToken.isEmpty() }.map { throw UnauthorizedError() },
).first()

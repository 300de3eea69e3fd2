package app.startup

import app.errors.UnauthorizedError
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import tormevan.rider.data.user.User

/**
 * Request block of [StartupViewModel.launchErrorRecovery]: loads the signed-in rider, whose
 * arrival in the remote state lets [AwaitRemoteState] open the home graph. A session that the
 * server rejects ends in the user's fetcher (its logout clears the stored token and opens the
 * registration), and the load fails as [UnauthorizedError], so that [ErrorRecoveryJob] marks the
 * first route as chosen and the user of a later sign-in opens no second home graph.
 */
internal class LoadStartupDataJob(private val viewModel: StartupViewModel) {
    suspend operator fun invoke(): User = merge<User>(
        flow { emit(viewModel.remoteState.loadUser()) },
        viewModel.credentialsRepository.appPreferences.filter { it.accessToken.isEmpty() }.map { throw UnauthorizedError() },
    ).first()
}

package app.profile

import app.payment.MappingCollector
import kotlinx.coroutines.CoroutineScope

internal class ClearError(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same collection pattern as the data source, but over repository state, with handler mode
        // 1.
        viewModel.repository.state.collect(MappingCollector(ProfileStateHandler(viewModel, 1), 1))
    }
}

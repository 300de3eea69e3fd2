package app.profile

import app.payment.MappingCollector
import kotlinx.coroutines.CoroutineScope

internal class OnPhotoLoaded(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects the data source's flow until it completes, feeding each value to the handler
        // with mode 0.
        viewModel.dataSource.observe().collect(MappingCollector(ProfileStateHandler(viewModel, 0), 1))
    }
}

package app.profile

import app.payment.NonNullCollector as MappingCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ProfileStateCollector(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form that compiled callers launch, with the continuation they pass (null). */
    constructor(viewModel: ProfileViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // Collects the data source's flow until it completes, feeding each value to the handler
        // with mode 0.
        viewModel.navigator.dataStore.collect(MappingCollector(SettingsCollector(viewModel, 0), 1))
    }
}

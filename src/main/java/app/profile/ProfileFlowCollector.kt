package app.profile

import app.payment.NonNullCollector as MappingCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ProfileFlowCollector(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form that compiled callers launch, with the continuation they pass (null). */
    constructor(viewModel: ProfileViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // Same collection pattern as the data source, but over repository state, with handler mode
        // 1.
        viewModel.repository.userFlowReader.collect(MappingCollector(SettingsCollector(viewModel, 1), 1))
    }
}
